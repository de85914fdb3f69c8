/*
 * Exposes the views of the activity_calendar layout: a DayPickerView from the calendarlistview
 * library, a title TextView and the root LinearLayout. inflate creates the hierarchy and bind
 * resolves the two children, throwing NullPointerException with the resource name of the first one
 * absent.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.andexert.calendarlistview.library.DayPickerView;

import zhx.application.R;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final DayPickerView pickerView;

  @NonNull
  public final TextView tvSupplierTitle;

  private ActivityCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCalendar, @NonNull DayPickerView pickerView,
      @NonNull TextView tvSupplierTitle) {
    this.rootView = rootView;
    this.llCalendar = llCalendar;
    this.pickerView = pickerView;
    this.tvSupplierTitle = tvSupplierTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root needs attachToRoot false; adding to the parent happens by hand, so
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // The cast runs before the lookups, so a wrong root type fails with ClassCastException even
    // when both children exist.
    LinearLayout llCalendar = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.pickerView;
      DayPickerView pickerView = rootView.findViewById(R.id.pickerView);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.tv_supplier_title;
      TextView tvSupplierTitle = rootView.findViewById(R.id.tv_supplier_title);
      if (tvSupplierTitle == null) {
        break missingId;
      }

      return new ActivityCalendarBinding((LinearLayout) rootView, llCalendar, pickerView,
          tvSupplierTitle);
    }
    // Example: with pickerView present but tv_supplier_title absent, id is R.id.tv_supplier_title
    // when the block is left, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_calender layout, whose LinearLayout root holds a single DefaultMonthView under
 * calender_item. An instance is made only by bind, reached directly or through either inflate
 * overload, and it keeps the root and that view for as long as the caller holds it.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.common.calendar.indicator.DefaultMonthView;

public final class ItemCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultMonthView calenderItem;

  private ItemCalenderBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultMonthView calenderItem) {
    this.rootView = rootView;
    this.calenderItem = calenderItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent provide layout parameters while the
    // returned view stays the item root.
    View root = inflater.inflate(R.layout.item_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalenderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.calender_item;
      // The lookup casts to DefaultMonthView, so a view of another class under this id gives a
      // ClassCastException, not the missing-view error.
      DefaultMonthView calenderItem = rootView.findViewById(id);
      if (calenderItem == null) {
        break missingId;
      }

      return new ItemCalenderBinding((LinearLayout) rootView, calenderItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

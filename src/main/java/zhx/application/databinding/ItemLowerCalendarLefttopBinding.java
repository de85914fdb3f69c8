/*
 * Wraps the item_lower_calendar_lefttop layout, which has a RelativeLayout root and one required
 * price text view. inflate hands the new tree to bind, which checks that view directly and throws
 * a NullPointerException naming it if it is absent.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ItemLowerCalendarLefttopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPrice;

  private ItemLowerCalendarLefttopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLowerCalendarLefttopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLowerCalendarLefttopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_lower_calendar_lefttop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLowerCalendarLefttopBinding bind(@NonNull View rootView) {
    // The same tv_price id is bound as a DrawableCenterTextView in
    // ItemLowerCalendarContentBinding; here it is taken as a plain TextView.
    int id = R.id.tv_price;
    TextView tvPrice = rootView.findViewById(id);
    if (tvPrice == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new ItemLowerCalendarLefttopBinding((RelativeLayout) rootView, tvPrice);
  }
}

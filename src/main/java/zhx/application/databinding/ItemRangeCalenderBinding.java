package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.common.calendar.indicator.DefaultRangeMonthView;

/** A view binding for the layout {@code item_range_calender.xml}, auto-generated from {@code viewBinding}. */
public final class ItemRangeCalenderBinding implements ViewBinding {
  /**
   * Root of the calendar item; calenderItem is found beneath it.
   */
  private final LinearLayout rootView;

  /** A view field; see {@code R.id.calender_item} in the corresponding layout. */
  public final DefaultRangeMonthView calenderItem;

  /**
   * Reached only after calenderItem was found, so the field is non-null.
   */
  private ItemRangeCalenderBinding(LinearLayout rootView, DefaultRangeMonthView calenderItem) {
    this.rootView = rootView;
    this.calenderItem = calenderItem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates a new view hierarchy without a parent. */
  public static ItemRangeCalenderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy based on the provided {@code parent}.
   * @param attachToParent Whether to add the inflated view to the provided {@code parent}.
   */
  public static ItemRangeCalenderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attached by inflate, so the view handed to bind is the layout root.
    View root = inflater.inflate(R.layout.item_range_calender, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given {@code View} to a new {@code ItemRangeCalenderBinding}. */
  public static ItemRangeCalenderBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With one lookup, a failure always names calender_item.
    missingId: {
      id = R.id.calender_item;
      DefaultRangeMonthView calenderItem = rootView.findViewById(id);
      if (calenderItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ItemRangeCalenderBinding((LinearLayout) rootView, calenderItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

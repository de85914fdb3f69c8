package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import zhx.application.R;

/** A view binding for the layout {@code item_passenger_ffp.xml}, auto-generated from {@code viewBinding}. */
public final class ItemPassengerFfpBinding implements ViewBinding {
  /**
   * Root of the item; tvTitle is looked up beneath it.
   */
  private final LinearLayout rootView;

  /** A view field; see {@code R.id.tv_title} in the corresponding layout. */
  public final TextView tvTitle;

  private ItemPassengerFfpBinding(LinearLayout rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates a new view hierarchy without a parent. */
  public static ItemPassengerFfpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy based on the provided {@code parent}.
   * @param attachToParent Whether to add the inflated view to the provided {@code parent}.
   */
  public static ItemPassengerFfpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_passenger_ffp, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given {@code View} to a new {@code ItemPassengerFfpBinding}. */
  public static ItemPassengerFfpBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, a failure here always reports tv_title.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPassengerFfpBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

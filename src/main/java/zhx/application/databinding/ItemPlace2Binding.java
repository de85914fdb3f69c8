package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import zhx.application.R;

/** A view binding for the layout {@code item_place_2.xml}, auto-generated from {@code viewBinding}. */
public final class ItemPlace2Binding implements ViewBinding {
  /**
   * Both bound views are found by searching from this root.
   */
  private final LinearLayout rootView;

  /** A view field; see {@code R.id.im_select} in the corresponding layout. */
  public final ImageView imSelect;

  /** A view field; see {@code R.id.tv_place_name} in the corresponding layout. */
  public final TextView tvPlaceName;

  /**
   * Called only from bind after both lookups succeed, so neither field is null.
   */
  private ItemPlace2Binding(LinearLayout rootView, ImageView imSelect, TextView tvPlaceName) {
    this.rootView = rootView;
    this.imSelect = imSelect;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates a new view hierarchy without a parent. */
  public static ItemPlace2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy based on the provided {@code parent}.
   * @param attachToParent Whether to add the inflated view to the provided {@code parent}.
   */
  public static ItemPlace2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view for bind.
    View root = inflater.inflate(R.layout.item_place_2, parent, false);
    // parent must be non-null when the flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given {@code View} to a new {@code ItemPlace2Binding}. */
  public static ItemPlace2Binding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // im_select is checked before tv_place_name; if both are missing, only im_select is reported.
    missingId: {
      id = R.id.im_select;
      ImageView imSelect = rootView.findViewById(id);
      if (imSelect == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = rootView.findViewById(id);
      if (tvPlaceName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new ItemPlace2Binding((LinearLayout) rootView, imSelect, tvPlaceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

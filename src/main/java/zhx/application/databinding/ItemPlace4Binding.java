package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import zhx.application.R;

/** A view binding for the layout {@code item_place4.xml}, auto-generated from {@code viewBinding}. */
public final class ItemPlace4Binding implements ViewBinding {
  private final LinearLayout rootView;

  /** A view field; the root view of the layout. */
  public final LinearLayout tvPlaceLy;

  /** A view field; see {@code R.id.tv_place_name} in the corresponding layout. */
  public final TextView tvPlaceName;

  /**
   * tvPlaceLy is the same object as rootView; both come from the one root cast in bind.
   */
  private ItemPlace4Binding(LinearLayout rootView, LinearLayout tvPlaceLy, TextView tvPlaceName) {
    this.rootView = rootView;
    this.tvPlaceLy = tvPlaceLy;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates a new view hierarchy without a parent. */
  public static ItemPlace4Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy based on the provided {@code parent}.
   * @param attachToParent Whether to add the inflated view to the provided {@code parent}.
   */
  public static ItemPlace4Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Left unattached so the returned view is the layout root; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_place4, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given {@code View} to a new {@code ItemPlace4Binding}. */
  public static ItemPlace4Binding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is used directly, with no findViewById or null check, so the cast alone fails if
      // the root is not a LinearLayout.
      LinearLayout tvPlaceLy = (LinearLayout) rootView;

      // The only lookup, so tv_place_name is always the id reported on failure.
      id = R.id.tv_place_name;
      TextView tvPlaceName = rootView.findViewById(id);
      if (tvPlaceName == null) {
        break missingId;
      }

      return new ItemPlace4Binding((LinearLayout) rootView, tvPlaceLy, tvPlaceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

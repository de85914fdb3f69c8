/*
 * Wraps the adatper_item_banner layout: a LinearLayout root holding one ImageView. The inflate
 * overloads build the tree and call bind, which finds the ImageView by ID and throws with its
 * resource name if it is absent. The root is kept for getRoot and the ImageView in a public final
 * field.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class AdatperItemBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageview;

  private AdatperItemBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdatperItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdatperItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; addView attaches only when asked,
    // and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.adatper_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdatperItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break here means imageview was missing, so the message always
    // names R.id.imageview.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when the ImageView was
      // found.
      return new AdatperItemBannerBinding((LinearLayout) rootView, imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

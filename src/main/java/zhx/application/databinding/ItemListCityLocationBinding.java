/*
 * Turns the item_list_city_location layout into a holder with typed references to its locate
 * container and its located-city text view. inflate builds the view tree and hands it to bind,
 * which looks up both views by id before casting the root to LinearLayout. The holder is built
 * only when both views are present.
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

import zhx.application.R;

public final class ItemListCityLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLocate;

  @NonNull
  public final TextView tvLocatedCity;

  private ItemListCityLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLocate, @NonNull TextView tvLocatedCity) {
    this.rootView = rootView;
    this.layoutLocate = layoutLocate;
    this.tvLocatedCity = tvLocatedCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation through addView rather than through the inflater, and the
    // new root is then bound; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_city_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCityLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_locate;
      LinearLayout layoutLocate = rootView.findViewById(id);
      if (layoutLocate == null) {
        break missingId;
      }

      id = R.id.tv_located_city;
      TextView tvLocatedCity = rootView.findViewById(id);
      if (tvLocatedCity == null) {
        break missingId;
      }

      return new ItemListCityLocationBinding((LinearLayout) rootView, layoutLocate, tvLocatedCity);
    }
    // Reached only by a break, with id still holding the lookup that returned null; for example,
    // R.id.tv_located_city when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

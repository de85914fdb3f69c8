/*
 * Binds the item_grid_hot_city layout: a RelativeLayout root with one required TextView,
 * tv_hot_city_name. inflate builds the layout and passes its root to bind. bind returns a binding
 * with both views or throws NullPointerException naming the missing ID.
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

public final class ItemGridHotCityBinding implements ViewBinding {
  /**
   * Unlike most item bindings, the root here is a RelativeLayout; bind's cast fails with
   * ClassCastException if the layout root changes type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHotCityName;

  private ItemGridHotCityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvHotCityName) {
    this.rootView = rootView;
    this.tvHotCityName = tvHotCityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the addView below attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_grid_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridHotCityBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its ID.
    int id;
    // Breaking out of this block skips the return and leads to the throw below with id still set.
    missingId: {
      id = R.id.tv_hot_city_name;
      TextView tvHotCityName = (TextView) rootView.findViewById(id);
      if (tvHotCityName == null) {
        break missingId;
      }

      return new ItemGridHotCityBinding((RelativeLayout) rootView, tvHotCityName);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_list_city_hot layout and exposes its empty-text view, hot-city grid
 * and label as typed fields. Both inflate overloads end in bind, which finds each required view
 * under the root, casts the root to LinearLayout and only then builds the holder. A missing view
 * stops binding with a NullPointerException that names its resource.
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
import zhx.application.view.selectcity.WrapHeightGridView;

public final class ItemListCityHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonEmptyText;

  @NonNull
  public final WrapHeightGridView gridviewHotCity;

  @NonNull
  public final TextView txtvLable;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * non-null view.
   */
  private ItemListCityHotBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonEmptyText, @NonNull WrapHeightGridView gridviewHotCity,
      @NonNull TextView txtvLable) {
    this.rootView = rootView;
    this.commonEmptyText = commonEmptyText;
    this.gridviewHotCity = gridviewHotCity;
    this.txtvLable = txtvLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCityHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build the root's layout params; attaching
    // is done by addView instead. A true attachToParent with a null parent therefore fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_list_city_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCityHotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_empty_text;
      TextView commonEmptyText = rootView.findViewById(id);
      if (commonEmptyText == null) {
        break missingId;
      }

      id = R.id.gridview_hot_city;
      WrapHeightGridView gridviewHotCity = rootView.findViewById(id);
      if (gridviewHotCity == null) {
        break missingId;
      }

      id = R.id.txtv_lable;
      TextView txtvLable = rootView.findViewById(id);
      if (txtvLable == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemListCityHotBinding((LinearLayout) rootView, commonEmptyText, gridviewHotCity,
          txtvLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_list_city_result layout, whose only required child is one text view. inflate
 * produces the tree and bind checks that single view directly, without the labeled block used for
 * several views. A missing view throws at once with its resource name.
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

public final class ItemListCityResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemResultListviewName;

  private ItemListCityResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemResultListviewName) {
    this.rootView = rootView;
    this.tvItemResultListviewName = tvItemResultListviewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches only when asked, and a null parent
    // with attach true throws.
    View root = inflater.inflate(R.layout.item_list_city_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCityResultBinding bind(@NonNull View rootView) {
    // ItemListCountryBinding looks up the same id; the two holders differ only in the layout they
    // inflate.
    int id = R.id.tv_item_result_listview_name;
    TextView tvItemResultListviewName = rootView.findViewById(id);
    if (tvItemResultListviewName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Only after the lookup succeeds is the root cast to LinearLayout; a different root type
    // throws ClassCastException.
    return new ItemListCityResultBinding((LinearLayout) rootView, tvItemResultListviewName);
  }
}

/*
 * Binds the item_list_country_normal layout and exposes an image view, a clickable-row container
 * and two text views as typed fields. Inflation feeds bind, which looks up the four views in a
 * fixed order and breaks out at the first null one. The constructor runs only when all four are
 * found, so every public field is non-null once a holder exists. The root must be a LinearLayout.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ItemListCountryNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectCountry;

  @NonNull
  public final LinearLayout selectItem;

  @NonNull
  public final TextView tvItemCityListviewLetter;

  @NonNull
  public final TextView tvItemListviewName;

  private ItemListCountryNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectCountry, @NonNull LinearLayout selectItem,
      @NonNull TextView tvItemCityListviewLetter, @NonNull TextView tvItemListviewName) {
    this.rootView = rootView;
    this.selectCountry = selectCountry;
    this.selectItem = selectItem;
    this.tvItemCityListviewLetter = tvItemCityListviewLetter;
    this.tvItemListviewName = tvItemListviewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCountryNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCountryNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, and addView attaches it only when asked; a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_list_country_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCountryNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.select_country;
      ImageView selectCountry = rootView.findViewById(id);
      if (selectCountry == null) {
        break missingId;
      }

      // select_item is taken as a LinearLayout; if the layout declares it as another view type,
      // the cast on assignment throws ClassCastException instead of reaching the missing-view
      // path.
      id = R.id.select_item;
      LinearLayout selectItem = rootView.findViewById(id);
      if (selectItem == null) {
        break missingId;
      }

      id = R.id.tv_item_city_listview_letter;
      TextView tvItemCityListviewLetter = rootView.findViewById(id);
      if (tvItemCityListviewLetter == null) {
        break missingId;
      }

      id = R.id.tv_item_listview_name;
      TextView tvItemListviewName = rootView.findViewById(id);
      if (tvItemListviewName == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, which is what lets the public fields carry
      // @NonNull.
      return new ItemListCountryNormalBinding((LinearLayout) rootView, selectCountry, selectItem,
          tvItemCityListviewLetter, tvItemListviewName);
    }
    // Only the first absent view is reported: if select_country and tv_item_listview_name are both
    // missing, the message names select_country, because the break happens at the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

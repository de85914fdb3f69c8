/*
 * Binds the item_list_city_current layout: a LinearLayout root with two required TextViews,
 * current_city_text and txtv_lable. The root is also exposed a second time as llRoot. inflate
 * builds the layout and passes the root to bind. bind looks up the two TextViews and takes llRoot
 * straight from the root, so only those two lookups can fail. A failed lookup throws
 * NullPointerException naming the missing ID.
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

public final class ItemListCityCurrentBinding implements ViewBinding {
  /**
   * The same object as llRoot, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentCityText;

  /**
   * Refers to the same view as getRoot(), not to a child of it.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView txtvLable;

  /**
   * Private, so instances come only from bind once both TextViews were found.
   */
  private ItemListCityCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentCityText, @NonNull LinearLayout llRoot, @NonNull TextView txtvLable) {
    this.rootView = rootView;
    this.currentCityText = currentCityText;
    this.llRoot = llRoot;
    this.txtvLable = txtvLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCityCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is unattached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCityCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself; attaching is done by the
    // addView below when requested.
    View root = inflater.inflate(R.layout.item_list_city_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCityCurrentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out here with id set to the missing ID and skips the return.
    missingId: {
      id = R.id.current_city_text;
      TextView currentCityText = (TextView) rootView.findViewById(id);
      if (currentCityText == null) {
        break missingId;
      }

      // The root view itself serves as llRoot.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Looked up after current_city_text, so if both are missing only current_city_text is
      // reported.
      id = R.id.txtv_lable;
      TextView txtvLable = (TextView) rootView.findViewById(id);
      if (txtvLable == null) {
        break missingId;
      }

      return new ItemListCityCurrentBinding((LinearLayout) rootView, currentCityText, llRoot,
          txtvLable);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

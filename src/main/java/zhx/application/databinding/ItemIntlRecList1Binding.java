/*
 * Binds the item_intl_rec_list1 layout, which exposes only its LinearLayout root and no child
 * views. inflate builds the layout and passes the root to bind; bind only checks for null and
 * casts the root, so it does no ID lookups and reports no missing-view error.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ItemIntlRecList1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemIntlRecList1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntlRecList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntlRecList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself; addView attaches it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_intl_rec_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntlRecList1Binding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the one case bind rejects, with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ItemIntlRecList1Binding((LinearLayout) rootView);
  }
}

/*
 * Binds the views of the activity_search_service_provider layout to typed fields so callers can
 * skip repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each required child by id and fails fast on the first one absent. The result
 * holds final references, so it reflects the tree as it was at bind time; views added or replaced
 * later are not seen through it.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.ClearEditText;

public final class ActivitySearchServiceProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final ClearEditText etProvider;

  @NonNull
  public final ImageView ivSelectArea;

  @NonNull
  public final LinearLayout llSearchSerciveProvider;

  @NonNull
  public final TextView tvSelectArea;

  private ActivitySearchServiceProviderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSearch, @NonNull ClearEditText etProvider, @NonNull ImageView ivSelectArea,
      @NonNull LinearLayout llSearchSerciveProvider, @NonNull TextView tvSelectArea) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.etProvider = etProvider;
    this.ivSelectArea = ivSelectArea;
    this.llSearchSerciveProvider = llSearchSerciveProvider;
    this.tvSelectArea = tvSelectArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchServiceProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchServiceProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. With true, the inflater would
    // return parent rather than the layout root, and bind would search the wrong tree. Attaching
    // is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_search_service_provider, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchServiceProviderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_search;
      Button btSearch = rootView.findViewById(id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.et_provider;
      ClearEditText etProvider = rootView.findViewById(id);
      if (etProvider == null) {
        break missingId;
      }

      id = R.id.iv_select_area;
      ImageView ivSelectArea = rootView.findViewById(id);
      if (ivSelectArea == null) {
        break missingId;
      }

      // The root itself serves as this view, so no lookup or null check applies. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llSearchSerciveProvider = (LinearLayout) rootView;

      id = R.id.tv_select_area;
      TextView tvSelectArea = rootView.findViewById(id);
      if (tvSelectArea == null) {
        break missingId;
      }

      return new ActivitySearchServiceProviderBinding((LinearLayout) rootView, btSearch, etProvider,
          ivSelectArea, llSearchSerciveProvider, tvSelectArea);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if et_provider is absent, id equals R.id.et_provider, and the message ends with
    // that id's name in package:type/entry form. Only the first missing view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popwin_travelerffps layout, whose RelativeLayout root serves both as the root and as
 * addPassenger, and finds one list view by ID. bind throws a NullPointerException naming
 * lv_popupWindow if that view is absent.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class PopwinTravelerffpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addPassenger;

  @NonNull
  public final ListView lvPopupWindow;

  private PopwinTravelerffpsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addPassenger, @NonNull ListView lvPopupWindow) {
    this.rootView = rootView;
    this.addPassenger = addPassenger;
    this.lvPopupWindow = lvPopupWindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinTravelerffpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinTravelerffpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's root, not parent, is returned and cast in
    // bind; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popwin_travelerffps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinTravelerffpsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before the ID check runs.
      RelativeLayout addPassenger = (RelativeLayout) rootView;

      id = R.id.lv_popupWindow;
      ListView lvPopupWindow = rootView.findViewById(id);
      if (lvPopupWindow == null) {
        break missingId;
      }

      return new PopwinTravelerffpsBinding((RelativeLayout) rootView, addPassenger, lvPopupWindow);
    }
    // Only lv_popupWindow can lead here, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popwin layout: inflate builds the tree, and bind finds two buttons and three list
 * views by ID and wraps them, together with the root, in a holder whose fields never change. If a
 * view is absent, bind throws a NullPointerException naming the first ID it cannot find. The root
 * is not searched for; it is cast to LinearLayout and stored both as the root and as llPopuwindow.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class PopwinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPupopwindowCancel;

  @NonNull
  public final Button btPupopwindowOk;

  @NonNull
  public final LinearLayout llPopuwindow;

  @NonNull
  public final ListView lvPopupwindowCity;

  @NonNull
  public final ListView lvPopupwindowCounty;

  @NonNull
  public final ListView lvPopupwindowProvince;

  private PopwinBinding(@NonNull LinearLayout rootView, @NonNull Button btPupopwindowCancel,
      @NonNull Button btPupopwindowOk, @NonNull LinearLayout llPopuwindow,
      @NonNull ListView lvPopupwindowCity, @NonNull ListView lvPopupwindowCounty,
      @NonNull ListView lvPopupwindowProvince) {
    this.rootView = rootView;
    this.btPupopwindowCancel = btPupopwindowCancel;
    this.btPupopwindowOk = btPupopwindowOk;
    this.llPopuwindow = llPopuwindow;
    this.lvPopupwindowCity = lvPopupwindowCity;
    this.lvPopupwindowCounty = lvPopupwindowCounty;
    this.lvPopupwindowProvince = lvPopupwindowProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's own root comes back, which bind
    // requires because it casts that root to LinearLayout; any attaching is done by the branch
    // below.
    View root = inflater.inflate(R.layout.popwin, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still holding the ID whose lookup returned null, so the
    // lookup order decides which ID is named when several are missing; bt_pupopwindow_cancel is
    // checked first.
    missingId: {
      id = R.id.bt_pupopwindow_cancel;
      Button btPupopwindowCancel = rootView.findViewById(id);
      if (btPupopwindowCancel == null) {
        break missingId;
      }

      id = R.id.bt_pupopwindow_ok;
      Button btPupopwindowOk = rootView.findViewById(id);
      if (btPupopwindowOk == null) {
        break missingId;
      }

      // Taken from the root rather than by ID, so it cannot fail the null check; a root that is
      // not a LinearLayout throws ClassCastException here, after both buttons were found.
      LinearLayout llPopuwindow = (LinearLayout) rootView;

      id = R.id.lv_popupwindow_city;
      ListView lvPopupwindowCity = rootView.findViewById(id);
      if (lvPopupwindowCity == null) {
        break missingId;
      }

      id = R.id.lv_popupwindow_county;
      ListView lvPopupwindowCounty = rootView.findViewById(id);
      if (lvPopupwindowCounty == null) {
        break missingId;
      }

      id = R.id.lv_popupwindow_province;
      ListView lvPopupwindowProvince = rootView.findViewById(id);
      if (lvPopupwindowProvince == null) {
        break missingId;
      }

      return new PopwinBinding((LinearLayout) rootView, btPupopwindowCancel, btPupopwindowOk,
          llPopuwindow, lvPopupwindowCity, lvPopupwindowCounty, lvPopupwindowProvince);
    }
    // Runs only after a break; the resource name of the stored id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_select_province layout to typed fields. The layout has a grid view, two list
 * views, and paired d and i tab containers, tab lines and tab labels, all under a LinearLayout
 * root also exposed as llSelectProvince. Both inflate overloads build the tree and delegate to
 * bind. bind resolves nine children by id in field order and throws NullPointerException naming
 * the first one missing. The fields are final and reflect the views present when bind ran.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivitySelectProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridviewHotCity;

  @NonNull
  public final ListView listCity;

  @NonNull
  public final ListView listProvince;

  /**
   * Same object as rootView; not found by id.
   */
  @NonNull
  public final LinearLayout llSelectProvince;

  @NonNull
  public final RelativeLayout tabLayoutD;

  @NonNull
  public final RelativeLayout tabLayoutI;

  /**
   * Declared as plain View, so any view type under tab_line_d or tab_line_i passes without a cast
   * failure.
   */
  @NonNull
  public final View tabLineD;

  @NonNull
  public final View tabLineI;

  @NonNull
  public final TextView tabNameD;

  @NonNull
  public final TextView tabNameI;

  /**
   * Private, so only bind creates instances, after every looked-up field is non-null.
   */
  private ActivitySelectProvinceBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridviewHotCity, @NonNull ListView listCity,
      @NonNull ListView listProvince, @NonNull LinearLayout llSelectProvince,
      @NonNull RelativeLayout tabLayoutD, @NonNull RelativeLayout tabLayoutI,
      @NonNull View tabLineD, @NonNull View tabLineI, @NonNull TextView tabNameD,
      @NonNull TextView tabNameI) {
    this.rootView = rootView;
    this.gridviewHotCity = gridviewHotCity;
    this.listCity = listCity;
    this.listProvince = listProvince;
    this.llSelectProvince = llSelectProvince;
    this.tabLayoutD = tabLayoutD;
    this.tabLayoutI = tabLayoutI;
    this.tabLineD = tabLineD;
    this.tabLineI = tabLineI;
    this.tabNameD = tabNameD;
    this.tabNameI = tabNameI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the layout root as the returned view; attaching is handled by addView
    // below.
    View root = inflater.inflate(R.layout.activity_select_province, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectProvinceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order: grid, city list, province list, then the tab views.
      id = R.id.gridview_hot_city;
      GridView gridviewHotCity = rootView.findViewById(id);
      if (gridviewHotCity == null) {
        break missingId;
      }

      id = R.id.list_city;
      ListView listCity = rootView.findViewById(id);
      if (listCity == null) {
        break missingId;
      }

      id = R.id.list_province;
      ListView listProvince = rootView.findViewById(id);
      if (listProvince == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has another type; no id
      // lookup applies to it.
      LinearLayout llSelectProvince = (LinearLayout) rootView;

      // The tab views are checked by kind: layouts d then i, lines d then i, names d then i. With
      // tab_layout_i and tab_name_d both missing, tab_layout_i is reported.
      id = R.id.tab_layout_d;
      RelativeLayout tabLayoutD = rootView.findViewById(id);
      if (tabLayoutD == null) {
        break missingId;
      }

      id = R.id.tab_layout_i;
      RelativeLayout tabLayoutI = rootView.findViewById(id);
      if (tabLayoutI == null) {
        break missingId;
      }

      // View is the declared type, so this lookup fails only when no view carries the id.
      id = R.id.tab_line_d;
      View tabLineD = rootView.findViewById(id);
      if (tabLineD == null) {
        break missingId;
      }

      id = R.id.tab_line_i;
      View tabLineI = rootView.findViewById(id);
      if (tabLineI == null) {
        break missingId;
      }

      id = R.id.tab_name_d;
      TextView tabNameD = rootView.findViewById(id);
      if (tabNameD == null) {
        break missingId;
      }

      id = R.id.tab_name_i;
      TextView tabNameI = rootView.findViewById(id);
      if (tabNameI == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivitySelectProvinceBinding((LinearLayout) rootView, gridviewHotCity, listCity,
          listProvince, llSelectProvince, tabLayoutD, tabLayoutI, tabLineD, tabLineI, tabNameD,
          tabNameI);
    }
    // If only tab_name_i is missing, every earlier lookup passes, and id equals R.id.tab_name_i
    // when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

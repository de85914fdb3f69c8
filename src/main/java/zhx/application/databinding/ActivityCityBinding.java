/*
 * Wraps the views of the activity_city layout in typed final fields, obtained either by inflating
 * the layout through inflate, which ends in bind, or by passing an inflated root to bind. Every
 * looked-up view has a partner whose id differs by a suffix: either a bare id and its _i form,
 * such as listview_all_city and listview_all_city_i, or a _d and _i pair, such as tab_name_d and
 * tab_name_i. bind checks each id under the root in a fixed order and throws with the resource
 * name of the first absent one. The root must be a LinearLayout and doubles as llSelectCity.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.selectcity.SlideBar;

/**
 * Fields are final and assigned once by the private constructor, so the references stay fixed for
 * the binding's lifetime.
 */
public final class ActivityCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cityLayoutD;

  @NonNull
  public final RelativeLayout cityLayoutI;

  @NonNull
  public final ListView listviewAllCity;

  @NonNull
  public final ListView listviewAllCityI;

  @NonNull
  public final ListView listviewSearchResult;

  @NonNull
  public final ListView listviewSearchResultI;

  /**
   * Not looked up: bind stores the root itself here, so llSelectCity and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout llSelectCity;

  /**
   * Typed as SlideBar, so the views at side_letter_bar and side_letter_bar_i must be of that
   * class, or bind fails with ClassCastException.
   */
  @NonNull
  public final SlideBar sideLetterBar;

  @NonNull
  public final SlideBar sideLetterBarI;

  @NonNull
  public final RelativeLayout tabLayoutD;

  @NonNull
  public final RelativeLayout tabLayoutI;

  @NonNull
  public final View tabLineD;

  @NonNull
  public final View tabLineI;

  @NonNull
  public final TextView tabNameD;

  @NonNull
  public final TextView tabNameI;

  @NonNull
  public final TextView tvLetterOverlay;

  @NonNull
  public final TextView tvLetterOverlayI;

  private ActivityCityBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cityLayoutD,
      @NonNull RelativeLayout cityLayoutI, @NonNull ListView listviewAllCity,
      @NonNull ListView listviewAllCityI, @NonNull ListView listviewSearchResult,
      @NonNull ListView listviewSearchResultI, @NonNull LinearLayout llSelectCity,
      @NonNull SlideBar sideLetterBar, @NonNull SlideBar sideLetterBarI,
      @NonNull RelativeLayout tabLayoutD, @NonNull RelativeLayout tabLayoutI,
      @NonNull View tabLineD, @NonNull View tabLineI, @NonNull TextView tabNameD,
      @NonNull TextView tabNameI, @NonNull TextView tvLetterOverlay,
      @NonNull TextView tvLetterOverlayI) {
    this.rootView = rootView;
    this.cityLayoutD = cityLayoutD;
    this.cityLayoutI = cityLayoutI;
    this.listviewAllCity = listviewAllCity;
    this.listviewAllCityI = listviewAllCityI;
    this.listviewSearchResult = listviewSearchResult;
    this.listviewSearchResultI = listviewSearchResultI;
    this.llSelectCity = llSelectCity;
    this.sideLetterBar = sideLetterBar;
    this.sideLetterBarI = sideLetterBarI;
    this.tabLayoutD = tabLayoutD;
    this.tabLayoutI = tabLayoutI;
    this.tabLineD = tabLineD;
    this.tabLineI = tabLineI;
    this.tabNameD = tabNameD;
    this.tabNameI = tabNameI;
    this.tvLetterOverlay = tvLetterOverlay;
    this.tvLetterOverlayI = tvLetterOverlayI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the layout root that bind needs; the parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_city, parent, false);
    // If parent is null and attachToParent is true, addView throws NullPointerException; the
    // one-argument inflate avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The return inside this block is its only normal exit, so reaching the code after it always
    // means a lookup failed. Only the first missing view in this order is reported; if both
    // city_layout_d and tab_name_i were absent, the message would name city_layout_d.
    missingId: {
      id = R.id.city_layout_d;
      RelativeLayout cityLayoutD = rootView.findViewById(id);
      if (cityLayoutD == null) {
        break missingId;
      }

      id = R.id.city_layout_i;
      RelativeLayout cityLayoutI = rootView.findViewById(id);
      if (cityLayoutI == null) {
        break missingId;
      }

      id = R.id.listview_all_city;
      ListView listviewAllCity = rootView.findViewById(id);
      if (listviewAllCity == null) {
        break missingId;
      }

      id = R.id.listview_all_city_i;
      ListView listviewAllCityI = rootView.findViewById(id);
      if (listviewAllCityI == null) {
        break missingId;
      }

      id = R.id.listview_search_result;
      ListView listviewSearchResult = rootView.findViewById(id);
      if (listviewSearchResult == null) {
        break missingId;
      }

      id = R.id.listview_search_result_i;
      ListView listviewSearchResultI = rootView.findViewById(id);
      if (listviewSearchResultI == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is reused as llSelectCity, and the cast fails
      // with ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llSelectCity = (LinearLayout) rootView;

      id = R.id.side_letter_bar;
      SlideBar sideLetterBar = rootView.findViewById(id);
      if (sideLetterBar == null) {
        break missingId;
      }

      id = R.id.side_letter_bar_i;
      SlideBar sideLetterBarI = rootView.findViewById(id);
      if (sideLetterBarI == null) {
        break missingId;
      }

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

      id = R.id.tv_letter_overlay;
      TextView tvLetterOverlay = rootView.findViewById(id);
      if (tvLetterOverlay == null) {
        break missingId;
      }

      id = R.id.tv_letter_overlay_i;
      TextView tvLetterOverlayI = rootView.findViewById(id);
      if (tvLetterOverlayI == null) {
        break missingId;
      }

      return new ActivityCityBinding((LinearLayout) rootView, cityLayoutD, cityLayoutI,
          listviewAllCity, listviewAllCityI, listviewSearchResult, listviewSearchResultI,
          llSelectCity, sideLetterBar, sideLetterBarI, tabLayoutD, tabLayoutI, tabLineD, tabLineI,
          tabNameD, tabNameI, tvLetterOverlay, tvLetterOverlayI);
    }
    // getResourceName gives the package:type/entry name for the failing id, so the message names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

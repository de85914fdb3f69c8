/*
 * Binds the views of the pop_airticket layout to typed fields so callers reach them without their
 * own lookups. A caller either inflates the layout through one of the two inflate methods, which
 * end in bind, or passes an already inflated root straight to bind. bind resolves every required
 * id under the root in a fixed order and builds the immutable holder only when all of them are
 * found. The first absent id aborts with a NullPointerException naming that id. The root must be a
 * LinearLayout, and it is stored twice: as the private root and as llPopuwindow.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class PopAirticketBinding implements ViewBinding {
  /**
   * The inflated root of the layout, returned by getRoot; it is the same object as llPopuwindow.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final CheckBox cbHideShared;

  @NonNull
  public final CheckBox chbFlyZ0;

  @NonNull
  public final CheckBox chbFlyZ1;

  @NonNull
  public final CheckBox chbFlyZ2;

  @NonNull
  public final CheckBox chbFreightSpaceBusiness;

  @NonNull
  public final CheckBox chbFreightSpaceEconomy;

  @NonNull
  public final CheckBox chbFreightSpaceFirst;

  @NonNull
  public final CheckBox chbFreightSpaceNone;

  @NonNull
  public final CheckBox chbFreightSpacePremiumEconomy;

  @NonNull
  public final CheckBox chbTime1214;

  @NonNull
  public final CheckBox chbTime1418;

  @NonNull
  public final CheckBox chbTime1824;

  @NonNull
  public final CheckBox chbTime25;

  @NonNull
  public final CheckBox chbTime612;

  @NonNull
  public final CheckBox chbTimeFrameNone;

  @NonNull
  public final LinearLayout llAirway;

  @NonNull
  public final LinearLayout llFilterAirport;

  @NonNull
  public final LinearLayout llFilterPlaneType;

  @NonNull
  public final LinearLayout llFlyTimeFrame;

  @NonNull
  public final LinearLayout llFlyType;

  @NonNull
  public final LinearLayout llFreightSpace;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llPopuwindow;

  @NonNull
  public final LinearLayout llShareInfo;

  @NonNull
  public final RadioButton rbAirport;

  @NonNull
  public final RadioButton rbFlyType;

  @NonNull
  public final RadioButton rbMainFlyCompany;

  @NonNull
  public final RadioButton rbMainFlyTime;

  @NonNull
  public final RadioButton rbMainSpace;

  @NonNull
  public final RadioButton rbPlaneType;

  @NonNull
  public final RadioGroup rgMain;

  @NonNull
  public final TextView txtvClear;

  @NonNull
  public final TextView txtvComplete;

  /**
   * Private so that bind is the only way in: every argument has already passed bind's null check,
   * which is what backs the NonNull marks on the fields.
   */
  private PopAirticketBinding(@NonNull LinearLayout rootView, @NonNull View bgView,
      @NonNull CheckBox cbHideShared, @NonNull CheckBox chbFlyZ0, @NonNull CheckBox chbFlyZ1,
      @NonNull CheckBox chbFlyZ2, @NonNull CheckBox chbFreightSpaceBusiness,
      @NonNull CheckBox chbFreightSpaceEconomy, @NonNull CheckBox chbFreightSpaceFirst,
      @NonNull CheckBox chbFreightSpaceNone, @NonNull CheckBox chbFreightSpacePremiumEconomy,
      @NonNull CheckBox chbTime1214, @NonNull CheckBox chbTime1418, @NonNull CheckBox chbTime1824,
      @NonNull CheckBox chbTime25, @NonNull CheckBox chbTime612, @NonNull CheckBox chbTimeFrameNone,
      @NonNull LinearLayout llAirway, @NonNull LinearLayout llFilterAirport,
      @NonNull LinearLayout llFilterPlaneType, @NonNull LinearLayout llFlyTimeFrame,
      @NonNull LinearLayout llFlyType, @NonNull LinearLayout llFreightSpace,
      @NonNull LinearLayout llPopuwindow, @NonNull LinearLayout llShareInfo,
      @NonNull RadioButton rbAirport, @NonNull RadioButton rbFlyType,
      @NonNull RadioButton rbMainFlyCompany, @NonNull RadioButton rbMainFlyTime,
      @NonNull RadioButton rbMainSpace, @NonNull RadioButton rbPlaneType,
      @NonNull RadioGroup rgMain, @NonNull TextView txtvClear, @NonNull TextView txtvComplete) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.cbHideShared = cbHideShared;
    this.chbFlyZ0 = chbFlyZ0;
    this.chbFlyZ1 = chbFlyZ1;
    this.chbFlyZ2 = chbFlyZ2;
    this.chbFreightSpaceBusiness = chbFreightSpaceBusiness;
    this.chbFreightSpaceEconomy = chbFreightSpaceEconomy;
    this.chbFreightSpaceFirst = chbFreightSpaceFirst;
    this.chbFreightSpaceNone = chbFreightSpaceNone;
    this.chbFreightSpacePremiumEconomy = chbFreightSpacePremiumEconomy;
    this.chbTime1214 = chbTime1214;
    this.chbTime1418 = chbTime1418;
    this.chbTime1824 = chbTime1824;
    this.chbTime25 = chbTime25;
    this.chbTime612 = chbTime612;
    this.chbTimeFrameNone = chbTimeFrameNone;
    this.llAirway = llAirway;
    this.llFilterAirport = llFilterAirport;
    this.llFilterPlaneType = llFilterPlaneType;
    this.llFlyTimeFrame = llFlyTimeFrame;
    this.llFlyType = llFlyType;
    this.llFreightSpace = llFreightSpace;
    this.llPopuwindow = llPopuwindow;
    this.llShareInfo = llShareInfo;
    this.rbAirport = rbAirport;
    this.rbFlyType = rbFlyType;
    this.rbMainFlyCompany = rbMainFlyCompany;
    this.rbMainFlyTime = rbMainFlyTime;
    this.rbMainSpace = rbMainSpace;
    this.rbPlaneType = rbPlaneType;
    this.rgMain = rgMain;
    this.txtvClear = txtvClear;
    this.txtvComplete = txtvComplete;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout type, so callers need no cast; the root
   * of pop_airticket must therefore be a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with no parent, the layout attributes on the
   * root element are not turned into LayoutParams, so whoever adds the view later must supply
   * them.
   */
  @NonNull
  public static PopAirticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAirticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is
    // passed only so the root gets LayoutParams matching that parent, and the attach happens below
    // as a separate step.
    View root = inflater.inflate(R.layout.pop_airticket, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or this
      // call throws; the view is appended as the parent's last child.
      parent.addView(root);
    }
    // Hands the fresh root to bind, so a layout missing any required id fails here, after the view
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any root holding these ids, not just one made by inflate; findViewById also matches
   * the root itself and searches all its descendants. A view that exists under an id but has a
   * different class fails its cast with ClassCastException rather than reaching the missing-view
   * error.
   */
  @NonNull
  public static PopAirticketBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that at any break it still names the view that was
      // not found; swapping the assignment and the lookup would report the wrong id.
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cb_hide_shared;
      CheckBox cbHideShared = (CheckBox) rootView.findViewById(id);
      if (cbHideShared == null) {
        break missingId;
      }

      id = R.id.chb_fly_z0;
      CheckBox chbFlyZ0 = (CheckBox) rootView.findViewById(id);
      if (chbFlyZ0 == null) {
        break missingId;
      }

      id = R.id.chb_fly_z1;
      CheckBox chbFlyZ1 = (CheckBox) rootView.findViewById(id);
      if (chbFlyZ1 == null) {
        break missingId;
      }

      id = R.id.chb_fly_z2;
      CheckBox chbFlyZ2 = (CheckBox) rootView.findViewById(id);
      if (chbFlyZ2 == null) {
        break missingId;
      }

      id = R.id.chb_freight_space_business;
      CheckBox chbFreightSpaceBusiness = (CheckBox) rootView.findViewById(id);
      if (chbFreightSpaceBusiness == null) {
        break missingId;
      }

      id = R.id.chb_freight_space_economy;
      CheckBox chbFreightSpaceEconomy = (CheckBox) rootView.findViewById(id);
      if (chbFreightSpaceEconomy == null) {
        break missingId;
      }

      id = R.id.chb_freight_space_first;
      CheckBox chbFreightSpaceFirst = (CheckBox) rootView.findViewById(id);
      if (chbFreightSpaceFirst == null) {
        break missingId;
      }

      id = R.id.chb_freight_space_none;
      CheckBox chbFreightSpaceNone = (CheckBox) rootView.findViewById(id);
      if (chbFreightSpaceNone == null) {
        break missingId;
      }

      id = R.id.chb_freight_space_premium_economy;
      CheckBox chbFreightSpacePremiumEconomy = (CheckBox) rootView.findViewById(id);
      if (chbFreightSpacePremiumEconomy == null) {
        break missingId;
      }

      id = R.id.chb_time_12_14;
      CheckBox chbTime1214 = (CheckBox) rootView.findViewById(id);
      if (chbTime1214 == null) {
        break missingId;
      }

      id = R.id.chb_time_14_18;
      CheckBox chbTime1418 = (CheckBox) rootView.findViewById(id);
      if (chbTime1418 == null) {
        break missingId;
      }

      id = R.id.chb_time_18_24;
      CheckBox chbTime1824 = (CheckBox) rootView.findViewById(id);
      if (chbTime1824 == null) {
        break missingId;
      }

      id = R.id.chb_time_25;
      CheckBox chbTime25 = (CheckBox) rootView.findViewById(id);
      if (chbTime25 == null) {
        break missingId;
      }

      id = R.id.chb_time_6_12;
      CheckBox chbTime612 = (CheckBox) rootView.findViewById(id);
      if (chbTime612 == null) {
        break missingId;
      }

      id = R.id.chb_time_frame_none;
      CheckBox chbTimeFrameNone = (CheckBox) rootView.findViewById(id);
      if (chbTimeFrameNone == null) {
        break missingId;
      }

      id = R.id.ll_airway;
      LinearLayout llAirway = (LinearLayout) rootView.findViewById(id);
      if (llAirway == null) {
        break missingId;
      }

      id = R.id.ll_filter_airport;
      LinearLayout llFilterAirport = (LinearLayout) rootView.findViewById(id);
      if (llFilterAirport == null) {
        break missingId;
      }

      id = R.id.ll_filter_plane_type;
      LinearLayout llFilterPlaneType = (LinearLayout) rootView.findViewById(id);
      if (llFilterPlaneType == null) {
        break missingId;
      }

      id = R.id.ll_fly_time_frame;
      LinearLayout llFlyTimeFrame = (LinearLayout) rootView.findViewById(id);
      if (llFlyTimeFrame == null) {
        break missingId;
      }

      id = R.id.ll_fly_type;
      LinearLayout llFlyType = (LinearLayout) rootView.findViewById(id);
      if (llFlyType == null) {
        break missingId;
      }

      id = R.id.ll_freight_space;
      LinearLayout llFreightSpace = (LinearLayout) rootView.findViewById(id);
      if (llFreightSpace == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no null check and no id update happen here; a
      // root that is not a LinearLayout throws ClassCastException at this point.
      LinearLayout llPopuwindow = (LinearLayout) rootView;

      id = R.id.ll_share_info;
      LinearLayout llShareInfo = (LinearLayout) rootView.findViewById(id);
      if (llShareInfo == null) {
        break missingId;
      }

      id = R.id.rb_airport;
      RadioButton rbAirport = (RadioButton) rootView.findViewById(id);
      if (rbAirport == null) {
        break missingId;
      }

      id = R.id.rb_fly_type;
      RadioButton rbFlyType = (RadioButton) rootView.findViewById(id);
      if (rbFlyType == null) {
        break missingId;
      }

      id = R.id.rb_main_fly_company;
      RadioButton rbMainFlyCompany = (RadioButton) rootView.findViewById(id);
      if (rbMainFlyCompany == null) {
        break missingId;
      }

      id = R.id.rb_main_fly_time;
      RadioButton rbMainFlyTime = (RadioButton) rootView.findViewById(id);
      if (rbMainFlyTime == null) {
        break missingId;
      }

      id = R.id.rb_main_space;
      RadioButton rbMainSpace = (RadioButton) rootView.findViewById(id);
      if (rbMainSpace == null) {
        break missingId;
      }

      id = R.id.rb_plane_type;
      RadioButton rbPlaneType = (RadioButton) rootView.findViewById(id);
      if (rbPlaneType == null) {
        break missingId;
      }

      id = R.id.rg_main;
      RadioGroup rgMain = (RadioGroup) rootView.findViewById(id);
      if (rgMain == null) {
        break missingId;
      }

      id = R.id.txtv_clear;
      TextView txtvClear = (TextView) rootView.findViewById(id);
      if (txtvClear == null) {
        break missingId;
      }

      id = R.id.txtv_complete;
      TextView txtvComplete = (TextView) rootView.findViewById(id);
      if (txtvComplete == null) {
        break missingId;
      }

      // Every lookup succeeded: the root is cast again for the private field, so the holder gets
      // the same object twice, once as root and once as llPopuwindow.
      return new PopAirticketBinding((LinearLayout) rootView, bgView, cbHideShared, chbFlyZ0,
          chbFlyZ1, chbFlyZ2, chbFreightSpaceBusiness, chbFreightSpaceEconomy, chbFreightSpaceFirst,
          chbFreightSpaceNone, chbFreightSpacePremiumEconomy, chbTime1214, chbTime1418, chbTime1824,
          chbTime25, chbTime612, chbTimeFrameNone, llAirway, llFilterAirport, llFilterPlaneType,
          llFlyTimeFrame, llFlyType, llFreightSpace, llPopuwindow, llShareInfo, rbAirport, rbFlyType,
          rbMainFlyCompany, rbMainFlyTime, rbMainSpace, rbPlaneType, rgMain, txtvClear, txtvComplete);
    }
    // Reached only through a break. Example: if the layout lacks cb_hide_shared, bg_view is found,
    // id is set to R.id.cb_hide_shared, that lookup returns null, the break leaves the block, and
    // the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate methods see no
    // declared failure; the views found before the missing one are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

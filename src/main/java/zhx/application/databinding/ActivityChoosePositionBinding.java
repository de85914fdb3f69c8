/*
 * Wraps the views of the activity_choose_position layout in typed final fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required id under the root in a fixed order and stops at the first one that
 * is absent, throwing with that id's resource name. Otherwise it builds the binding in a single
 * constructor call. The root must be a LinearLayout, since bind casts it once for the root and
 * once for the rlAirtickets field.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.layout.TitleBar;
import zhx.application.view.NoScrollListView;

/**
 * Holds one reference per bound view. All fields are final and set once in the private
 * constructor, so a binding never changes after bind returns, and a layout inflated again needs a
 * new binding.
 */
public final class ActivityChoosePositionBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as rlAirtickets.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gpPrice;

  @NonNull
  public final TextView leftTicketNum;

  @NonNull
  public final View lineGrey;

  @NonNull
  public final LinearLayout llRoutesView;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final LinearLayout llTransitTipsView;

  @NonNull
  public final TextView luggageTip;

  /**
   * Typed as NoScrollListView, so the view with id lv_airtickets_reserve must be of that class, or
   * bind fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final NoScrollListView lvAirticketsReserve;

  @NonNull
  public final TextView oneRefundInfo;

  @NonNull
  public final TextView oneServiceLevel;

  @NonNull
  public final LinearLayout oneWayLayout;

  @NonNull
  public final TextView refundInfo1;

  @NonNull
  public final TextView refundInfo1t;

  @NonNull
  public final TextView refundInfo2;

  @NonNull
  public final TextView refundInfo2t;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rlAirtickets;

  @NonNull
  public final RelativeLayout rlTicktsInfo;

  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TextView routeChooseBackText;

  @NonNull
  public final TextView routeChooseGoText;

  @NonNull
  public final TextView routeChooseGoText2;

  @NonNull
  public final TextView serviceLeve2;

  @NonNull
  public final TextView serviceLeve2t;

  @NonNull
  public final TextView serviceLevel;

  @NonNull
  public final TextView serviceLevelt;

  @NonNull
  public final LinearLayout submitLalyout;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final LinearLayout twoLayout1;

  @NonNull
  public final LinearLayout twoLayout1t;

  @NonNull
  public final LinearLayout twoLayout2;

  @NonNull
  public final LinearLayout twoLayout2t;

  @NonNull
  public final TextView txtvMore;

  @NonNull
  public final TextView txtvSupplierTitle;

  @NonNull
  public final TextView youhui;

  /**
   * Private so that bind is the only way to build an instance, which means every looked-up
   * argument has already passed its null check; the parameters follow the order in which the
   * fields are declared.
   */
  private ActivityChoosePositionBinding(@NonNull LinearLayout rootView, @NonNull TextView gpPrice,
      @NonNull TextView leftTicketNum, @NonNull View lineGrey, @NonNull LinearLayout llRoutesView,
      @NonNull LinearLayout llShowMore, @NonNull LinearLayout llTransitTipsView,
      @NonNull TextView luggageTip, @NonNull NoScrollListView lvAirticketsReserve,
      @NonNull TextView oneRefundInfo, @NonNull TextView oneServiceLevel,
      @NonNull LinearLayout oneWayLayout, @NonNull TextView refundInfo1,
      @NonNull TextView refundInfo1t, @NonNull TextView refundInfo2, @NonNull TextView refundInfo2t,
      @NonNull LinearLayout rlAirtickets, @NonNull RelativeLayout rlTicktsInfo,
      @NonNull TitleBar rlTitle, @NonNull TextView routeChooseBackText,
      @NonNull TextView routeChooseGoText, @NonNull TextView routeChooseGoText2,
      @NonNull TextView serviceLeve2, @NonNull TextView serviceLeve2t,
      @NonNull TextView serviceLevel, @NonNull TextView serviceLevelt,
      @NonNull LinearLayout submitLalyout, @NonNull TextView textView5,
      @NonNull LinearLayout twoLayout1, @NonNull LinearLayout twoLayout1t,
      @NonNull LinearLayout twoLayout2, @NonNull LinearLayout twoLayout2t,
      @NonNull TextView txtvMore, @NonNull TextView txtvSupplierTitle, @NonNull TextView youhui) {
    this.rootView = rootView;
    this.gpPrice = gpPrice;
    this.leftTicketNum = leftTicketNum;
    this.lineGrey = lineGrey;
    this.llRoutesView = llRoutesView;
    this.llShowMore = llShowMore;
    this.llTransitTipsView = llTransitTipsView;
    this.luggageTip = luggageTip;
    this.lvAirticketsReserve = lvAirticketsReserve;
    this.oneRefundInfo = oneRefundInfo;
    this.oneServiceLevel = oneServiceLevel;
    this.oneWayLayout = oneWayLayout;
    this.refundInfo1 = refundInfo1;
    this.refundInfo1t = refundInfo1t;
    this.refundInfo2 = refundInfo2;
    this.refundInfo2t = refundInfo2t;
    this.rlAirtickets = rlAirtickets;
    this.rlTicktsInfo = rlTicktsInfo;
    this.rlTitle = rlTitle;
    this.routeChooseBackText = routeChooseBackText;
    this.routeChooseGoText = routeChooseGoText;
    this.routeChooseGoText2 = routeChooseGoText2;
    this.serviceLeve2 = serviceLeve2;
    this.serviceLeve2t = serviceLeve2t;
    this.serviceLevel = serviceLevel;
    this.serviceLevelt = serviceLevelt;
    this.submitLalyout = submitLalyout;
    this.textView5 = textView5;
    this.twoLayout1 = twoLayout1;
    this.twoLayout1t = twoLayout1t;
    this.twoLayout2 = twoLayout2;
    this.twoLayout2t = twoLayout2t;
    this.txtvMore = txtvMore;
    this.txtvSupplierTitle = txtvSupplierTitle;
    this.youhui = youhui;
  }

  /**
   * Returns the view that bind received, typed as LinearLayout because bind cast it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout gets no parent-derived layout parameters and stays unattached;
   * the caller must place getRoot() in the hierarchy itself.
   */
  @NonNull
  public static ActivityChoosePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater returns the parent
    // instead of the new layout when it attaches, and bind needs the layout's own root; parent is
    // still passed so that the root's layout parameters are generated from it.
    View root = inflater.inflate(R.layout.activity_choose_position, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true and parent is null,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree; rootView must be a LinearLayout whose subtree holds every id
   * below. findViewById searches the view and its descendants, and because each result is assigned
   * to a typed local, a view of the wrong class fails with ClassCastException rather than
   * returning null.
   */
  @NonNull
  public static ActivityChoosePositionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Only a pass in which every lookup succeeds reaches the return inside this block, so falling
    // out of it always means a view is missing. Lookups run in declaration order, so when several
    // views are absent only the first one in this order, for example gpPrice ahead of youhui,
    // appears in the message.
    missingId: {
      id = R.id.gpPrice;
      TextView gpPrice = rootView.findViewById(id);
      if (gpPrice == null) {
        break missingId;
      }

      id = R.id.leftTicketNum;
      TextView leftTicketNum = rootView.findViewById(id);
      if (leftTicketNum == null) {
        break missingId;
      }

      id = R.id.line_grey;
      View lineGrey = rootView.findViewById(id);
      if (lineGrey == null) {
        break missingId;
      }

      id = R.id.ll_routes_view;
      LinearLayout llRoutesView = rootView.findViewById(id);
      if (llRoutesView == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout llShowMore = rootView.findViewById(id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.ll_transitTipsView;
      LinearLayout llTransitTipsView = rootView.findViewById(id);
      if (llTransitTipsView == null) {
        break missingId;
      }

      id = R.id.luggageTip;
      TextView luggageTip = rootView.findViewById(id);
      if (luggageTip == null) {
        break missingId;
      }

      id = R.id.lv_airtickets_reserve;
      NoScrollListView lvAirticketsReserve = rootView.findViewById(id);
      if (lvAirticketsReserve == null) {
        break missingId;
      }

      id = R.id.one_refundInfo;
      TextView oneRefundInfo = rootView.findViewById(id);
      if (oneRefundInfo == null) {
        break missingId;
      }

      id = R.id.one_serviceLevel;
      TextView oneServiceLevel = rootView.findViewById(id);
      if (oneServiceLevel == null) {
        break missingId;
      }

      id = R.id.one_way_layout;
      LinearLayout oneWayLayout = rootView.findViewById(id);
      if (oneWayLayout == null) {
        break missingId;
      }

      id = R.id.refundInfo1;
      TextView refundInfo1 = rootView.findViewById(id);
      if (refundInfo1 == null) {
        break missingId;
      }

      id = R.id.refundInfo1t;
      TextView refundInfo1t = rootView.findViewById(id);
      if (refundInfo1t == null) {
        break missingId;
      }

      id = R.id.refundInfo2;
      TextView refundInfo2 = rootView.findViewById(id);
      if (refundInfo2 == null) {
        break missingId;
      }

      id = R.id.refundInfo2t;
      TextView refundInfo2t = rootView.findViewById(id);
      if (refundInfo2t == null) {
        break missingId;
      }

      // The root doubles as rlAirtickets, so there is no lookup or null check here and id is not
      // updated; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rlAirtickets = (LinearLayout) rootView;

      id = R.id.rl_tickts_info;
      RelativeLayout rlTicktsInfo = rootView.findViewById(id);
      if (rlTicktsInfo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      TitleBar rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.route_choose_back_text;
      TextView routeChooseBackText = rootView.findViewById(id);
      if (routeChooseBackText == null) {
        break missingId;
      }

      id = R.id.route_choose_go_text;
      TextView routeChooseGoText = rootView.findViewById(id);
      if (routeChooseGoText == null) {
        break missingId;
      }

      id = R.id.route_choose_go_text2;
      TextView routeChooseGoText2 = rootView.findViewById(id);
      if (routeChooseGoText2 == null) {
        break missingId;
      }

      id = R.id.serviceLeve2;
      TextView serviceLeve2 = rootView.findViewById(id);
      if (serviceLeve2 == null) {
        break missingId;
      }

      id = R.id.serviceLeve2t;
      TextView serviceLeve2t = rootView.findViewById(id);
      if (serviceLeve2t == null) {
        break missingId;
      }

      id = R.id.serviceLevel;
      TextView serviceLevel = rootView.findViewById(id);
      if (serviceLevel == null) {
        break missingId;
      }

      id = R.id.serviceLevelt;
      TextView serviceLevelt = rootView.findViewById(id);
      if (serviceLevelt == null) {
        break missingId;
      }

      id = R.id.submit_lalyout;
      LinearLayout submitLalyout = rootView.findViewById(id);
      if (submitLalyout == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.two_layout1;
      LinearLayout twoLayout1 = rootView.findViewById(id);
      if (twoLayout1 == null) {
        break missingId;
      }

      id = R.id.two_layout1t;
      LinearLayout twoLayout1t = rootView.findViewById(id);
      if (twoLayout1t == null) {
        break missingId;
      }

      id = R.id.two_layout2;
      LinearLayout twoLayout2 = rootView.findViewById(id);
      if (twoLayout2 == null) {
        break missingId;
      }

      id = R.id.two_layout2t;
      LinearLayout twoLayout2t = rootView.findViewById(id);
      if (twoLayout2t == null) {
        break missingId;
      }

      id = R.id.txtv_more;
      TextView txtvMore = rootView.findViewById(id);
      if (txtvMore == null) {
        break missingId;
      }

      id = R.id.txtv_supplier_title;
      TextView txtvSupplierTitle = rootView.findViewById(id);
      if (txtvSupplierTitle == null) {
        break missingId;
      }

      id = R.id.youhui;
      TextView youhui = rootView.findViewById(id);
      if (youhui == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again for the root field, which
      // leaves the root and rlAirtickets as the same instance.
      return new ActivityChoosePositionBinding((LinearLayout) rootView, gpPrice, leftTicketNum,
          lineGrey, llRoutesView, llShowMore, llTransitTipsView, luggageTip, lvAirticketsReserve,
          oneRefundInfo, oneServiceLevel, oneWayLayout, refundInfo1, refundInfo1t, refundInfo2,
          refundInfo2t, rlAirtickets, rlTicktsInfo, rlTitle, routeChooseBackText, routeChooseGoText,
          routeChooseGoText2, serviceLeve2, serviceLeve2t, serviceLevel, serviceLevelt,
          submitLalyout, textView5, twoLayout1, twoLayout1t, twoLayout2, twoLayout2t, txtvMore,
          txtvSupplierTitle, youhui);
    }
    // Converts the failing numeric id into its full resource name, in package:type/entry form, so
    // the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs whenever the labeled block was left early, so bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

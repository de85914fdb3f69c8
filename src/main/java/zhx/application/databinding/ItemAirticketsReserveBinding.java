/*
 * Holds typed references to the views of the item_airtickets_reserve layout, whose root is a
 * RelativeLayout, so callers can reach its 22 named child views without repeated lookups. Callers
 * get an instance from either inflate overload or from bind on a view that is already inflated.
 * Both inflate paths end in bind, which resolves every id and is the only caller of the private
 * constructor. Each reference is final and set once, so an instance describes one inflated view
 * tree for its whole life.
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

public final class ItemAirticketsReserveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView gpPrice;

  @NonNull
  public final TextView leftTicketNum;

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

  @NonNull
  public final TextView routeText;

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
  public final TextView youhui;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null; the constructor itself stores them without checks.
   */
  private ItemAirticketsReserveBinding(@NonNull RelativeLayout rootView, @NonNull TextView backText,
      @NonNull TextView gpPrice, @NonNull TextView leftTicketNum, @NonNull TextView oneRefundInfo,
      @NonNull TextView oneServiceLevel, @NonNull LinearLayout oneWayLayout,
      @NonNull TextView refundInfo1, @NonNull TextView refundInfo1t, @NonNull TextView refundInfo2,
      @NonNull TextView refundInfo2t, @NonNull TextView routeText, @NonNull TextView serviceLeve2,
      @NonNull TextView serviceLeve2t, @NonNull TextView serviceLevel,
      @NonNull TextView serviceLevelt, @NonNull LinearLayout submitLalyout,
      @NonNull TextView textView5, @NonNull LinearLayout twoLayout1,
      @NonNull LinearLayout twoLayout1t, @NonNull LinearLayout twoLayout2,
      @NonNull LinearLayout twoLayout2t, @NonNull TextView youhui) {
    this.rootView = rootView;
    this.backText = backText;
    this.gpPrice = gpPrice;
    this.leftTicketNum = leftTicketNum;
    this.oneRefundInfo = oneRefundInfo;
    this.oneServiceLevel = oneServiceLevel;
    this.oneWayLayout = oneWayLayout;
    this.refundInfo1 = refundInfo1;
    this.refundInfo1t = refundInfo1t;
    this.refundInfo2 = refundInfo2;
    this.refundInfo2t = refundInfo2t;
    this.routeText = routeText;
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
    this.youhui = youhui;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root's layout
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and the caller
   * must add it somewhere itself.
   */
  @NonNull
  public static ItemAirticketsReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater and attaches by hand, so the parent still supplies layout
   * parameters for the root while bind receives the item root rather than the parent. If
   * attachToParent is true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemAirticketsReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_airtickets_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order and stops at the first one that is absent, so only that id
   * is reported even if later ones are missing too. findViewById searches rootView and its
   * descendants and casts to the declared type, so a view found under the right id but of another
   * class fails with a ClassCastException. For example, if back_text is found but gpPrice is not,
   * id still holds R.id.gpPrice at the break and the message names that entry.
   */
  @NonNull
  public static ItemAirticketsReserveBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back_text;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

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

      id = R.id.route_text;
      TextView routeText = rootView.findViewById(id);
      if (routeText == null) {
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

      id = R.id.youhui;
      TextView youhui = rootView.findViewById(id);
      if (youhui == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown here.
      return new ItemAirticketsReserveBinding((RelativeLayout) rootView, backText, gpPrice,
          leftTicketNum, oneRefundInfo, oneServiceLevel, oneWayLayout, refundInfo1, refundInfo1t,
          refundInfo2, refundInfo2t, routeText, serviceLeve2, serviceLeve2t, serviceLevel,
          serviceLevelt, submitLalyout, textView5, twoLayout1, twoLayout1t, twoLayout2, twoLayout2t,
          youhui);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the NonNull contract of bind, which never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

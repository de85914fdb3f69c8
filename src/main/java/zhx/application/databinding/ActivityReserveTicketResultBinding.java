/*
 * Inflates or wraps the layout R.layout.activity_reserve_ticket_result and keeps direct references
 * to its views, so callers do not have to repeat lookups. Both inflate overloads end in bind. bind
 * looks up 28 child ids in a fixed order on the given root and reuses the root itself for one more
 * field. Only when every lookup succeeds does it pass them all to the private constructor. If any
 * lookup returns null, bind throws instead of returning a partly filled object, so every public
 * field of a returned instance is non-null. The fields are final and never change after
 * construction.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.layout.TitleBar;

/**
 * Instances come only from bind, through the two inflate methods or directly. The class holds
 * references to existing views and no other state.
 */
public final class ActivityReserveTicketResultBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object as rlOrderDetailResult, because bind passes the root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etOfficalCard;

  @NonNull
  public final TextView lableOrderNum;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llReserveResult;

  @NonNull
  public final LinearLayout llReturnTravelView;

  @NonNull
  public final LinearLayout llTowardsTravelView;

  @NonNull
  public final LinearLayout llTowardsView;

  @NonNull
  public final LinearLayout llView;

  /**
   * Not a child view: bind assigns the root layout itself here, so this is identical to what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlOrderDetailResult;

  /**
   * Typed as the app's TitleBar, so the view with id rl_title must be a TitleBar or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TextView txtvCall;

  @NonNull
  public final TextView txtvOrderDetail;

  @NonNull
  public final TextView txtvOrderNum;

  @NonNull
  public final TextView txtvOrderResultDetail;

  @NonNull
  public final TextView txtvOrderResultPrice;

  @NonNull
  public final TextView txtvOrderResultSubmit;

  @NonNull
  public final TextView txtvReturnAirlineDate;

  @NonNull
  public final TextView txtvReturnAirlineModel;

  @NonNull
  public final TextView txtvReturnAirlineName;

  @NonNull
  public final TextView txtvReturnArrCity;

  @NonNull
  public final TextView txtvReturnDepCity;

  @NonNull
  public final TextView txtvSupplierTitle;

  @NonNull
  public final TextView txtvTimerCountDown;

  @NonNull
  public final TextView txtvTowardAirlineDate;

  @NonNull
  public final TextView txtvTowardAirlineModel;

  @NonNull
  public final TextView txtvTowardAirlineName;

  @NonNull
  public final TextView txtvTowardArrCity;

  @NonNull
  public final TextView txtvTowardDepCity;

  /**
   * Held as a plain View, so whatever view class carries id v_line is accepted without a narrowing
   * cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Stores each argument without checking it, relying on bind to have already found every view
   * non-null.
   */
  private ActivityReserveTicketResultBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etOfficalCard, @NonNull TextView lableOrderNum,
      @NonNull LinearLayout llBottomView, @NonNull LinearLayout llReserveResult,
      @NonNull LinearLayout llReturnTravelView, @NonNull LinearLayout llTowardsTravelView,
      @NonNull LinearLayout llTowardsView, @NonNull LinearLayout llView,
      @NonNull RelativeLayout rlOrderDetailResult, @NonNull TitleBar rlTitle,
      @NonNull TextView txtvCall, @NonNull TextView txtvOrderDetail, @NonNull TextView txtvOrderNum,
      @NonNull TextView txtvOrderResultDetail, @NonNull TextView txtvOrderResultPrice,
      @NonNull TextView txtvOrderResultSubmit, @NonNull TextView txtvReturnAirlineDate,
      @NonNull TextView txtvReturnAirlineModel, @NonNull TextView txtvReturnAirlineName,
      @NonNull TextView txtvReturnArrCity, @NonNull TextView txtvReturnDepCity,
      @NonNull TextView txtvSupplierTitle, @NonNull TextView txtvTimerCountDown,
      @NonNull TextView txtvTowardAirlineDate, @NonNull TextView txtvTowardAirlineModel,
      @NonNull TextView txtvTowardAirlineName, @NonNull TextView txtvTowardArrCity,
      @NonNull TextView txtvTowardDepCity, @NonNull View vLine) {
    this.rootView = rootView;
    this.etOfficalCard = etOfficalCard;
    this.lableOrderNum = lableOrderNum;
    this.llBottomView = llBottomView;
    this.llReserveResult = llReserveResult;
    this.llReturnTravelView = llReturnTravelView;
    this.llTowardsTravelView = llTowardsTravelView;
    this.llTowardsView = llTowardsView;
    this.llView = llView;
    this.rlOrderDetailResult = rlOrderDetailResult;
    this.rlTitle = rlTitle;
    this.txtvCall = txtvCall;
    this.txtvOrderDetail = txtvOrderDetail;
    this.txtvOrderNum = txtvOrderNum;
    this.txtvOrderResultDetail = txtvOrderResultDetail;
    this.txtvOrderResultPrice = txtvOrderResultPrice;
    this.txtvOrderResultSubmit = txtvOrderResultSubmit;
    this.txtvReturnAirlineDate = txtvReturnAirlineDate;
    this.txtvReturnAirlineModel = txtvReturnAirlineModel;
    this.txtvReturnAirlineName = txtvReturnAirlineName;
    this.txtvReturnArrCity = txtvReturnArrCity;
    this.txtvReturnDepCity = txtvReturnDepCity;
    this.txtvSupplierTitle = txtvSupplierTitle;
    this.txtvTimerCountDown = txtvTimerCountDown;
    this.txtvTowardAirlineDate = txtvTowardAirlineDate;
    this.txtvTowardAirlineModel = txtvTowardAirlineModel;
    this.txtvTowardAirlineName = txtvTowardAirlineName;
    this.txtvTowardArrCity = txtvTowardArrCity;
    this.txtvTowardDepCity = txtvTowardDepCity;
    this.vLine = vLine;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReserveTicketResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_* attributes on the layout's root get no LayoutParams from a
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveTicketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so it returns the layout's own root rather than the
    // parent. A non-null parent still supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_reserve_ticket_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing the root is already in parent when bind
    // throws.
    return bind(root);
  }

  /**
   * Accepts any already inflated view. rootView must be a RelativeLayout, or the casts inside
   * throw a ClassCastException.
   */
  @NonNull
  public static ActivityReserveTicketResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both txtv_call and
    // v_line are absent, only txtv_call is reported. Each id is assigned before its lookup, so
    // after a break the id still names the view that failed.
    missingId: {
      id = R.id.et_offical_card;
      // findViewById matches rootView itself as well as any descendant, and returns the first view
      // in the tree with this id.
      EditText etOfficalCard = rootView.findViewById(id);
      if (etOfficalCard == null) {
        break missingId;
      }

      id = R.id.lable_order_num;
      TextView lableOrderNum = rootView.findViewById(id);
      if (lableOrderNum == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_reserve_result;
      LinearLayout llReserveResult = rootView.findViewById(id);
      if (llReserveResult == null) {
        break missingId;
      }

      id = R.id.ll_return_travel_view;
      LinearLayout llReturnTravelView = rootView.findViewById(id);
      if (llReturnTravelView == null) {
        break missingId;
      }

      id = R.id.ll_towards_travel_view;
      LinearLayout llTowardsTravelView = rootView.findViewById(id);
      if (llTowardsTravelView == null) {
        break missingId;
      }

      id = R.id.ll_towards_view;
      LinearLayout llTowardsView = rootView.findViewById(id);
      if (llTowardsView == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused, and id still holds R.id.ll_view. A
      // root that is not a RelativeLayout throws a ClassCastException at this cast.
      RelativeLayout rlOrderDetailResult = (RelativeLayout) rootView;

      id = R.id.rl_title;
      // The assignment casts to TitleBar, so a view of another class with this id throws a
      // ClassCastException instead of reaching the missing-view path.
      TitleBar rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.txtv_call;
      TextView txtvCall = rootView.findViewById(id);
      if (txtvCall == null) {
        break missingId;
      }

      id = R.id.txtv_order_detail;
      TextView txtvOrderDetail = rootView.findViewById(id);
      if (txtvOrderDetail == null) {
        break missingId;
      }

      id = R.id.txtv_order_num;
      TextView txtvOrderNum = rootView.findViewById(id);
      if (txtvOrderNum == null) {
        break missingId;
      }

      id = R.id.txtv_order_result_detail;
      TextView txtvOrderResultDetail = rootView.findViewById(id);
      if (txtvOrderResultDetail == null) {
        break missingId;
      }

      id = R.id.txtv_order_result_price;
      TextView txtvOrderResultPrice = rootView.findViewById(id);
      if (txtvOrderResultPrice == null) {
        break missingId;
      }

      id = R.id.txtv_order_result_submit;
      TextView txtvOrderResultSubmit = rootView.findViewById(id);
      if (txtvOrderResultSubmit == null) {
        break missingId;
      }

      id = R.id.txtv_return_airline_date;
      TextView txtvReturnAirlineDate = rootView.findViewById(id);
      if (txtvReturnAirlineDate == null) {
        break missingId;
      }

      id = R.id.txtv_return_airline_model;
      TextView txtvReturnAirlineModel = rootView.findViewById(id);
      if (txtvReturnAirlineModel == null) {
        break missingId;
      }

      id = R.id.txtv_return_airline_name;
      TextView txtvReturnAirlineName = rootView.findViewById(id);
      if (txtvReturnAirlineName == null) {
        break missingId;
      }

      id = R.id.txtv_return_arr_city;
      TextView txtvReturnArrCity = rootView.findViewById(id);
      if (txtvReturnArrCity == null) {
        break missingId;
      }

      id = R.id.txtv_return_dep_city;
      TextView txtvReturnDepCity = rootView.findViewById(id);
      if (txtvReturnDepCity == null) {
        break missingId;
      }

      id = R.id.txtv_supplier_title;
      TextView txtvSupplierTitle = rootView.findViewById(id);
      if (txtvSupplierTitle == null) {
        break missingId;
      }

      id = R.id.txtv_timer_count_down;
      TextView txtvTimerCountDown = rootView.findViewById(id);
      if (txtvTimerCountDown == null) {
        break missingId;
      }

      id = R.id.txtv_toward_airline_date;
      TextView txtvTowardAirlineDate = rootView.findViewById(id);
      if (txtvTowardAirlineDate == null) {
        break missingId;
      }

      id = R.id.txtv_toward_airline_model;
      TextView txtvTowardAirlineModel = rootView.findViewById(id);
      if (txtvTowardAirlineModel == null) {
        break missingId;
      }

      id = R.id.txtv_toward_airline_name;
      TextView txtvTowardAirlineName = rootView.findViewById(id);
      if (txtvTowardAirlineName == null) {
        break missingId;
      }

      id = R.id.txtv_toward_arr_city;
      TextView txtvTowardArrCity = rootView.findViewById(id);
      if (txtvTowardArrCity == null) {
        break missingId;
      }

      id = R.id.txtv_toward_dep_city;
      TextView txtvTowardDepCity = rootView.findViewById(id);
      if (txtvTowardDepCity == null) {
        break missingId;
      }

      id = R.id.v_line;
      // A View target means no cast can fail here; only a null result sends control to the error
      // path.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeeded. The root appears twice in the call, as
      // rootView and as rlOrderDetailResult.
      return new ActivityReserveTicketResultBinding((RelativeLayout) rootView, etOfficalCard,
          lableOrderNum, llBottomView, llReserveResult, llReturnTravelView, llTowardsTravelView,
          llTowardsView, llView, rlOrderDetailResult, rlTitle, txtvCall, txtvOrderDetail,
          txtvOrderNum, txtvOrderResultDetail, txtvOrderResultPrice, txtvOrderResultSubmit,
          txtvReturnAirlineDate, txtvReturnAirlineModel, txtvReturnAirlineName, txtvReturnArrCity,
          txtvReturnDepCity, txtvSupplierTitle, txtvTimerCountDown, txtvTowardAirlineDate,
          txtvTowardAirlineModel, txtvTowardAirlineName, txtvTowardArrCity, txtvTowardDepCity,
          vLine);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // "package:type/entry" name for the message, and throws Resources.NotFoundException if the id
    // is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports a layout that lacks a required view. The caller receives no
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

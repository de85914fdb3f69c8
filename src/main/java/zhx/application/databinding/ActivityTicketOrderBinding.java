/*
 * Holds typed references to the views of the ticket order layout, so callers need no findViewById
 * calls of their own. A caller either inflates the layout through one of the two inflate methods
 * or passes an existing root to bind. Both paths end in bind, which looks up every required child
 * by id and hands them all to the private constructor. If a required id is absent, bind stops at
 * the first one and throws, so an instance exists only when every field has been resolved. The
 * object holds nothing but these final references and is never changed after construction.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.layout.TitleBar;
import zhx.application.view.NoScrollListView;

public final class ActivityTicketOrderBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so a layout whose root is of another type fails with ClassCastException before
   * an instance is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chbAgreement;

  @NonNull
  public final CheckBox chbCertificateMailing;

  @NonNull
  public final EditText etInputSelectContact;

  @NonNull
  public final EditText etInputSelectPhone;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout insurance;

  @NonNull
  public final ImageView ivSelectContact;

  @NonNull
  public final ImageView ivSelectPassenger;

  /**
   * Typed as TextView, not ImageView, so only TextView calls apply to it; bind looks it up with
   * that type.
   */
  @NonNull
  public final TextView ivTowards;

  @NonNull
  public final ImageView ivTrip1Detail;

  @NonNull
  public final ImageView ivTrip2Detail;

  @NonNull
  public final LinearLayout liveAmerica;

  @NonNull
  public final LinearLayout llAirlineSupport;

  @NonNull
  public final RelativeLayout llBottomView;

  @NonNull
  public final LinearLayout llPostCertificate;

  @NonNull
  public final LinearLayout llReturnAddTrips;

  @NonNull
  public final LinearLayout llReturnLayout;

  @NonNull
  public final LinearLayout llRules;

  @NonNull
  public final LinearLayout llTowardsAddTrips;

  @NonNull
  public final LinearLayout llTowardsLayout;

  @NonNull
  public final LinearLayout llTransitTips;

  @NonNull
  public final NoScrollListView lvPassengerEdit;

  @NonNull
  public final TextView orderDetailText;

  @NonNull
  public final RadioButton rbCashOnDelivery;

  @NonNull
  public final RadioButton rbFreeGetExpress;

  @NonNull
  public final RadioGroup rgPostWay;

  /**
   * Same object as rootView: bind does not search for it by id but casts the root itself, so any
   * change made through one reference shows through the other.
   */
  @NonNull
  public final RelativeLayout rlAirticketsOrder;

  @NonNull
  public final RelativeLayout rlPost;

  @NonNull
  public final RelativeLayout rlSelectAddress;

  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final ScrollView svScrollView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView tvSupportTitle;

  @NonNull
  public final TextView txtvCall;

  @NonNull
  public final TextView txtvCertificateMailing;

  @NonNull
  public final TextView txtvCondition;

  @NonNull
  public final TextView txtvOrderSubmit;

  @NonNull
  public final TextView txtvReturnDate;

  @NonNull
  public final TextView txtvReturnTime;

  @NonNull
  public final TextView txtvReturnTrip;

  @NonNull
  public final TextView txtvReturnWeek;

  @NonNull
  public final TextView txtvSelectPassenger;

  @NonNull
  public final TextView txtvSelectPostAddress;

  @NonNull
  public final TextView txtvSupplierTitle;

  @NonNull
  public final TextView txtvTicketTotalPrice;

  @NonNull
  public final TextView txtvTowardsDate;

  @NonNull
  public final TextView txtvTowardsTime;

  @NonNull
  public final TextView txtvTowardsTrip;

  @NonNull
  public final TextView txtvTowardsWeek;

  /**
   * The last three fields are typed only as View, so bind accepts any view class at these ids and
   * callers get only the base View API.
   */
  @NonNull
  public final View viewCashOnDelivery;

  @NonNull
  public final View viewFreeGetExpress;

  @NonNull
  public final View viewLine;

  private ActivityTicketOrderBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chbAgreement,
      @NonNull CheckBox chbCertificateMailing, @NonNull EditText etInputSelectContact,
      @NonNull EditText etInputSelectPhone, @NonNull ImageView imageView2,
      @NonNull LinearLayout insurance, @NonNull ImageView ivSelectContact,
      @NonNull ImageView ivSelectPassenger, @NonNull TextView ivTowards,
      @NonNull ImageView ivTrip1Detail, @NonNull ImageView ivTrip2Detail,
      @NonNull LinearLayout liveAmerica, @NonNull LinearLayout llAirlineSupport,
      @NonNull RelativeLayout llBottomView, @NonNull LinearLayout llPostCertificate,
      @NonNull LinearLayout llReturnAddTrips, @NonNull LinearLayout llReturnLayout,
      @NonNull LinearLayout llRules, @NonNull LinearLayout llTowardsAddTrips,
      @NonNull LinearLayout llTowardsLayout, @NonNull LinearLayout llTransitTips,
      @NonNull NoScrollListView lvPassengerEdit, @NonNull TextView orderDetailText,
      @NonNull RadioButton rbCashOnDelivery, @NonNull RadioButton rbFreeGetExpress,
      @NonNull RadioGroup rgPostWay, @NonNull RelativeLayout rlAirticketsOrder,
      @NonNull RelativeLayout rlPost, @NonNull RelativeLayout rlSelectAddress,
      @NonNull TitleBar rlTitle, @NonNull ScrollView svScrollView, @NonNull TextView textView10,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView totalText,
      @NonNull TextView tvSupportTitle, @NonNull TextView txtvCall,
      @NonNull TextView txtvCertificateMailing, @NonNull TextView txtvCondition,
      @NonNull TextView txtvOrderSubmit, @NonNull TextView txtvReturnDate,
      @NonNull TextView txtvReturnTime, @NonNull TextView txtvReturnTrip,
      @NonNull TextView txtvReturnWeek, @NonNull TextView txtvSelectPassenger,
      @NonNull TextView txtvSelectPostAddress, @NonNull TextView txtvSupplierTitle,
      @NonNull TextView txtvTicketTotalPrice, @NonNull TextView txtvTowardsDate,
      @NonNull TextView txtvTowardsTime, @NonNull TextView txtvTowardsTrip,
      @NonNull TextView txtvTowardsWeek, @NonNull View viewCashOnDelivery,
      @NonNull View viewFreeGetExpress, @NonNull View viewLine) {
    this.rootView = rootView;
    this.chbAgreement = chbAgreement;
    this.chbCertificateMailing = chbCertificateMailing;
    this.etInputSelectContact = etInputSelectContact;
    this.etInputSelectPhone = etInputSelectPhone;
    this.imageView2 = imageView2;
    this.insurance = insurance;
    this.ivSelectContact = ivSelectContact;
    this.ivSelectPassenger = ivSelectPassenger;
    this.ivTowards = ivTowards;
    this.ivTrip1Detail = ivTrip1Detail;
    this.ivTrip2Detail = ivTrip2Detail;
    this.liveAmerica = liveAmerica;
    this.llAirlineSupport = llAirlineSupport;
    this.llBottomView = llBottomView;
    this.llPostCertificate = llPostCertificate;
    this.llReturnAddTrips = llReturnAddTrips;
    this.llReturnLayout = llReturnLayout;
    this.llRules = llRules;
    this.llTowardsAddTrips = llTowardsAddTrips;
    this.llTowardsLayout = llTowardsLayout;
    this.llTransitTips = llTransitTips;
    this.lvPassengerEdit = lvPassengerEdit;
    this.orderDetailText = orderDetailText;
    this.rbCashOnDelivery = rbCashOnDelivery;
    this.rbFreeGetExpress = rbFreeGetExpress;
    this.rgPostWay = rgPostWay;
    this.rlAirticketsOrder = rlAirticketsOrder;
    this.rlPost = rlPost;
    this.rlSelectAddress = rlSelectAddress;
    this.rlTitle = rlTitle;
    this.svScrollView = svScrollView;
    this.textView10 = textView10;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.totalText = totalText;
    this.tvSupportTitle = tvSupportTitle;
    this.txtvCall = txtvCall;
    this.txtvCertificateMailing = txtvCertificateMailing;
    this.txtvCondition = txtvCondition;
    this.txtvOrderSubmit = txtvOrderSubmit;
    this.txtvReturnDate = txtvReturnDate;
    this.txtvReturnTime = txtvReturnTime;
    this.txtvReturnTrip = txtvReturnTrip;
    this.txtvReturnWeek = txtvReturnWeek;
    this.txtvSelectPassenger = txtvSelectPassenger;
    this.txtvSelectPostAddress = txtvSelectPostAddress;
    this.txtvSupplierTitle = txtvSupplierTitle;
    this.txtvTicketTotalPrice = txtvTicketTotalPrice;
    this.txtvTowardsDate = txtvTowardsDate;
    this.txtvTowardsTime = txtvTowardsTime;
    this.txtvTowardsTrip = txtvTowardsTrip;
    this.txtvTowardsWeek = txtvTowardsWeek;
    this.viewCashOnDelivery = viewCashOnDelivery;
    this.viewFreeGetExpress = viewFreeGetExpress;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ticket_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a required id is missing the exception is thrown
    // with the new view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTicketOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.chb_agreement;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so if the layout repeats an id, whichever view with that id is found first is bound.
      CheckBox chbAgreement = rootView.findViewById(id);
      if (chbAgreement == null) {
        break missingId;
      }

      id = R.id.chb_certificate_mailing;
      CheckBox chbCertificateMailing = rootView.findViewById(id);
      if (chbCertificateMailing == null) {
        break missingId;
      }

      id = R.id.et_input_select_contact;
      EditText etInputSelectContact = rootView.findViewById(id);
      if (etInputSelectContact == null) {
        break missingId;
      }

      id = R.id.et_input_select_phone;
      EditText etInputSelectPhone = rootView.findViewById(id);
      if (etInputSelectPhone == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.insurance;
      LinearLayout insurance = rootView.findViewById(id);
      if (insurance == null) {
        break missingId;
      }

      id = R.id.iv_select_contact;
      ImageView ivSelectContact = rootView.findViewById(id);
      if (ivSelectContact == null) {
        break missingId;
      }

      id = R.id.iv_select_passenger;
      ImageView ivSelectPassenger = rootView.findViewById(id);
      if (ivSelectPassenger == null) {
        break missingId;
      }

      id = R.id.iv_towards;
      // The generic findViewById takes its type from the variable, so if the view at this id is
      // not a TextView the assignment throws ClassCastException instead of taking the null path;
      // the same holds for every typed lookup here.
      TextView ivTowards = rootView.findViewById(id);
      if (ivTowards == null) {
        break missingId;
      }

      id = R.id.iv_trip1_detail;
      ImageView ivTrip1Detail = rootView.findViewById(id);
      if (ivTrip1Detail == null) {
        break missingId;
      }

      id = R.id.iv_trip2_detail;
      ImageView ivTrip2Detail = rootView.findViewById(id);
      if (ivTrip2Detail == null) {
        break missingId;
      }

      id = R.id.live_america;
      LinearLayout liveAmerica = rootView.findViewById(id);
      if (liveAmerica == null) {
        break missingId;
      }

      id = R.id.ll_airline_support;
      LinearLayout llAirlineSupport = rootView.findViewById(id);
      if (llAirlineSupport == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      RelativeLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_post_certificate;
      LinearLayout llPostCertificate = rootView.findViewById(id);
      if (llPostCertificate == null) {
        break missingId;
      }

      id = R.id.ll_return_add_trips;
      LinearLayout llReturnAddTrips = rootView.findViewById(id);
      if (llReturnAddTrips == null) {
        break missingId;
      }

      id = R.id.ll_return_layout;
      LinearLayout llReturnLayout = rootView.findViewById(id);
      if (llReturnLayout == null) {
        break missingId;
      }

      id = R.id.ll_rules;
      LinearLayout llRules = rootView.findViewById(id);
      if (llRules == null) {
        break missingId;
      }

      id = R.id.ll_towards_add_trips;
      LinearLayout llTowardsAddTrips = rootView.findViewById(id);
      if (llTowardsAddTrips == null) {
        break missingId;
      }

      id = R.id.ll_towards_layout;
      LinearLayout llTowardsLayout = rootView.findViewById(id);
      if (llTowardsLayout == null) {
        break missingId;
      }

      id = R.id.ll_transit_tips;
      LinearLayout llTransitTips = rootView.findViewById(id);
      if (llTransitTips == null) {
        break missingId;
      }

      id = R.id.lv_passenger_edit;
      NoScrollListView lvPassengerEdit = rootView.findViewById(id);
      if (lvPassengerEdit == null) {
        break missingId;
      }

      id = R.id.order_detail_text;
      TextView orderDetailText = rootView.findViewById(id);
      if (orderDetailText == null) {
        break missingId;
      }

      id = R.id.rb_cash_on_delivery;
      RadioButton rbCashOnDelivery = rootView.findViewById(id);
      if (rbCashOnDelivery == null) {
        break missingId;
      }

      id = R.id.rb_free_get_express;
      RadioButton rbFreeGetExpress = rootView.findViewById(id);
      if (rbFreeGetExpress == null) {
        break missingId;
      }

      id = R.id.rg_post_way;
      RadioGroup rgPostWay = rootView.findViewById(id);
      if (rgPostWay == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast, so this step can never take the null path,
      // but a root that is not a RelativeLayout throws ClassCastException here, after all the ids
      // above have already been found.
      RelativeLayout rlAirticketsOrder = (RelativeLayout) rootView;

      id = R.id.rlPost;
      RelativeLayout rlPost = rootView.findViewById(id);
      if (rlPost == null) {
        break missingId;
      }

      id = R.id.rl_select_address;
      RelativeLayout rlSelectAddress = rootView.findViewById(id);
      if (rlSelectAddress == null) {
        break missingId;
      }

      id = R.id.rl_title;
      TitleBar rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sv_scrollView;
      ScrollView svScrollView = rootView.findViewById(id);
      if (svScrollView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_support_title;
      TextView tvSupportTitle = rootView.findViewById(id);
      if (tvSupportTitle == null) {
        break missingId;
      }

      id = R.id.txtv_call;
      TextView txtvCall = rootView.findViewById(id);
      if (txtvCall == null) {
        break missingId;
      }

      id = R.id.txtv_certificate_mailing;
      TextView txtvCertificateMailing = rootView.findViewById(id);
      if (txtvCertificateMailing == null) {
        break missingId;
      }

      id = R.id.txtv_condition;
      TextView txtvCondition = rootView.findViewById(id);
      if (txtvCondition == null) {
        break missingId;
      }

      id = R.id.txtv_order_submit;
      TextView txtvOrderSubmit = rootView.findViewById(id);
      if (txtvOrderSubmit == null) {
        break missingId;
      }

      id = R.id.txtv_return_date;
      TextView txtvReturnDate = rootView.findViewById(id);
      if (txtvReturnDate == null) {
        break missingId;
      }

      id = R.id.txtv_return_time;
      TextView txtvReturnTime = rootView.findViewById(id);
      if (txtvReturnTime == null) {
        break missingId;
      }

      id = R.id.txtv_return_trip;
      TextView txtvReturnTrip = rootView.findViewById(id);
      if (txtvReturnTrip == null) {
        break missingId;
      }

      id = R.id.txtv_return_week;
      TextView txtvReturnWeek = rootView.findViewById(id);
      if (txtvReturnWeek == null) {
        break missingId;
      }

      id = R.id.txtv_select_passenger;
      TextView txtvSelectPassenger = rootView.findViewById(id);
      if (txtvSelectPassenger == null) {
        break missingId;
      }

      id = R.id.txtv_select_post_address;
      TextView txtvSelectPostAddress = rootView.findViewById(id);
      if (txtvSelectPostAddress == null) {
        break missingId;
      }

      id = R.id.txtv_supplier_title;
      TextView txtvSupplierTitle = rootView.findViewById(id);
      if (txtvSupplierTitle == null) {
        break missingId;
      }

      id = R.id.txtv_ticket_total_price;
      TextView txtvTicketTotalPrice = rootView.findViewById(id);
      if (txtvTicketTotalPrice == null) {
        break missingId;
      }

      id = R.id.txtv_towards_date;
      TextView txtvTowardsDate = rootView.findViewById(id);
      if (txtvTowardsDate == null) {
        break missingId;
      }

      id = R.id.txtv_towards_time;
      TextView txtvTowardsTime = rootView.findViewById(id);
      if (txtvTowardsTime == null) {
        break missingId;
      }

      id = R.id.txtv_towards_trip;
      TextView txtvTowardsTrip = rootView.findViewById(id);
      if (txtvTowardsTrip == null) {
        break missingId;
      }

      id = R.id.txtv_towards_week;
      TextView txtvTowardsWeek = rootView.findViewById(id);
      if (txtvTowardsWeek == null) {
        break missingId;
      }

      id = R.id.view_cash_on_delivery;
      // Assigned to plain View, so any view class with this id passes; only the absence of the id
      // makes this check fail.
      View viewCashOnDelivery = rootView.findViewById(id);
      if (viewCashOnDelivery == null) {
        break missingId;
      }

      id = R.id.view_free_get_express;
      View viewFreeGetExpress = rootView.findViewById(id);
      if (viewFreeGetExpress == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again for the
      // rootView parameter, so rootView and rlAirticketsOrder hold the same object.
      return new ActivityTicketOrderBinding((RelativeLayout) rootView, chbAgreement,
          chbCertificateMailing, etInputSelectContact, etInputSelectPhone, imageView2, insurance,
          ivSelectContact, ivSelectPassenger, ivTowards, ivTrip1Detail, ivTrip2Detail, liveAmerica,
          llAirlineSupport, llBottomView, llPostCertificate, llReturnAddTrips, llReturnLayout,
          llRules, llTowardsAddTrips, llTowardsLayout, llTransitTips, lvPassengerEdit,
          orderDetailText, rbCashOnDelivery, rbFreeGetExpress, rgPostWay, rlAirticketsOrder, rlPost,
          rlSelectAddress, rlTitle, svScrollView, textView10, textView8, textView9, totalText,
          tvSupportTitle, txtvCall, txtvCertificateMailing, txtvCondition, txtvOrderSubmit,
          txtvReturnDate, txtvReturnTime, txtvReturnTrip, txtvReturnWeek, txtvSelectPassenger,
          txtvSelectPostAddress, txtvSupplierTitle, txtvTicketTotalPrice, txtvTowardsDate,
          txtvTowardsTime, txtvTowardsTrip, txtvTowardsWeek, viewCashOnDelivery, viewFreeGetExpress,
          viewLine);
    }
    // Turns the numeric id of the first absent view into its resource name; with rl_title as the
    // first missing view, the message ends with a name of the form package:id/rl_title.
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if several views are absent, because the break
    // skips every later lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

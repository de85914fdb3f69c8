/*
 * Binds the views of the pop_order_price layout to typed fields, the same way the pop_airticket
 * holder does. The inflate methods end in bind, and bind resolves each required id under the root
 * in a fixed order, building the immutable holder only when every lookup succeeds. The first id
 * not found ends the lookup with a NullPointerException carrying that id's resource name. The root
 * must be a LinearLayout; it is kept both as the private root and as rlRootLayout.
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

public final class PopOrderPriceBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and identical to rlRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout insuranceLayout;

  @NonNull
  public final TextView insuranceName;

  @NonNull
  public final TextView insurancePersons;

  @NonNull
  public final RelativeLayout llBottomView;

  @NonNull
  public final TextView orderDetailText;

  @NonNull
  public final TextView premium;

  /**
   * Not looked up by id: bind assigns the root view itself, so it is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout rlRootLayout;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView txtvDevelopmentFund;

  @NonNull
  public final TextView txtvDevelopmentPersons;

  @NonNull
  public final TextView txtvFuelCharge;

  @NonNull
  public final TextView txtvFuelPersons;

  @NonNull
  public final TextView txtvOrderSubmit;

  @NonNull
  public final TextView txtvOtherTax;

  @NonNull
  public final TextView txtvOtherTaxPersons;

  @NonNull
  public final TextView txtvPopTotalPrice;

  @NonNull
  public final TextView txtvTicketPersons;

  @NonNull
  public final TextView txtvTicketPrice;

  /**
   * Private; only bind calls it, after checking every view for null, so each NonNull field is
   * backed by that check.
   */
  private PopOrderPriceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout insuranceLayout, @NonNull TextView insuranceName,
      @NonNull TextView insurancePersons, @NonNull RelativeLayout llBottomView,
      @NonNull TextView orderDetailText, @NonNull TextView premium,
      @NonNull LinearLayout rlRootLayout, @NonNull TextView totalText,
      @NonNull TextView txtvDevelopmentFund, @NonNull TextView txtvDevelopmentPersons,
      @NonNull TextView txtvFuelCharge, @NonNull TextView txtvFuelPersons,
      @NonNull TextView txtvOrderSubmit, @NonNull TextView txtvOtherTax,
      @NonNull TextView txtvOtherTaxPersons, @NonNull TextView txtvPopTotalPrice,
      @NonNull TextView txtvTicketPersons, @NonNull TextView txtvTicketPrice) {
    this.rootView = rootView;
    this.insuranceLayout = insuranceLayout;
    this.insuranceName = insuranceName;
    this.insurancePersons = insurancePersons;
    this.llBottomView = llBottomView;
    this.orderDetailText = orderDetailText;
    this.premium = premium;
    this.rlRootLayout = rlRootLayout;
    this.totalText = totalText;
    this.txtvDevelopmentFund = txtvDevelopmentFund;
    this.txtvDevelopmentPersons = txtvDevelopmentPersons;
    this.txtvFuelCharge = txtvFuelCharge;
    this.txtvFuelPersons = txtvFuelPersons;
    this.txtvOrderSubmit = txtvOrderSubmit;
    this.txtvOtherTax = txtvOtherTax;
    this.txtvOtherTaxPersons = txtvOtherTaxPersons;
    this.txtvPopTotalPrice = txtvPopTotalPrice;
    this.txtvTicketPersons = txtvTicketPersons;
    this.txtvTicketPrice = txtvTicketPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes are not
   * resolved against any parent until the caller adds the view somewhere.
   */
  @NonNull
  public static PopOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only shapes the root's LayoutParams,
    // and attaching, if asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.pop_order_price, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids; a view present under an id but of another
   * class fails its cast with ClassCastException instead of reaching the missing-view message.
   */
  @NonNull
  public static PopOrderPriceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.insurance_layout;
      RelativeLayout insuranceLayout = (RelativeLayout) rootView.findViewById(id);
      if (insuranceLayout == null) {
        break missingId;
      }

      id = R.id.insurance_name;
      TextView insuranceName = (TextView) rootView.findViewById(id);
      if (insuranceName == null) {
        break missingId;
      }

      id = R.id.insurance_persons;
      TextView insurancePersons = (TextView) rootView.findViewById(id);
      if (insurancePersons == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      RelativeLayout llBottomView = (RelativeLayout) rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.order_detail_text;
      TextView orderDetailText = (TextView) rootView.findViewById(id);
      if (orderDetailText == null) {
        break missingId;
      }

      id = R.id.premium;
      TextView premium = (TextView) rootView.findViewById(id);
      if (premium == null) {
        break missingId;
      }

      // Cast without a lookup, so id is not changed and no break can happen here; a root that is
      // not a LinearLayout fails with ClassCastException.
      LinearLayout rlRootLayout = (LinearLayout) rootView;

      id = R.id.total_text;
      TextView totalText = (TextView) rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.txtv_development_fund;
      TextView txtvDevelopmentFund = (TextView) rootView.findViewById(id);
      if (txtvDevelopmentFund == null) {
        break missingId;
      }

      id = R.id.txtv_development_persons;
      TextView txtvDevelopmentPersons = (TextView) rootView.findViewById(id);
      if (txtvDevelopmentPersons == null) {
        break missingId;
      }

      id = R.id.txtv_fuel_charge;
      TextView txtvFuelCharge = (TextView) rootView.findViewById(id);
      if (txtvFuelCharge == null) {
        break missingId;
      }

      id = R.id.txtv_fuel_persons;
      TextView txtvFuelPersons = (TextView) rootView.findViewById(id);
      if (txtvFuelPersons == null) {
        break missingId;
      }

      id = R.id.txtv_order_submit;
      TextView txtvOrderSubmit = (TextView) rootView.findViewById(id);
      if (txtvOrderSubmit == null) {
        break missingId;
      }

      id = R.id.txtv_other_tax;
      TextView txtvOtherTax = (TextView) rootView.findViewById(id);
      if (txtvOtherTax == null) {
        break missingId;
      }

      id = R.id.txtv_other_tax_persons;
      TextView txtvOtherTaxPersons = (TextView) rootView.findViewById(id);
      if (txtvOtherTaxPersons == null) {
        break missingId;
      }

      id = R.id.txtv_popTotalPrice;
      TextView txtvPopTotalPrice = (TextView) rootView.findViewById(id);
      if (txtvPopTotalPrice == null) {
        break missingId;
      }

      id = R.id.txtv_ticket_persons;
      TextView txtvTicketPersons = (TextView) rootView.findViewById(id);
      if (txtvTicketPersons == null) {
        break missingId;
      }

      id = R.id.txtv_ticket_price;
      TextView txtvTicketPrice = (TextView) rootView.findViewById(id);
      if (txtvTicketPrice == null) {
        break missingId;
      }

      // All lookups passed; the root is cast again for the private field, giving the holder the
      // same object as both root and rlRootLayout.
      return new PopOrderPriceBinding((LinearLayout) rootView, insuranceLayout, insuranceName,
          insurancePersons, llBottomView, orderDetailText, premium, rlRootLayout, totalText,
          txtvDevelopmentFund, txtvDevelopmentPersons, txtvFuelCharge, txtvFuelPersons,
          txtvOrderSubmit, txtvOtherTax, txtvOtherTaxPersons, txtvPopTotalPrice, txtvTicketPersons,
          txtvTicketPrice);
    }
    // Only reached by a break, with id still holding the failing lookup. Example: if
    // txtv_fuel_charge is absent, the nine lookups before it succeed, id becomes
    // R.id.txtv_fuel_charge, the break fires, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order detail layout, activity_order_detail, giving typed access to its root
 * RelativeLayout and twenty-two descendant views found by id: an ImageView, the app's
 * NoScrollListView and TitleBar, and nineteen TextViews. Both inflate overloads inflate the layout
 * and call bind. bind looks each view up in field order and, on the first null, throws a
 * NullPointerException carrying that view's resource name, so no binding is returned with an unset
 * field. The constructor is private and every field final, so every instance comes through bind.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.layout.TitleBar;
import zhx.application.view.NoScrollListView;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView lableOrderNum;

  @NonNull
  public final TextView lableOrderTime;

  @NonNull
  public final NoScrollListView lvSegmentFlight;

  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TextView tvCertNo;

  @NonNull
  public final TextView tvDelFoud;

  @NonNull
  public final TextView tvEleTicketCreateDate;

  @NonNull
  public final TextView tvEleTicketSeq;

  @NonNull
  public final TextView tvEleTicketStatus;

  @NonNull
  public final TextView tvFuelSurcharge;

  @NonNull
  public final TextView tvOtherTax;

  @NonNull
  public final TextView tvPsgName;

  @NonNull
  public final TextView tvTelNum;

  @NonNull
  public final TextView tvTicketNo;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVerifyType;

  @NonNull
  public final TextView txtvOrderCancel;

  @NonNull
  public final TextView txtvOrderCount;

  @NonNull
  public final TextView txtvPay;

  @NonNull
  public final TextView txtvSupplierTitle;

  /**
   * Arguments arrive already null-checked by bind, in the same order as the fields; adding a view
   * means extending this list, the field set and bind together.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView lableOrderNum, @NonNull TextView lableOrderTime,
      @NonNull NoScrollListView lvSegmentFlight, @NonNull TitleBar rlTitle,
      @NonNull TextView tvCertNo, @NonNull TextView tvDelFoud,
      @NonNull TextView tvEleTicketCreateDate, @NonNull TextView tvEleTicketSeq,
      @NonNull TextView tvEleTicketStatus, @NonNull TextView tvFuelSurcharge,
      @NonNull TextView tvOtherTax, @NonNull TextView tvPsgName, @NonNull TextView tvTelNum,
      @NonNull TextView tvTicketNo, @NonNull TextView tvTicketPrice, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvVerifyType, @NonNull TextView txtvOrderCancel,
      @NonNull TextView txtvOrderCount, @NonNull TextView txtvPay,
      @NonNull TextView txtvSupplierTitle) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.lableOrderNum = lableOrderNum;
    this.lableOrderTime = lableOrderTime;
    this.lvSegmentFlight = lvSegmentFlight;
    this.rlTitle = rlTitle;
    this.tvCertNo = tvCertNo;
    this.tvDelFoud = tvDelFoud;
    this.tvEleTicketCreateDate = tvEleTicketCreateDate;
    this.tvEleTicketSeq = tvEleTicketSeq;
    this.tvEleTicketStatus = tvEleTicketStatus;
    this.tvFuelSurcharge = tvFuelSurcharge;
    this.tvOtherTax = tvOtherTax;
    this.tvPsgName = tvPsgName;
    this.tvTelNum = tvTelNum;
    this.tvTicketNo = tvTicketNo;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVerifyType = tvVerifyType;
    this.txtvOrderCancel = txtvOrderCancel;
    this.txtvOrderCount = txtvOrderCount;
    this.txtvPay = txtvPay;
    this.txtvSupplierTitle = txtvSupplierTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent layout parameters and the
    // caller must place getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching, when requested, is
    // done by the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Worked case: if only tv_total_price is absent, the sixteen lookups before it succeed and the
    // seventeenth returns null. The break then skips the constructor call with id still holding
    // R.id.tv_total_price, so the message names that entry. Views later in the order are not
    // checked once one fails.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      // ivStatus is checked first, so when it is missing the message names iv_status whatever else
      // is absent.
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.lable_order_num;
      TextView lableOrderNum = rootView.findViewById(id);
      if (lableOrderNum == null) {
        break missingId;
      }

      id = R.id.lable_order_time;
      TextView lableOrderTime = rootView.findViewById(id);
      if (lableOrderTime == null) {
        break missingId;
      }

      id = R.id.lv_segment_flight;
      // Declared as NoScrollListView, so a view of another class under lv_segment_flight throws
      // ClassCastException at this assignment instead of reaching the named-id error.
      NoScrollListView lvSegmentFlight = rootView.findViewById(id);
      if (lvSegmentFlight == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Same typed lookup for the app's TitleBar; the null check covers only absence, not type.
      TitleBar rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_cert_no;
      TextView tvCertNo = rootView.findViewById(id);
      if (tvCertNo == null) {
        break missingId;
      }

      id = R.id.tv_del_foud;
      TextView tvDelFoud = rootView.findViewById(id);
      if (tvDelFoud == null) {
        break missingId;
      }

      id = R.id.tv_ele_ticket_create_date;
      TextView tvEleTicketCreateDate = rootView.findViewById(id);
      if (tvEleTicketCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_ele_ticket_seq;
      TextView tvEleTicketSeq = rootView.findViewById(id);
      if (tvEleTicketSeq == null) {
        break missingId;
      }

      id = R.id.tv_ele_ticket_status;
      TextView tvEleTicketStatus = rootView.findViewById(id);
      if (tvEleTicketStatus == null) {
        break missingId;
      }

      id = R.id.tv_fuel_surcharge;
      TextView tvFuelSurcharge = rootView.findViewById(id);
      if (tvFuelSurcharge == null) {
        break missingId;
      }

      id = R.id.tv_other_tax;
      TextView tvOtherTax = rootView.findViewById(id);
      if (tvOtherTax == null) {
        break missingId;
      }

      id = R.id.tv_psg_name;
      TextView tvPsgName = rootView.findViewById(id);
      if (tvPsgName == null) {
        break missingId;
      }

      id = R.id.tv_tel_num;
      TextView tvTelNum = rootView.findViewById(id);
      if (tvTelNum == null) {
        break missingId;
      }

      id = R.id.tv_ticket_no;
      TextView tvTicketNo = rootView.findViewById(id);
      if (tvTicketNo == null) {
        break missingId;
      }

      id = R.id.tv_ticket_price;
      TextView tvTicketPrice = rootView.findViewById(id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_verify_type;
      TextView tvVerifyType = rootView.findViewById(id);
      if (tvVerifyType == null) {
        break missingId;
      }

      id = R.id.txtv_order_cancel;
      TextView txtvOrderCancel = rootView.findViewById(id);
      if (txtvOrderCancel == null) {
        break missingId;
      }

      id = R.id.txtv_order_count;
      TextView txtvOrderCount = rootView.findViewById(id);
      if (txtvOrderCount == null) {
        break missingId;
      }

      id = R.id.txtv_pay;
      TextView txtvPay = rootView.findViewById(id);
      if (txtvPay == null) {
        break missingId;
      }

      id = R.id.txtv_supplier_title;
      TextView txtvSupplierTitle = rootView.findViewById(id);
      if (txtvSupplierTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; binding a tree with another root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, ivStatus, lableOrderNum,
          lableOrderTime, lvSegmentFlight, rlTitle, tvCertNo, tvDelFoud, tvEleTicketCreateDate,
          tvEleTicketSeq, tvEleTicketStatus, tvFuelSurcharge, tvOtherTax, tvPsgName, tvTelNum,
          tvTicketNo, tvTicketPrice, tvTotalPrice, tvVerifyType, txtvOrderCancel, txtvOrderCount,
          txtvPay, txtvSupplierTitle);
    }
    // Resolves the failed lookup's id to its full resource name; the exception is a
    // NullPointerException with that name appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

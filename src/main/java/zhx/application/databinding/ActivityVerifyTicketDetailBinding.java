/*
 * Gives typed access to the activity_verify_ticket_detail layout: a status ImageView, a
 * NoScrollListView, a nested LinearLayout and eighteen TextViews, with a RelativeLayout as root.
 * The inflate overloads build the tree and pass its root to bind. bind looks each child up by ID
 * in a fixed order and stops at the first one that is absent; otherwise it hands everything to the
 * private constructor. The root appears twice, as rootView for getRoot and as rlPannel, whereas
 * veriyTicketDetail is a real child found by ID. Every field is final and set once, so a binding
 * always points at one tree.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.NoScrollListView;

public final class ActivityVerifyTicketDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final NoScrollListView lvSegmentFlight;

  /**
   * Same object as rootView: it is the root cast to RelativeLayout, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout rlPannel;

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
  public final TextView tvFacdeptName;

  @NonNull
  public final TextView tvFuelSurcharge;

  @NonNull
  public final TextView tvOldTicketLable;

  @NonNull
  public final TextView tvOldTicketNo;

  @NonNull
  public final TextView tvOtherTax;

  @NonNull
  public final TextView tvPsgName;

  @NonNull
  public final TextView tvSettlementCode;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTicketNo;

  @NonNull
  public final TextView tvTicketOffice;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVerifyType;

  /**
   * Unlike rlPannel, this is a descendant found under veriy_ticket_detail, so bind fails if that
   * ID is missing from the tree.
   */
  @NonNull
  public final LinearLayout veriyTicketDetail;

  /**
   * Takes the root and every child already resolved by bind and does no checks of its own; being
   * private, it can only be reached through bind.
   */
  private ActivityVerifyTicketDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStatus, @NonNull NoScrollListView lvSegmentFlight,
      @NonNull RelativeLayout rlPannel, @NonNull TextView tvCertNo, @NonNull TextView tvDelFoud,
      @NonNull TextView tvEleTicketCreateDate, @NonNull TextView tvEleTicketSeq,
      @NonNull TextView tvEleTicketStatus, @NonNull TextView tvFacdeptName,
      @NonNull TextView tvFuelSurcharge, @NonNull TextView tvOldTicketLable,
      @NonNull TextView tvOldTicketNo, @NonNull TextView tvOtherTax, @NonNull TextView tvPsgName,
      @NonNull TextView tvSettlementCode, @NonNull TextView tvShare, @NonNull TextView tvTicketNo,
      @NonNull TextView tvTicketOffice, @NonNull TextView tvTicketPrice,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvVerifyType,
      @NonNull LinearLayout veriyTicketDetail) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.lvSegmentFlight = lvSegmentFlight;
    this.rlPannel = rlPannel;
    this.tvCertNo = tvCertNo;
    this.tvDelFoud = tvDelFoud;
    this.tvEleTicketCreateDate = tvEleTicketCreateDate;
    this.tvEleTicketSeq = tvEleTicketSeq;
    this.tvEleTicketStatus = tvEleTicketStatus;
    this.tvFacdeptName = tvFacdeptName;
    this.tvFuelSurcharge = tvFuelSurcharge;
    this.tvOldTicketLable = tvOldTicketLable;
    this.tvOldTicketNo = tvOldTicketNo;
    this.tvOtherTax = tvOtherTax;
    this.tvPsgName = tvPsgName;
    this.tvSettlementCode = tvSettlementCode;
    this.tvShare = tvShare;
    this.tvTicketNo = tvTicketNo;
    this.tvTicketOffice = tvTicketOffice;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVerifyType = tvVerifyType;
    this.veriyTicketDetail = veriyTicketDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the result is always the layout root; a non-null parent
    // only lends layout params, and addView below attaches when asked. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_verify_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyTicketDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so breaking out of this block leaves it holding
    // the first ID that was not found. For example, a tree lacking tv_cert_no stops at that step
    // after iv_status and lv_segment_flight have passed, and the exception names tv_cert_no.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.lv_segment_flight;
      NoScrollListView lvSegmentFlight = rootView.findViewById(id);
      if (lvSegmentFlight == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so no ID check guards it; a root that
      // is not a RelativeLayout throws ClassCastException here, after the first two lookups
      // succeed.
      RelativeLayout rlPannel = (RelativeLayout) rootView;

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

      id = R.id.tv_facdept_name;
      TextView tvFacdeptName = rootView.findViewById(id);
      if (tvFacdeptName == null) {
        break missingId;
      }

      id = R.id.tv_fuel_surcharge;
      TextView tvFuelSurcharge = rootView.findViewById(id);
      if (tvFuelSurcharge == null) {
        break missingId;
      }

      id = R.id.tv_old_ticket_lable;
      TextView tvOldTicketLable = rootView.findViewById(id);
      if (tvOldTicketLable == null) {
        break missingId;
      }

      id = R.id.tv_old_ticket_no;
      TextView tvOldTicketNo = rootView.findViewById(id);
      if (tvOldTicketNo == null) {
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

      id = R.id.tv_settlement_code;
      TextView tvSettlementCode = rootView.findViewById(id);
      if (tvSettlementCode == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_ticket_no;
      TextView tvTicketNo = rootView.findViewById(id);
      if (tvTicketNo == null) {
        break missingId;
      }

      id = R.id.tv_ticket_office;
      TextView tvTicketOffice = rootView.findViewById(id);
      if (tvTicketOffice == null) {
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

      // The last check; the binding is built only when it passes, so every field in the new
      // instance is non-null.
      id = R.id.veriy_ticket_detail;
      LinearLayout veriyTicketDetail = rootView.findViewById(id);
      if (veriyTicketDetail == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list: most arguments are TextViews,
      // so a swap would still compile but would bind fields to the wrong views.
      return new ActivityVerifyTicketDetailBinding((RelativeLayout) rootView, ivStatus,
          lvSegmentFlight, rlPannel, tvCertNo, tvDelFoud, tvEleTicketCreateDate, tvEleTicketSeq,
          tvEleTicketStatus, tvFacdeptName, tvFuelSurcharge, tvOldTicketLable, tvOldTicketNo,
          tvOtherTax, tvPsgName, tvSettlementCode, tvShare, tvTicketNo, tvTicketOffice,
          tvTicketPrice, tvTotalPrice, tvVerifyType, veriyTicketDetail);
    }
    // Reached only by a break; turns the recorded ID into its resource name for the message, so
    // the failure points at the exact view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_verify_ticket_result layout: two nested LinearLayouts and
 * eleven TextViews under a LinearLayout root. The inflate overloads create the tree and pass its
 * root to bind. bind resolves each child by ID in order and stops at the first one that is absent;
 * otherwise it builds the binding through the private constructor. The root is held only as
 * rootView and exposed through getRoot.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityVerifyTicketResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llStatus and llSuccess are descendants found by ID, not the root, so each must exist somewhere
   * below it.
   */
  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView tvCnPrice;

  @NonNull
  public final TextView tvEleTicketStatus;

  @NonNull
  public final TextView tvInsurancePrice;

  @NonNull
  public final TextView tvOtherPrice;

  @NonNull
  public final TextView tvSeatLevel;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTicketNo;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVerifyTicketResult;

  @NonNull
  public final TextView tvYqPrice;

  private ActivityVerifyTicketResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llSuccess, @NonNull TextView tvCnPrice,
      @NonNull TextView tvEleTicketStatus, @NonNull TextView tvInsurancePrice,
      @NonNull TextView tvOtherPrice, @NonNull TextView tvSeatLevel, @NonNull TextView tvShare,
      @NonNull TextView tvTicketNo, @NonNull TextView tvTicketPrice, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvVerifyTicketResult, @NonNull TextView tvYqPrice) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.llSuccess = llSuccess;
    this.tvCnPrice = tvCnPrice;
    this.tvEleTicketStatus = tvEleTicketStatus;
    this.tvInsurancePrice = tvInsurancePrice;
    this.tvOtherPrice = tvOtherPrice;
    this.tvSeatLevel = tvSeatLevel;
    this.tvShare = tvShare;
    this.tvTicketNo = tvTicketNo;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVerifyTicketResult = tvVerifyTicketResult;
    this.tvYqPrice = tvYqPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyTicketResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyTicketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root; parent only lends layout
    // params, and addView does any attaching. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_verify_ticket_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyTicketResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup, so on a break id names the first missing view; a
    // tree without tv_seat_level fails after the five earlier lookups succeed, and the message
    // reports tv_seat_level.
    missingId: {
      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = rootView.findViewById(id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.tv_cn_price;
      TextView tvCnPrice = rootView.findViewById(id);
      if (tvCnPrice == null) {
        break missingId;
      }

      // findViewById searches only this tree, so an ID also used by the detail layout resolves to
      // the view inside this one.
      id = R.id.tv_ele_ticket_status;
      TextView tvEleTicketStatus = rootView.findViewById(id);
      if (tvEleTicketStatus == null) {
        break missingId;
      }

      id = R.id.tv_insurance_price;
      TextView tvInsurancePrice = rootView.findViewById(id);
      if (tvInsurancePrice == null) {
        break missingId;
      }

      id = R.id.tv_other_price;
      TextView tvOtherPrice = rootView.findViewById(id);
      if (tvOtherPrice == null) {
        break missingId;
      }

      id = R.id.tv_seat_level;
      TextView tvSeatLevel = rootView.findViewById(id);
      if (tvSeatLevel == null) {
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

      id = R.id.tv_verify_ticket_result;
      TextView tvVerifyTicketResult = rootView.findViewById(id);
      if (tvVerifyTicketResult == null) {
        break missingId;
      }

      id = R.id.tv_yq_price;
      TextView tvYqPrice = rootView.findViewById(id);
      if (tvYqPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here; any other root type throws ClassCastException
      // even though every lookup passed.
      return new ActivityVerifyTicketResultBinding((LinearLayout) rootView, llStatus, llSuccess,
          tvCnPrice, tvEleTicketStatus, tvInsurancePrice, tvOtherPrice, tvSeatLevel, tvShare,
          tvTicketNo, tvTicketPrice, tvTotalPrice, tvVerifyTicketResult, tvYqPrice);
    }
    // Reached only through a break; converts the recorded ID to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

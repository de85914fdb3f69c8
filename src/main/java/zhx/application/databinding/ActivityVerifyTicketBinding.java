/*
 * Gives typed access to the views of the activity_verify_ticket layout: two ClearEditText inputs,
 * a Button, an ImageView and three TextViews. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each child by ID and stops at the first one that is absent;
 * otherwise it hands them all to the private constructor. The outer LinearLayout is stored twice,
 * as rootView for getRoot and as the public veriyTicket field.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.ClearEditText;

public final class ActivityVerifyTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCheck;

  @NonNull
  public final ClearEditText etCheckNo;

  @NonNull
  public final ClearEditText etPassengerName;

  @NonNull
  public final ImageView ivErrorinfo;

  @NonNull
  public final TextView tvCheckError;

  @NonNull
  public final TextView tvCheckNo;

  @NonNull
  public final TextView tvPassengerName;

  /**
   * Refers to the same object as rootView; bind takes it from the root by cast instead of by ID
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout veriyTicket;

  private ActivityVerifyTicketBinding(@NonNull LinearLayout rootView, @NonNull Button btCheck,
      @NonNull ClearEditText etCheckNo, @NonNull ClearEditText etPassengerName,
      @NonNull ImageView ivErrorinfo, @NonNull TextView tvCheckError, @NonNull TextView tvCheckNo,
      @NonNull TextView tvPassengerName, @NonNull LinearLayout veriyTicket) {
    this.rootView = rootView;
    this.btCheck = btCheck;
    this.etCheckNo = etCheckNo;
    this.etPassengerName = etPassengerName;
    this.ivErrorinfo = ivErrorinfo;
    this.tvCheckError = tvCheckError;
    this.tvCheckNo = tvCheckNo;
    this.tvPassengerName = tvPassengerName;
    this.veriyTicket = veriyTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent; a given parent only supplies layout params, and the addView below does any
    // attaching. Passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_verify_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyTicketBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null test, so a break leaves id at the first
    // missing view; if et_check_no were absent, lookup would stop there and the error would name
    // it.
    missingId: {
      id = R.id.bt_check;
      Button btCheck = rootView.findViewById(id);
      if (btCheck == null) {
        break missingId;
      }

      id = R.id.et_check_no;
      ClearEditText etCheckNo = rootView.findViewById(id);
      if (etCheckNo == null) {
        break missingId;
      }

      id = R.id.et_passenger_name;
      ClearEditText etPassengerName = rootView.findViewById(id);
      if (etPassengerName == null) {
        break missingId;
      }

      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = rootView.findViewById(id);
      if (ivErrorinfo == null) {
        break missingId;
      }

      id = R.id.tv_check_error;
      TextView tvCheckError = rootView.findViewById(id);
      if (tvCheckError == null) {
        break missingId;
      }

      id = R.id.tv_check_no;
      TextView tvCheckNo = rootView.findViewById(id);
      if (tvCheckNo == null) {
        break missingId;
      }

      id = R.id.tv_passenger_name;
      TextView tvPassengerName = rootView.findViewById(id);
      if (tvPassengerName == null) {
        break missingId;
      }

      LinearLayout veriyTicket = (LinearLayout) rootView;

      // Throws ClassCastException here if the root passed to bind is not a LinearLayout.
      return new ActivityVerifyTicketBinding((LinearLayout) rootView, btCheck, etCheckNo,
          etPassengerName, ivErrorinfo, tvCheckError, tvCheckNo, tvPassengerName, veriyTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

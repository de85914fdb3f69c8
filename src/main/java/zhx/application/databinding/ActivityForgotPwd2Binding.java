/*
 * Gives typed access to the views of the second password-recovery screen: the code entry field,
 * the resend and submit buttons, and the error icon and text. bind checks that each required child
 * exists and returns a fully populated instance. Otherwise it throws, naming the first ID that
 * could not be found. The inflate overloads create the tree from activity_forgot_pwd2 and route it
 * through bind, so every path to an instance goes through the same checks.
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

public final class ActivityForgotPwd2Binding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot and also exposed as llForgotPwd2.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btForgotResend;

  @NonNull
  public final Button btForgotSubmit;

  @NonNull
  public final ClearEditText etForgotAuthCode;

  @NonNull
  public final ImageView ivForgotErrorinfo;

  /**
   * Holds the root view itself rather than a separately found child.
   */
  @NonNull
  public final LinearLayout llForgotPwd2;

  @NonNull
  public final TextView tvAuthcode;

  @NonNull
  public final TextView tvForgotError;

  private ActivityForgotPwd2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btForgotResend, @NonNull Button btForgotSubmit,
      @NonNull ClearEditText etForgotAuthCode, @NonNull ImageView ivForgotErrorinfo,
      @NonNull LinearLayout llForgotPwd2, @NonNull TextView tvAuthcode,
      @NonNull TextView tvForgotError) {
    this.rootView = rootView;
    this.btForgotResend = btForgotResend;
    this.btForgotSubmit = btForgotSubmit;
    this.etForgotAuthCode = etForgotAuthCode;
    this.ivForgotErrorinfo = ivForgotErrorinfo;
    this.llForgotPwd2 = llForgotPwd2;
    this.tvAuthcode = tvAuthcode;
    this.tvForgotError = tvForgotError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPwd2Binding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root has no parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPwd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent, and
    // the explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.activity_forgot_pwd2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPwd2Binding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and jumps to the throw, with id
    // still set to the lookup that failed.
    missingId: {
      // Checked in sequence; e.g. if et_forgot_authCode is absent, both buttons have been found,
      // id holds R.id.et_forgot_authCode and the exception names it.
      id = R.id.bt_forgot_resend;
      Button btForgotResend = rootView.findViewById(id);
      if (btForgotResend == null) {
        break missingId;
      }

      id = R.id.bt_forgot_submit;
      Button btForgotSubmit = rootView.findViewById(id);
      if (btForgotSubmit == null) {
        break missingId;
      }

      id = R.id.et_forgot_authCode;
      ClearEditText etForgotAuthCode = rootView.findViewById(id);
      if (etForgotAuthCode == null) {
        break missingId;
      }

      id = R.id.iv_forgot_errorinfo;
      ImageView ivForgotErrorinfo = rootView.findViewById(id);
      if (ivForgotErrorinfo == null) {
        break missingId;
      }

      // Cast of the root instead of a lookup; a root that is not a LinearLayout raises
      // ClassCastException here.
      LinearLayout llForgotPwd2 = (LinearLayout) rootView;

      id = R.id.tv_authcode;
      TextView tvAuthcode = rootView.findViewById(id);
      if (tvAuthcode == null) {
        break missingId;
      }

      id = R.id.tv_forgot_error;
      TextView tvForgotError = rootView.findViewById(id);
      if (tvForgotError == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views.
      return new ActivityForgotPwd2Binding((LinearLayout) rootView, btForgotResend, btForgotSubmit,
          etForgotAuthCode, ivForgotErrorinfo, llForgotPwd2, tvAuthcode, tvForgotError);
    }
    // Maps the failing numeric ID back to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

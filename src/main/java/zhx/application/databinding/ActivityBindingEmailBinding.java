/*
 * Binds the activity_binding_email layout: two buttons, two ClearEditText inputs, an error
 * ImageView, a ScrollView and three TextViews, plus the LinearLayout root. Either inflate overload
 * creates the hierarchy and passes it to bind, which checks nine child ids in a fixed order and
 * builds the object only when all are present. All fields are final and set once in the private
 * constructor, and bind is its only caller, so an instance never holds a null view.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.ClearEditText;

public final class ActivityBindingEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btEmailSend;

  @NonNull
  public final Button btEmailVerify;

  @NonNull
  public final ClearEditText etEmailAuthCode;

  @NonNull
  public final ClearEditText etSendEmailName;

  @NonNull
  public final ImageView ivErrorinfo;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llRigisterEmaill;

  @NonNull
  public final ScrollView slCenter;

  @NonNull
  public final TextView tvEmailCode;

  @NonNull
  public final TextView tvSendEmailCodeErr;

  @NonNull
  public final TextView tvSendEmailName;

  private ActivityBindingEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btEmailSend, @NonNull Button btEmailVerify,
      @NonNull ClearEditText etEmailAuthCode, @NonNull ClearEditText etSendEmailName,
      @NonNull ImageView ivErrorinfo, @NonNull LinearLayout llRigisterEmaill,
      @NonNull ScrollView slCenter, @NonNull TextView tvEmailCode,
      @NonNull TextView tvSendEmailCodeErr, @NonNull TextView tvSendEmailName) {
    this.rootView = rootView;
    this.btEmailSend = btEmailSend;
    this.btEmailVerify = btEmailVerify;
    this.etEmailAuthCode = etEmailAuthCode;
    this.etSendEmailName = etSendEmailName;
    this.ivErrorinfo = ivErrorinfo;
    this.llRigisterEmaill = llRigisterEmaill;
    this.slCenter = slCenter;
    this.tvEmailCode = tvEmailCode;
    this.tvSendEmailCodeErr = tvSendEmailCodeErr;
    this.tvSendEmailName = tvSendEmailName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is returned unattached and without
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is only used to build layout params here; attachToRoot stays false so
    // the returned View is the layout root, which bind needs. A true attachToParent with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_binding_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingEmailBinding bind(@NonNull View rootView) {
    // Set before every lookup so that a break leaves the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.bt_email_send;
      Button btEmailSend = rootView.findViewById(R.id.bt_email_send);
      if (btEmailSend == null) {
        break missingId;
      }

      id = R.id.bt_email_verify;
      Button btEmailVerify = rootView.findViewById(R.id.bt_email_verify);
      if (btEmailVerify == null) {
        break missingId;
      }

      id = R.id.et_email_auth_code;
      ClearEditText etEmailAuthCode = rootView.findViewById(R.id.et_email_auth_code);
      if (etEmailAuthCode == null) {
        break missingId;
      }

      id = R.id.et_send_email_name;
      ClearEditText etSendEmailName = rootView.findViewById(R.id.et_send_email_name);
      if (etSendEmailName == null) {
        break missingId;
      }

      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = rootView.findViewById(R.id.iv_errorinfo);
      if (ivErrorinfo == null) {
        break missingId;
      }

      // Not a lookup: the root is cast, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      LinearLayout llRigisterEmaill = (LinearLayout) rootView;

      id = R.id.sl_center;
      ScrollView slCenter = rootView.findViewById(R.id.sl_center);
      if (slCenter == null) {
        break missingId;
      }

      id = R.id.tv_email_code;
      TextView tvEmailCode = rootView.findViewById(R.id.tv_email_code);
      if (tvEmailCode == null) {
        break missingId;
      }

      id = R.id.tv_send_email_code_err;
      TextView tvSendEmailCodeErr = rootView.findViewById(R.id.tv_send_email_code_err);
      if (tvSendEmailCodeErr == null) {
        break missingId;
      }

      id = R.id.tv_send_email_name;
      TextView tvSendEmailName = rootView.findViewById(R.id.tv_send_email_name);
      if (tvSendEmailName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is cast again for the private
      // rootView field.
      return new ActivityBindingEmailBinding((LinearLayout) rootView, btEmailSend, btEmailVerify,
          etEmailAuthCode, etSendEmailName, ivErrorinfo, llRigisterEmaill, slCenter, tvEmailCode,
          tvSendEmailCodeErr, tvSendEmailName);
    }
    // Example: if every view up to iv_errorinfo exists but sl_center is missing, id equals
    // R.id.sl_center and the message ends with its resource name, in package:id/sl_center form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

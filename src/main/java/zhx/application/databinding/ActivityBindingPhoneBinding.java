/*
 * Binds the activity_binding_phone layout, which has the same shape as the email binding with
 * phone-named views: send and verify buttons, two ClearEditText inputs, an error icon, a
 * ScrollView and three TextViews under a LinearLayout root. inflate produces the hierarchy and
 * defers to bind, whose labeled block runs nine lookups in order and returns only if every one
 * succeeds. Any null jumps to the shared error path, which throws NullPointerException naming the
 * missing id.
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

public final class ActivityBindingPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPhoneSend;

  @NonNull
  public final Button btPhoneVerify;

  @NonNull
  public final ClearEditText etPhoneAuthCode;

  @NonNull
  public final ClearEditText etSendPhoneName;

  @NonNull
  public final ImageView ivErrorinfo;

  /**
   * The root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llRigisterEmaill;

  @NonNull
  public final ScrollView slCenter;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvSendPhoneCodeErr;

  @NonNull
  public final TextView tvSendPhoneName;

  private ActivityBindingPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btPhoneSend, @NonNull Button btPhoneVerify,
      @NonNull ClearEditText etPhoneAuthCode, @NonNull ClearEditText etSendPhoneName,
      @NonNull ImageView ivErrorinfo, @NonNull LinearLayout llRigisterEmaill,
      @NonNull ScrollView slCenter, @NonNull TextView tvPhoneCode,
      @NonNull TextView tvSendPhoneCodeErr, @NonNull TextView tvSendPhoneName) {
    this.rootView = rootView;
    this.btPhoneSend = btPhoneSend;
    this.btPhoneVerify = btPhoneVerify;
    this.etPhoneAuthCode = etPhoneAuthCode;
    this.etSendPhoneName = etSendPhoneName;
    this.ivErrorinfo = ivErrorinfo;
    this.llRigisterEmaill = llRigisterEmaill;
    this.slCenter = slCenter;
    this.tvPhoneCode = tvPhoneCode;
    this.tvSendPhoneCodeErr = tvSendPhoneCodeErr;
    this.tvSendPhoneName = tvSendPhoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate keeps attachToRoot false so it returns the layout root for bind; when attachToParent
    // is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_binding_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingPhoneBinding bind(@NonNull View rootView) {
    // Updated before each findViewById so the error path knows which view was missing.
    int id;
    missingId: {
      id = R.id.bt_phone_send;
      Button btPhoneSend = rootView.findViewById(R.id.bt_phone_send);
      if (btPhoneSend == null) {
        break missingId;
      }

      id = R.id.bt_phone_verify;
      Button btPhoneVerify = rootView.findViewById(R.id.bt_phone_verify);
      if (btPhoneVerify == null) {
        break missingId;
      }

      id = R.id.et_phone_auth_code;
      ClearEditText etPhoneAuthCode = rootView.findViewById(R.id.et_phone_auth_code);
      if (etPhoneAuthCode == null) {
        break missingId;
      }

      id = R.id.et_send_phone_name;
      ClearEditText etSendPhoneName = rootView.findViewById(R.id.et_send_phone_name);
      if (etSendPhoneName == null) {
        break missingId;
      }

      // iv_errorinfo and sl_center are the same ids the email binding uses; lookups search only
      // this rootView's subtree, so views of another hierarchy are never picked up.
      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = rootView.findViewById(R.id.iv_errorinfo);
      if (ivErrorinfo == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; a non-LinearLayout root throws
      // ClassCastException here, after the first five lookups.
      LinearLayout llRigisterEmaill = (LinearLayout) rootView;

      id = R.id.sl_center;
      ScrollView slCenter = rootView.findViewById(R.id.sl_center);
      if (slCenter == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = rootView.findViewById(R.id.tv_phone_code);
      if (tvPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_send_phone_code_err;
      TextView tvSendPhoneCodeErr = rootView.findViewById(R.id.tv_send_phone_code_err);
      if (tvSendPhoneCodeErr == null) {
        break missingId;
      }

      id = R.id.tv_send_phone_name;
      TextView tvSendPhoneName = rootView.findViewById(R.id.tv_send_phone_name);
      if (tvSendPhoneName == null) {
        break missingId;
      }

      // Only reached when all nine views were found.
      return new ActivityBindingPhoneBinding((LinearLayout) rootView, btPhoneSend, btPhoneVerify,
          etPhoneAuthCode, etSendPhoneName, ivErrorinfo, llRigisterEmaill, slCenter, tvPhoneCode,
          tvSendPhoneCodeErr, tvSendPhoneName);
    }
    // Example: if bt_phone_send exists but bt_phone_verify does not, the first break fires with id
    // set to R.id.bt_phone_verify, and getResourceName turns it into the full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

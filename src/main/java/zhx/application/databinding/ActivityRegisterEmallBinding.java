/*
 * Binds the email-registration layout's views to typed public fields, including two
 * NKeyBoardTextField inputs and an android KeyboardView. Both inflate methods create the tree from
 * R.layout.activity_register_emall and pass its root to bind. bind resolves seventeen ids one
 * after another; the first null stops it with a NullPointerException naming that id. When all are
 * found, bind hands them with the root to the private constructor. The root is taken directly as
 * llRigisterEmaill, so the layout must start with a LinearLayout.
 */
package zhx.application.databinding;

import android.inputmethodservice.KeyboardView;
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

import com.ixdato.safekeyboard.NKeyBoardTextField;

import zhx.application.R;
import zhx.application.view.ClearEditText;

/**
 * Instances exist only through bind. Each field is final and set once, to a view found under the
 * same root.
 */
public final class ActivityRegisterEmallBinding implements ViewBinding {
  /**
   * The root is private and is read through getRoot. It is the same object stored in
   * llRigisterEmaill.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btEmailSend;

  @NonNull
  public final Button btEmallVerify;

  @NonNull
  public final ClearEditText etEmailAuthCode;

  /**
   * Both password fields are typed NKeyBoardTextField, not ClearEditText. The layout must declare
   * that class for these ids, or the casts in bind throw ClassCastException.
   */
  @NonNull
  public final NKeyBoardTextField etRegisterEmailPassword1;

  @NonNull
  public final NKeyBoardTextField etRegisterEmailPassword2;

  @NonNull
  public final ClearEditText etSendEmailName;

  @NonNull
  public final ImageView imDelete2;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivErrorinfo;

  /**
   * This is android.inputmethodservice.KeyboardView, found by id like any other child. The binding
   * only exposes it and sets nothing on it.
   */
  @NonNull
  public final KeyboardView keyboardview1;

  @NonNull
  public final LinearLayout llRigisterEmaill;

  /**
   * The ScrollView is bound as a field in its own right. Views inside it are still found, because
   * findViewById searches the whole tree under the root.
   */
  @NonNull
  public final ScrollView slCenter;

  @NonNull
  public final TextView tvEmailCode;

  @NonNull
  public final TextView tvRegisterEmailPassword1;

  @NonNull
  public final TextView tvRegisterEmailPassword2;

  @NonNull
  public final TextView tvSendEmailCodeErr;

  @NonNull
  public final TextView tvSendEmailName;

  @NonNull
  public final TextView tvTypeRegis;

  /**
   * The constructor only stores its arguments. Non-null holds because bind calls it only after
   * every lookup has returned a view.
   */
  private ActivityRegisterEmallBinding(@NonNull LinearLayout rootView, @NonNull Button btEmailSend,
      @NonNull Button btEmallVerify, @NonNull ClearEditText etEmailAuthCode,
      @NonNull NKeyBoardTextField etRegisterEmailPassword1,
      @NonNull NKeyBoardTextField etRegisterEmailPassword2,
      @NonNull ClearEditText etSendEmailName, @NonNull ImageView imDelete2,
      @NonNull ImageView ivDelete, @NonNull ImageView ivErrorinfo,
      @NonNull KeyboardView keyboardview1, @NonNull LinearLayout llRigisterEmaill,
      @NonNull ScrollView slCenter, @NonNull TextView tvEmailCode,
      @NonNull TextView tvRegisterEmailPassword1, @NonNull TextView tvRegisterEmailPassword2,
      @NonNull TextView tvSendEmailCodeErr, @NonNull TextView tvSendEmailName,
      @NonNull TextView tvTypeRegis) {
    this.rootView = rootView;
    this.btEmailSend = btEmailSend;
    this.btEmallVerify = btEmallVerify;
    this.etEmailAuthCode = etEmailAuthCode;
    this.etRegisterEmailPassword1 = etRegisterEmailPassword1;
    this.etRegisterEmailPassword2 = etRegisterEmailPassword2;
    this.etSendEmailName = etSendEmailName;
    this.imDelete2 = imDelete2;
    this.ivDelete = ivDelete;
    this.ivErrorinfo = ivErrorinfo;
    this.keyboardview1 = keyboardview1;
    this.llRigisterEmaill = llRigisterEmaill;
    this.slCenter = slCenter;
    this.tvEmailCode = tvEmailCode;
    this.tvRegisterEmailPassword1 = tvRegisterEmailPassword1;
    this.tvRegisterEmailPassword2 = tvRegisterEmailPassword2;
    this.tvSendEmailCodeErr = tvSendEmailCodeErr;
    this.tvSendEmailName = tvSendEmailName;
    this.tvTypeRegis = tvTypeRegis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than the View declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterEmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false. The result is a detached tree whose root has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterEmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to inflate. Attaching is done separately below, so bind always
    // receives the inflated layout root.
    View root = inflater.inflate(R.layout.activity_register_emall, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterEmallBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the last id tried.
    int id;
    // Any failed lookup jumps past the block to one throw site, so the constructor is never
    // reached with a null argument.
    missingId: {
      // Lookups follow alphabetical order of field name. Only the first missing view in this order
      // appears in the error.
      id = R.id.bt_email_send;
      Button btEmailSend = (Button) rootView.findViewById(id);
      if (btEmailSend == null) {
        break missingId;
      }

      id = R.id.bt_emall_verify;
      Button btEmallVerify = (Button) rootView.findViewById(id);
      if (btEmallVerify == null) {
        break missingId;
      }

      id = R.id.et_email_auth_code;
      ClearEditText etEmailAuthCode = (ClearEditText) rootView.findViewById(id);
      if (etEmailAuthCode == null) {
        break missingId;
      }

      id = R.id.et_register_email_password1;
      // A view with this id that is not an NKeyBoardTextField fails here with ClassCastException,
      // not with the missing-view message.
      NKeyBoardTextField etRegisterEmailPassword1 = (NKeyBoardTextField) rootView.findViewById(id);
      if (etRegisterEmailPassword1 == null) {
        break missingId;
      }

      id = R.id.et_register_email_password2;
      NKeyBoardTextField etRegisterEmailPassword2 = (NKeyBoardTextField) rootView.findViewById(id);
      if (etRegisterEmailPassword2 == null) {
        break missingId;
      }

      id = R.id.et_send_email_name;
      ClearEditText etSendEmailName = (ClearEditText) rootView.findViewById(id);
      if (etSendEmailName == null) {
        break missingId;
      }

      id = R.id.im_delete2;
      ImageView imDelete2 = (ImageView) rootView.findViewById(id);
      if (imDelete2 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = (ImageView) rootView.findViewById(id);
      if (ivErrorinfo == null) {
        break missingId;
      }

      // Missing this keyboard view aborts the bind just as a missing text field would; no view is
      // treated as optional.
      id = R.id.keyboardview1;
      KeyboardView keyboardview1 = (KeyboardView) rootView.findViewById(id);
      if (keyboardview1 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it contributes no id to the error message.
      LinearLayout llRigisterEmaill = (LinearLayout) rootView;

      id = R.id.sl_center;
      ScrollView slCenter = (ScrollView) rootView.findViewById(id);
      if (slCenter == null) {
        break missingId;
      }

      id = R.id.tv_email_code;
      TextView tvEmailCode = (TextView) rootView.findViewById(id);
      if (tvEmailCode == null) {
        break missingId;
      }

      id = R.id.tv_register_email_password1;
      TextView tvRegisterEmailPassword1 = (TextView) rootView.findViewById(id);
      if (tvRegisterEmailPassword1 == null) {
        break missingId;
      }

      id = R.id.tv_register_email_password2;
      TextView tvRegisterEmailPassword2 = (TextView) rootView.findViewById(id);
      if (tvRegisterEmailPassword2 == null) {
        break missingId;
      }

      id = R.id.tv_send_email_code_err;
      TextView tvSendEmailCodeErr = (TextView) rootView.findViewById(id);
      if (tvSendEmailCodeErr == null) {
        break missingId;
      }

      id = R.id.tv_send_email_name;
      TextView tvSendEmailName = (TextView) rootView.findViewById(id);
      if (tvSendEmailName == null) {
        break missingId;
      }

      id = R.id.tv_type_regis;
      TextView tvTypeRegis = (TextView) rootView.findViewById(id);
      if (tvTypeRegis == null) {
        break missingId;
      }

      // All seventeen lookups have succeeded here, and the root appears twice, as rootView and as
      // llRigisterEmaill.
      return new ActivityRegisterEmallBinding((LinearLayout) rootView, btEmailSend, btEmallVerify,
          etEmailAuthCode, etRegisterEmailPassword1, etRegisterEmailPassword2, etSendEmailName,
          imDelete2, ivDelete, ivErrorinfo, keyboardview1, llRigisterEmaill, slCenter, tvEmailCode,
          tvRegisterEmailPassword1, tvRegisterEmailPassword2, tvSendEmailCodeErr, tvSendEmailName,
          tvTypeRegis);
    }
    // For example, if tv_send_email_code_err is absent, the message ends with a name in the form
    // package:id/tv_send_email_code_err.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the first password-recovery screen: the mail input, submit
 * button, error icon and text, and two captions. Callers obtain an instance through bind, or
 * through inflate, which builds activity_forgot_pwd and passes the root to bind. bind checks each
 * required child and throws on the first one it cannot find, so a returned binding is always fully
 * populated. getRoot exposes the top-level LinearLayout, which is also published as llForgotPwd.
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

public final class ActivityForgotPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btForgotSubmit;

  @NonNull
  public final ClearEditText etForgotMail;

  @NonNull
  public final ImageView ivForgotErrorinfo;

  /**
   * Holds the root view itself; it is never looked up by ID.
   */
  @NonNull
  public final LinearLayout llForgotPwd;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvForgotError;

  @NonNull
  public final TextView tvTypeFind;

  private ActivityForgotPwdBinding(@NonNull LinearLayout rootView,
      @NonNull Button btForgotSubmit, @NonNull ClearEditText etForgotMail,
      @NonNull ImageView ivForgotErrorinfo, @NonNull LinearLayout llForgotPwd,
      @NonNull TextView tvEmail, @NonNull TextView tvForgotError, @NonNull TextView tvTypeFind) {
    this.rootView = rootView;
    this.btForgotSubmit = btForgotSubmit;
    this.etForgotMail = etForgotMail;
    this.ivForgotErrorinfo = ivForgotErrorinfo;
    this.llForgotPwd = llForgotPwd;
    this.tvEmail = tvEmail;
    this.tvForgotError = tvForgotError;
    this.tvTypeFind = tvTypeFind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root; nothing is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, affects only layout params here; attaching happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPwdBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means one lookup returned null; id then still holds that
    // lookup's ID for the message.
    missingId: {
      // For example, if tv_email is missing, the submit button, mail field and error icon are
      // found first, id stops at R.id.tv_email, and the later captions are not searched.
      id = R.id.bt_forgot_submit;
      Button btForgotSubmit = rootView.findViewById(id);
      if (btForgotSubmit == null) {
        break missingId;
      }

      id = R.id.et_forgot_mail;
      ClearEditText etForgotMail = rootView.findViewById(id);
      if (etForgotMail == null) {
        break missingId;
      }

      id = R.id.iv_forgot_errorinfo;
      ImageView ivForgotErrorinfo = rootView.findViewById(id);
      if (ivForgotErrorinfo == null) {
        break missingId;
      }

      // The cast of the root stands in for a lookup and throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout llForgotPwd = (LinearLayout) rootView;

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_forgot_error;
      TextView tvForgotError = rootView.findViewById(id);
      if (tvForgotError == null) {
        break missingId;
      }

      id = R.id.tv_type_find;
      TextView tvTypeFind = rootView.findViewById(id);
      if (tvTypeFind == null) {
        break missingId;
      }

      // Reached only after all six lookups found their views.
      return new ActivityForgotPwdBinding((LinearLayout) rootView, btForgotSubmit, etForgotMail,
          ivForgotErrorinfo, llForgotPwd, tvEmail, tvForgotError, tvTypeFind);
    }
    // Reports the missing view by its package:type/entry resource name, not its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the account-center layout: four LinearLayout rows, two TextViews and an ImageView, all
 * resolved by id, plus the root LinearLayout, which is exposed as llForgotPwd. inflate builds the
 * tree from R.layout.activity_mine_center and passes its root to bind. bind performs seven lookups
 * and either returns the binding or throws, naming the first missing id. The private root field
 * and llForgotPwd always hold the same object.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityMineCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the view with this id must be an ImageView or one of its subclasses for
   * the cast in bind to succeed.
   */
  @NonNull
  public final ImageView btForgotResend;

  /**
   * Same object as rootView, set from the root by a cast in bind.
   */
  @NonNull
  public final LinearLayout llForgotPwd;

  @NonNull
  public final LinearLayout lyAccountCancel;

  @NonNull
  public final LinearLayout lyEmailConfig;

  @NonNull
  public final LinearLayout lyPasswordConfig;

  @NonNull
  public final LinearLayout lyPhoneConfig;

  @NonNull
  public final TextView tvEmailText;

  @NonNull
  public final TextView tvPhoneText;

  private ActivityMineCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btForgotResend, @NonNull LinearLayout llForgotPwd,
      @NonNull LinearLayout lyAccountCancel, @NonNull LinearLayout lyEmailConfig,
      @NonNull LinearLayout lyPasswordConfig, @NonNull LinearLayout lyPhoneConfig,
      @NonNull TextView tvEmailText, @NonNull TextView tvPhoneText) {
    this.rootView = rootView;
    this.btForgotResend = btForgotResend;
    this.llForgotPwd = llForgotPwd;
    this.lyAccountCancel = lyAccountCancel;
    this.lyEmailConfig = lyEmailConfig;
    this.lyPasswordConfig = lyPasswordConfig;
    this.lyPhoneConfig = lyPhoneConfig;
    this.tvEmailText = tvEmailText;
    this.tvPhoneText = tvPhoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than the parent, which bind
    // requires; a given parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_mine_center, parent, false);
    // addView runs on parent, so passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first; a null result breaks out of this block, so the throw below
    // reports the exact id that was missing.
    missingId: {
      id = R.id.bt_forgot_resend;
      ImageView btForgotResend = rootView.findViewById(id);
      if (btForgotResend == null) {
        break missingId;
      }

      // No id is set and no null check is made here, so the earlier id is unchanged; a root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout llForgotPwd = (LinearLayout) rootView;

      id = R.id.ly_account_cancel;
      LinearLayout lyAccountCancel = rootView.findViewById(id);
      if (lyAccountCancel == null) {
        break missingId;
      }

      id = R.id.ly_email_config;
      LinearLayout lyEmailConfig = rootView.findViewById(id);
      if (lyEmailConfig == null) {
        break missingId;
      }

      id = R.id.ly_password_config;
      LinearLayout lyPasswordConfig = rootView.findViewById(id);
      if (lyPasswordConfig == null) {
        break missingId;
      }

      id = R.id.ly_phone_config;
      LinearLayout lyPhoneConfig = rootView.findViewById(id);
      if (lyPhoneConfig == null) {
        break missingId;
      }

      id = R.id.tv_email_text;
      TextView tvEmailText = rootView.findViewById(id);
      if (tvEmailText == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = rootView.findViewById(id);
      if (tvPhoneText == null) {
        break missingId;
      }

      // llForgotPwd, the already-cast root, is passed both as the root and as the llForgotPwd
      // field, so the root is cast only once.
      return new ActivityMineCenterBinding(llForgotPwd, btForgotResend, llForgotPwd, lyAccountCancel,
          lyEmailConfig, lyPasswordConfig, lyPhoneConfig, tvEmailText, tvPhoneText);
    }
    // For example, a missing ly_phone_config yields a message ending in ":id/ly_phone_config".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

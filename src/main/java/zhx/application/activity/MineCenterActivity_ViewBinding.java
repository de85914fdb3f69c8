/*
 * Connects MineCenterActivity's view fields to views found under a root view, and sends taps on
 * the back image and the password row to the activity's shared onClick. unbind undoes all of it.
 * The constructor must run after the activity's layout is set, because every lookup is required
 * and throws if its id is absent. unbind may run only once per binding.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;

public class MineCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null, the binding counts as cleared.
   */
  private MineCenterActivity target;

  /**
   * Kept so unbind can detach the click listener set on this view.
   */
  private View imTitleBackView;

  private View lyPasswordConfigView;

  public MineCenterActivity_ViewBinding(MineCenterActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MineCenterActivity_ViewBinding(final MineCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_title_back, "field 'imTitleBack' and method 'onClick'");
    target.imTitleBack = Utils.castView(view, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    imTitleBackView = view;
    // Filters rapid repeat taps before forwarding to the activity's single onClick, which tells
    // the two clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tvPhoneText'", TextView.class);
    target.btForgotResend = Utils.findRequiredViewAsType(source, R.id.bt_forgot_resend, "field 'btForgotResend'", ImageView.class);
    target.lyPhoneConfig = Utils.findRequiredViewAsType(source, R.id.ly_phone_config, "field 'lyPhoneConfig'", LinearLayout.class);
    target.tvEmailText = Utils.findRequiredViewAsType(source, R.id.tv_email_text, "field 'tvEmailText'", TextView.class);
    target.lyEmailConfig = Utils.findRequiredViewAsType(source, R.id.ly_email_config, "field 'lyEmailConfig'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_password_config, "field 'lyPasswordConfig' and method 'onClick'");
    target.lyPasswordConfig = Utils.castView(view, R.id.ly_password_config, "field 'lyPasswordConfig'", LinearLayout.class);
    lyPasswordConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llForgotPwd = Utils.findRequiredViewAsType(source, R.id.ll_forgot_pwd, "field 'llForgotPwd'", LinearLayout.class);
    target.lyAccountCancel = Utils.findRequiredViewAsType(source, R.id.ly_account_cancel, "field 'lyAccountCancel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCenterActivity target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imTitleBack = null;
    target.tvPhoneText = null;
    target.btForgotResend = null;
    target.lyPhoneConfig = null;
    target.tvEmailText = null;
    target.lyEmailConfig = null;
    target.lyPasswordConfig = null;
    target.llForgotPwd = null;
    target.lyAccountCancel = null;

    // Removing the listeners stops these views from keeping references into the activity after
    // unbind.
    imTitleBackView.setOnClickListener(null);
    imTitleBackView = null;
    lyPasswordConfigView.setOnClickListener(null);
    lyPasswordConfigView = null;
  }
}

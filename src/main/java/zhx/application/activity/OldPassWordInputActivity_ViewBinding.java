/*
 * Binds OldPassWordInputActivity's annotated fields to views looked up by id, and gives four of
 * them click listeners that forward to the activity's onClick. The constructor fills every field
 * and keeps the clickable views. unbind nulls the fields and detaches those listeners, and it may
 * run only once per binding.
 */
package zhx.application.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdato.safekeyboard.NKeyBoardTextField;

import zhx.application.R;

public class OldPassWordInputActivity_ViewBinding implements Unbinder {
  private OldPassWordInputActivity target;

  /**
   * The four click views are kept here only so unbind can detach their listeners.
   */
  private View imTitleBackClickView;

  private View imTitleMyHomeClickView;

  private View ivDeleteClickView;

  private View btNextClickView;

  public OldPassWordInputActivity_ViewBinding(OldPassWordInputActivity target) {
    // Uses the window decor view as the root, so the content layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OldPassWordInputActivity_ViewBinding(final OldPassWordInputActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.im_title_back, "field 'imTitleBack' and method 'onClick'");
    target.imTitleBack = Utils.castView(view, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    imTitleBackClickView = view;
    // The debouncing listener drops a click that arrives too soon after another one, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_title_myHome, "field 'imTitleMyHome' and method 'onClick'");
    target.imTitleMyHome = Utils.castView(view, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
    imTitleMyHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers use a single lookup-and-cast call and are not kept by the
    // binding.
    target.tvPasswordOld = Utils.findRequiredViewAsType(source, R.id.tv_password_old, "field 'tvPasswordOld'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", NKeyBoardTextField.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivErrorinfo = Utils.findRequiredViewAsType(source, R.id.iv_errorinfo, "field 'ivErrorinfo'", ImageView.class);
    target.tvEditpawError = Utils.findRequiredViewAsType(source, R.id.tv_editpaw_error, "field 'tvEditpawError'", TextView.class);
    target.slCenter = Utils.findRequiredViewAsType(source, R.id.sl_center, "field 'slCenter'", ScrollView.class);
    target.keyboardview1 = Utils.findRequiredViewAsType(source, R.id.keyboardview1, "field 'keyboardview1'", KeyboardView.class);
    target.llEditpassword = Utils.findRequiredViewAsType(source, R.id.ll_editpassword, "field 'llEditpassword'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OldPassWordInputActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.imTitleBack = null;
    target.imTitleMyHome = null;
    target.tvPasswordOld = null;
    target.password = null;
    target.ivDelete = null;
    target.btNext = null;
    target.ivErrorinfo = null;
    target.tvEditpawError = null;
    target.slCenter = null;
    target.keyboardview1 = null;
    target.llEditpassword = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    imTitleBackClickView.setOnClickListener(null);
    imTitleBackClickView = null;
    imTitleMyHomeClickView.setOnClickListener(null);
    imTitleMyHomeClickView = null;
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
    btNextClickView.setOnClickListener(null);
    btNextClickView = null;
  }
}

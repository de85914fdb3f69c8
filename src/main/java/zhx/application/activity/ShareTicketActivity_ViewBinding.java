/*
 * Fills each @BindView field of ShareTicketActivity from a view hierarchy and clears them again on
 * unbind. findRequiredViewAsType fails when an id is missing or has the wrong type, and the quoted
 * field name is used in that failure's message.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public class ShareTicketActivity_ViewBinding implements Unbinder {
  private ShareTicketActivity target;

  public ShareTicketActivity_ViewBinding(ShareTicketActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareTicketActivity_ViewBinding(ShareTicketActivity target, View source) {
    this.target = target;

    target.imTitleBack = Utils.findRequiredViewAsType(source, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    target.imTitleMyHome = Utils.findRequiredViewAsType(source, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
    target.txtvTitle = Utils.findRequiredViewAsType(source, R.id.txtv_title, "field 'txtvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", TitleBar.class);
    target.etInputEmail = Utils.findRequiredViewAsType(source, R.id.et_input_email, "field 'etInputEmail'", EditText.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.tvShareExplain = Utils.findRequiredViewAsType(source, R.id.tv_share_explain, "field 'tvShareExplain'", TextView.class);
    target.llEtEmail = Utils.findRequiredViewAsType(source, R.id.ll_et_email, "field 'llEtEmail'", LinearLayout.class);
    target.llShowResult = Utils.findRequiredViewAsType(source, R.id.ll_show_result, "field 'llShowResult'", LinearLayout.class);
    target.tvShareResult = Utils.findRequiredViewAsType(source, R.id.tv_share_result, "field 'tvShareResult'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareTicketActivity target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated call be detected.
    this.target = null;

    target.imTitleBack = null;
    target.imTitleMyHome = null;
    target.txtvTitle = null;
    target.rlTitle = null;
    target.etInputEmail = null;
    target.btnShare = null;
    target.tvShareExplain = null;
    target.llEtEmail = null;
    target.llShowResult = null;
    target.tvShareResult = null;
  }
}

/*
 * Binds TicketCheckInActivity's view fields to views of a layout through ButterKnife. The
 * constructors look up every id in a source view and assign the results to the activity's fields.
 * unbind sets the same fields back to null. The target reference is the shared state: it is set on
 * construction and cleared on unbind, so unbind can only succeed once per instance.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.layout.TitleBar;
import zhx.application.view.NoScrollListView;

public class TicketCheckInActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is null once unbind has run.
   */
  private TicketCheckInActivity target;

  /**
   * Uses the window's decor view as the source, so every id in the activity's whole view tree can
   * be found.
   */
  public TicketCheckInActivity_ViewBinding(TicketCheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketCheckInActivity_ViewBinding(TicketCheckInActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.imTitleBack = Utils.findRequiredViewAsType(source, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    target.imTitleMyHome = Utils.findRequiredViewAsType(source, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
    target.txtvSupplierTitle = Utils.findRequiredViewAsType(source, R.id.txtv_supplier_title, "field 'txtvSupplierTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", TitleBar.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
    target.ivFlight = Utils.findRequiredViewAsType(source, R.id.iv_flight, "field 'ivFlight'", ImageView.class);
    target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
    target.tvNoFlight = Utils.findRequiredViewAsType(source, R.id.tv_no_flight, "field 'tvNoFlight'", TextView.class);
    target.tvCheckinRecord2 = Utils.findRequiredViewAsType(source, R.id.tv_checkin_record2, "field 'tvCheckinRecord2'", TextView.class);
    target.tvOtherFlight2 = Utils.findRequiredViewAsType(source, R.id.tv_other_flight2, "field 'tvOtherFlight2'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.lvCheckinList = Utils.findRequiredViewAsType(source, R.id.lv_checkin_list, "field 'lvCheckinList'", NoScrollListView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvCheckinRecord = Utils.findRequiredViewAsType(source, R.id.tv_checkin_record, "field 'tvCheckinRecord'", TextView.class);
    target.tvOtherFlight = Utils.findRequiredViewAsType(source, R.id.tv_other_flight, "field 'tvOtherFlight'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llTicketCheckin = Utils.findRequiredViewAsType(source, R.id.ll_ticket_checkin, "field 'llTicketCheckin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TicketCheckInActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above trips even if nulling a field
    // were to fail part-way.
    this.target = null;

    target.imTitleBack = null;
    target.imTitleMyHome = null;
    target.txtvSupplierTitle = null;
    target.rlTitle = null;
    target.tvRules = null;
    target.ivFlight = null;
    target.tvNoMessage = null;
    target.tvNoFlight = null;
    target.tvCheckinRecord2 = null;
    target.tvOtherFlight2 = null;
    target.llNoData = null;
    target.lvCheckinList = null;
    target.llTop = null;
    target.tvCheckinRecord = null;
    target.tvOtherFlight = null;
    target.llBottom = null;
    target.llTicketCheckin = null;
  }
}

/*
 * Assigns each @BindView field of AdditionalServiceActivity by looking up its id in a source view
 * and casting the view to the declared type; unbind clears those fields again. The one-argument
 * constructor uses the window's decor view as the source, so the whole layout is searched.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public class AdditionalServiceActivity_ViewBinding implements Unbinder {
  private AdditionalServiceActivity target;

  public AdditionalServiceActivity_ViewBinding(AdditionalServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdditionalServiceActivity_ViewBinding(AdditionalServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the given field description, if the id is absent or
    // the view has another type.
    target.imTitleBack = Utils.findRequiredViewAsType(source, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    target.imTitleMyHome = Utils.findRequiredViewAsType(source, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
    target.txtvSupplierTitle = Utils.findRequiredViewAsType(source, R.id.txtv_supplier_title, "field 'txtvSupplierTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", TitleBar.class);
    target.trUpgrade = Utils.findRequiredViewAsType(source, R.id.tr_upgrade, "field 'trUpgrade'", TableRow.class);
    target.llAdditionalService = Utils.findRequiredViewAsType(source, R.id.ll_additional_service, "field 'llAdditionalService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdditionalServiceActivity target = this.target;
    // Clearing target makes a second unbind throw instead of quietly nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imTitleBack = null;
    target.imTitleMyHome = null;
    target.txtvSupplierTitle = null;
    target.rlTitle = null;
    target.trUpgrade = null;
    target.llAdditionalService = null;
  }
}

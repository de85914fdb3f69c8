/*
 * Shows the additional-services screen: initView sets the title, hides the home icon and wires the
 * clicks. Back then finishes the screen, and the upgrade row opens UpgradesActivity. The view
 * fields are filled by AdditionalServiceActivity_ViewBinding and must be bound before initView
 * dereferences them.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public class AdditionalServiceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_title)
    TitleBar rlTitle;
    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.txtv_supplier_title)
    TextView txtvSupplierTitle;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.tr_upgrade)
    TableRow trUpgrade;
    @BindView(R.id.ll_additional_service)
    LinearLayout llAdditionalService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
    private void initView() {
        // Home still gets this listener, but onClick has no case for its id, so a click on it does
        // nothing.
        imTitleBack.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
        trUpgrade.setOnClickListener(this);
        txtvSupplierTitle.setText("附加服务");
        imTitleMyHome.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_additional_service;
    }

    @Override
    public void onClick(View v) {
        // Only back and the upgrade row are handled; the upgrade screen starts without finishing
        // this one.
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.tr_upgrade:
                startActivity(new Intent(mContext,UpgradesActivity.class));
                break;
        }
    }
}

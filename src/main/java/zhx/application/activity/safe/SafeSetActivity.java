/*
 * Shows the security settings layout under a titled toolbar; startSafeSet opens this screen from a
 * given Context.
 */
package zhx.application.activity.safe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;

import zhx.application.R;
import zhx.application.activity.BaseActivity;
import zhx.application.common.utils.toolbar.ToolbarUtils;

/**
 * 安全设置：手势密码开关、修改手势密码、指纹解锁开关。
 * 三个设置项（AirGestureButton、UpdateGestureTextView、AirFingerButton）自己读写设置并打开对应的对话框。
 */
public class SafeSetActivity extends BaseActivity {

    public static void startSafeSet(Context context) {
        context.startActivity(new Intent(context, SafeSetActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the toolbar's title text once the base class has finished creating the screen.
        ToolbarUtils.setToolBar(this, "安全设置");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Registering the toolbar as the title bar lets ImmersionBar keep it clear of the status
        // bar; this runs after the base class's own immersion setup.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
    }
}

/*
 * Shows the app's version screen: onBindView titles the bar, makes it transparent over a
 * background image, adds a right-side home button, shows "Ver " plus the app's version name, then
 * notifies EventBus subscribers and passes the content area to HelperUtil.addView.
 */
package zhx.application.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import org.greenrobot.eventbus.EventBus;

import zhx.application.R;
import zhx.application.base.ActionBarActivity;
import zhx.application.common.utils.HelperUtil;
import zhx.application.databinding.ActivityAboutUsBinding;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.GlobalConstants;
import zhx.application.util.AppUtil;

public class AboutUsActivity extends ActionBarActivity<ActivityAboutUsBinding> {

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setTitleBarTitle("版本信息");
        titleBarBinding.getRoot().setBackgroundColor(Color.TRANSPARENT);
        rootView.setBackgroundResource(R.drawable.vision_info_bg);
        setTitleBarRightHome();
        viewBinding.tvVersionn.setText("Ver " + AppUtil.getVersionName());
        // Posts an EventCenter carrying the MESSAGEEVENT code and this activity to the default
        // EventBus.
        EventBus.getDefault().post(new EventCenter<>(GlobalConstants.MESSAGEEVENT.intValue(), this));
        HelperUtil.addView(viewBinding.llContent);
    }

    @Override
    protected ActivityAboutUsBinding getViewBinding(LayoutInflater inflater, RelativeLayout rootContainer) {
        // With attachToRoot false, adding the inflated view to rootContainer is left to the
        // caller.
        return ActivityAboutUsBinding.inflate(inflater,rootContainer,false);
    }
}

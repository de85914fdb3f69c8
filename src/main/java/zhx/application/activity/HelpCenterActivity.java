/*
 * Shows the help center screen: a title back icon and ten clickable rows are wired in onCreate to
 * one click handler, which maps each view id to a destination screen. Rows one to seven each
 * record a tracking event and open the same detail screen. They differ only in the category query
 * string and the title they pass as extras. The other rows open a policy screen, a web page for
 * the privacy policy, or a contact screen. The hardware back key is intercepted so it sends the
 * user to the home screen instead of closing this activity.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import zhx.application.R;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SensorsUtils;

public class HelpCenterActivity extends BaseActivity implements View.OnClickListener{
	
	
	/**
	 * The layout must contain the back icon and all ten row ids, because onCreate uses each
	 * findViewById result without a null check.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.activity_help_center;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView im_title_back = (ImageView)findViewById(R.id.im_title_back);
		im_title_back.setOnClickListener(this);
		// The icon gets a listener but is hidden, so on this screen the user leaves with the back
		// key, which onKeyDown handles.
		im_title_back.setVisibility(View.GONE);
		
		LinearLayout ll_help_center1 = (LinearLayout) findViewById(R.id.ll_help_center1);
		ll_help_center1.setOnClickListener(this);
		LinearLayout ll_help_center2= (LinearLayout) findViewById(R.id.ll_help_center2);
		ll_help_center2.setOnClickListener(this);
		LinearLayout ll_help_center3 = (LinearLayout) findViewById(R.id.ll_help_center3);
		ll_help_center3.setOnClickListener(this);
		LinearLayout ll_help_center4 = (LinearLayout) findViewById(R.id.ll_help_center4);
		ll_help_center4.setOnClickListener(this);
		LinearLayout ll_help_center5 = (LinearLayout) findViewById(R.id.ll_help_center5);
		ll_help_center5.setOnClickListener(this);
		LinearLayout ll_help_center6 = (LinearLayout) findViewById(R.id.ll_help_center6);
		ll_help_center6.setOnClickListener(this);
		LinearLayout ll_help_center7 = (LinearLayout) findViewById(R.id.ll_help_center7);
		ll_help_center7.setOnClickListener(this);
		LinearLayout ll_help_center8 =  (LinearLayout) findViewById(R.id.ll_help_center8);
		ll_help_center8.setOnClickListener(this);
		LinearLayout ll_help_center9 =  (LinearLayout) findViewById(R.id.ll_help_center9);
		ll_help_center9.setOnClickListener(this);
		LinearLayout ll_help_center10 =  (LinearLayout) findViewById(R.id.ll_help_center10);
		ll_help_center10.setOnClickListener(this);
		
	}



	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  

		// Only the back key is intercepted; every other key falls through to the default handling
		// below.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// 返回键回到桌面而不是关闭页面
			Intent intent=new Intent();
			intent.setAction(Intent.ACTION_MAIN);
			// ACTION_MAIN with CATEGORY_HOME resolves to the launcher, so this activity is moved
			// behind it rather than finished.
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);     
			// Returning true consumes the event, so the default back handling, which would close
			// the activity, never runs.
			return true;  
		} else{
			return super.onKeyDown(keyCode, event);
		}
	}
	@Override
	public void onClick(View v) {
		// One Intent is built per click; an id not in the switch leaves it unused and starts
		// nothing.
		Intent intent=new Intent();
		switch (v.getId()) {
		case R.id.im_title_back:
			finish();
			break;
		case R.id.ll_help_center1:   //最新公告 
			// The arguments are the page name, then the row label twice.
			SensorsUtils.setButtonClickEvent("帮助中心页","最新公告","最新公告");
			intent.setClass(this, HelpCenterDetailActivity.class);
			// Category is passed as a query-string fragment, not a bare number: row 3 sends
			// "?category=3", and each row N from 1 to 7 sends N.
			intent.putExtra("category", "?category=1");
			intent.putExtra("title","最新公告");
			this.startActivity(intent);
			break;
		case R.id.ll_help_center2:     //购票渠道与方式
			SensorsUtils.setButtonClickEvent("帮助中心页","购票渠道与方式","购票渠道与方式");
			intent.setClass(this, HelpCenterDetailActivity.class);
			intent.putExtra("category", "?category=2");
			intent.putExtra("title","购票渠道与方式");
			this.startActivity(intent);
			break;
		case R.id.ll_help_center3:    //公务机票票价
			SensorsUtils.setButtonClickEvent("帮助中心页","公务机票票价","公务机票票价");
			intent.setClass(this, HelpCenterDetailActivity.class);
			intent.putExtra("category", "?category=3");
			intent.putExtra("title","公务机票票价");
			this.startActivity(intent);
			break;
		case R.id.ll_help_center4:    //退票及行程变更
			SensorsUtils.setButtonClickEvent("帮助中心页","退票及行程变更","退票及行程变更");
			intent.setClass(this, HelpCenterDetailActivity.class);
			intent.putExtra("category", "?category=4");
			intent.putExtra("title","退票及行程变更");
			this.startActivity(intent);
			break;
        case R.id.ll_help_center5:    //公务机票报销
        	SensorsUtils.setButtonClickEvent("帮助中心页","公务机票报销","公务机票报销");
        	intent.setClass(this, HelpCenterDetailActivity.class);
			intent.putExtra("category", "?category=5");
			intent.putExtra("title","公务机票报销");
			this.startActivity(intent);
			break;
        case R.id.ll_help_center6:   //预算单位改革前准备
        	SensorsUtils.setButtonClickEvent("帮助中心页","预算单位改革前准备","预算单位改革前准备");
        	intent.setClass(this, HelpCenterDetailActivity.class);
			intent.putExtra("category", "?category=6");
			intent.putExtra("title","预算单位改革前准备");
			this.startActivity(intent);
			break;
        case R.id.ll_help_center7:  //公务卡
        	SensorsUtils.setButtonClickEvent("帮助中心页","公务卡","公务卡");
        	intent.setClass(this, HelpCenterDetailActivity.class);
			intent.putExtra("category", "?category=7");
			intent.putExtra("title","公务卡");
			this.startActivity(intent);
			break;
        // Rows 8 and 10 record no tracking event and pass no extras.
        case R.id.ll_help_center8:   //政策信息
        	intent.setClass(this, PolicyInformationActivity.class);
			this.startActivity(intent);
			break;
        case R.id.ll_help_center9:   //隐私政策
			intent.setClass(this, WebViewActivity.class);
			// The page URL is read from GlobalConstants.ZCXX() at click time instead of being
			// written here as a literal.
			intent.putExtra("url", GlobalConstants.ZCXX());
			intent.putExtra("title", "隐私政策");
			this.startActivity(intent);
        	break;
        case R.id.ll_help_center10:  //联系我们
        	intent.setClass(this, ContactUsActivity.class);
			this.startActivity(intent);
			break;
		}
	}

}

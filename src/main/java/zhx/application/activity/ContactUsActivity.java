/*
 * Shows fixed customer-service phone, mail and website texts plus the app version, and turns taps
 * on them into a dial screen, a mail composer or an in-app web page. onCreate fills the texts and
 * registers this activity as the one click listener, and onClick dispatches by view id.
 */
package zhx.application.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import zhx.application.R;
import zhx.application.databinding.ActivityContactUsBinding;
import zhx.application.util.AppUtil;
import zhx.application.util.ToastUtil;

/**
 * 帮助中心-联系我们：客服电话、邮箱、网站、版本号。无 extras
 */
public class ContactUsActivity extends BaseActivity implements View.OnClickListener {

    private static final String SERVICE_PHONE = "400-000-0000";
    private static final String SERVICE_MAIL = "service@app.example";
    private static final String WEBSITE = "www.gpticket.org";

    private ActivityContactUsBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding wraps the first child of the content frame, so it must come after
        // super.onCreate; before any layout is set, getChildAt(0) returns null.
        binding = ActivityContactUsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Title-bar buttons may be missing from this layout, hence the null checks; when present
        // they share onClick with the contact rows.
        View back = findViewById(R.id.im_title_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        View home = findViewById(R.id.im_title_myHome);
        if (home != null) {
            home.setOnClickListener(this);
        }
        binding.tvIndexPicsTitle.setText("联系我们");
        binding.llIndexPicsLinkError.setVisibility(View.GONE);
        binding.phoneTxt.setText(SERVICE_PHONE);
        binding.mailTxt.setText(SERVICE_MAIL);
        binding.wwwGpticketOrg.setText(WEBSITE);
        binding.tvVersionn.setText("Ver " + AppUtil.getVersionName());
        binding.phoneTxt.setOnClickListener(this);
        binding.mailTxt.setOnClickListener(this);
        binding.wwwGpticketOrg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.phone_txt:
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed; without a dialer app the ActivityNotFoundException
                    // becomes a toast instead of a crash.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE)));
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showShort(this, "未找到拨号应用");
                }
                break;
            case R.id.mail_txt:
                try {
                    // ACTION_SENDTO with a mailto URI offers only apps that handle mail, and the
                    // same catch shows a toast when none exists.
                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SERVICE_MAIL)));
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showShort(this, "未找到邮件应用");
                }
                break;
            case R.id.www_gpticket_org:
                // The site opens in the app's own WebViewActivity, and the scheme is added here
                // because WEBSITE holds only the bare host.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "http://" + WEBSITE);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}

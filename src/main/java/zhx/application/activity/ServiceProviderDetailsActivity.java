/*
 * Shows one service provider's details (name, type label, overall score with stars, address, phone
 * and per-item scores), fetched by a POST each time the page resumes. The query key comes from the
 * gpCode extra or, failing that, the id extra, while the provider code needed for an evaluation
 * comes from that extra or from the query result. The evaluate button stores the code in the
 * shared ServiceLoginResponse instance and either opens the evaluation page or shows a quick-login
 * dialog; onResume closes that dialog once login is detected and queries again so new scores
 * appear.
 */
package zhx.application.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.serviceproviders.ServiceEvaluateResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.databinding.ActivityServiceProviderDetailsBinding;
import zhx.application.databinding.ItemServiceContentBinding;
import zhx.application.databinding.ItemServiceContentChildBinding;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.ServiceLoginDialog;

/**
 * 服务商详情。extras：id（服务商列表中的编号）或 gpCode（服务商代码，评价后进入）。
 * “我要评价”：已登录或已快捷登录时进入评价页，否则先快捷登录（目标 9 = 评价页）。
 */
public class ServiceProviderDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityServiceProviderDetailsBinding binding;
    /** 查询用的服务商代码或编号 */
    private String mProviderKey;
    /** 服务商代码（查询结果） */
    private String mGpCode;
    private ServiceLoginDialog mServiceLoginDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_provider_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityServiceProviderDetailsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        View back = findViewById(R.id.im_title_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        View home = findViewById(R.id.im_title_myHome);
        if (home != null) {
            home.setOnClickListener(this);
        }
        binding.evaluateButton.setText("我要评价");
        binding.evaluateButton.setOnClickListener(this);
        binding.phoneText.setOnClickListener(this);
        // 服务商数据里没有销量与年限等级
        binding.saleLevelImage.setVisibility(View.GONE);
        binding.saleLevelText.setVisibility(View.GONE);
        binding.yearLevelImage.setVisibility(View.GONE);
        binding.yearLevelText.setVisibility(View.GONE);

        mGpCode = getIntent().getStringExtra("gpCode");
        // A non-empty gpCode wins, otherwise the list's id is used; either value is sent as gpCode
        // in the query.
        mProviderKey = TextUtils.isEmpty(mGpCode) ? getIntent().getStringExtra("id") : mGpCode;
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate, so the first detail query also starts here.
        super.onResume();
        // Closes a quick-login dialog still open when the page comes back after a login succeeded.
        if (mServiceLoginDialog != null && mServiceLoginDialog.isShowing() && isLogin()) {
            mServiceLoginDialog.dismiss();
        }
        // 评价后返回本页时重新查询评分
        searchDetail();
    }

    /**
     * Either a stored username or a quick login on the shared instance is enough to go straight to
     * the evaluation page.
     */
    private boolean isLogin() {
        String userName = SharedPrefUtils.getString(this, "username", null);
        return !TextUtils.isEmpty(userName) || ServiceLoginResponse.getInstance().isFastLogin();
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
            case R.id.phone_text:
                Intent dial = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the shown number filled in, so no call
                // permission is needed.
                dial.setData(Uri.parse("tel:" + binding.phoneText.getText().toString().trim()));
                // A device without a dialer gets a toast instead of a crash.
                try {
                    startActivity(dial);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showShort(this, "未找到拨号应用");
                }
                break;
            case R.id.evaluate_button:
                // Until a code is known, from the extra or from a detail response, the button does
                // nothing; a page opened by id can evaluate only after its query returns.
                if (TextUtils.isEmpty(mGpCode)) {
                    return;
                }
                // 评价页从这里取服务商；from = 1：评价成功后直接回到本页
                ServiceLoginResponse.getInstance().setGpCode(mGpCode);
                ServiceLoginResponse.getInstance().setFrom(1);
                if (isLogin()) {
                    startActivity(new Intent(this, ServiceProviderEvaluateActivity.class));
                } else {
                    mServiceLoginDialog = new ServiceLoginDialog(mContext);
                    mServiceLoginDialog.setTargetActivity(9);
                    mServiceLoginDialog.setmNoticeText("评价服务商需要登录，请使用手机号快捷登录");
                    mServiceLoginDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 服务商详情
     */
    private void searchDetail() {
        final String url = GlobalConstants.SERVICE_PROVIDER_EVALUATION();
        String token = SharedPrefUtils.getString(this, "DeviceToken", "");
        // The request is skipped silently when the stored token is not exactly 32 characters or
        // there is no key, leaving the page fields as they are.
        if (token == null || token.length() != 32 || TextUtils.isEmpty(mProviderKey)) {
            return;
        }
        // The loading view is keyed by the url, which is also the request tag.
        showCancelLoading(url);
        Map<String, String> params = new HashMap<>();
        // The body is a JSON object with the single field gpCode.
        params.put("gpCode", mProviderKey);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", token)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new JSONObject(params).toString())
                .tag(url)
                .build()
                .execute(new BeanCallBack<ServiceEvaluateResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            // The error message is parsed as JSON; a toast appears only for code
                            // "500072" or when parsing throws, and other errors just close the
                            // loading view.
                            ErrorMessage error = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                            if (error != null && "500072".equalsIgnoreCase(error.getCode())) {
                                ToastUtil.showShort(ServiceProviderDetailsActivity.this, "查询服务商详情失败，请重试");
                            }
                        } catch (Exception ex) {
                            ToastUtil.showShort(ServiceProviderDetailsActivity.this, "查询服务商详情失败，请重试");
                        }
                    }

                    @Override
                    public void onResponse(ServiceEvaluateResponse response, int id) {
                        dismissLoadingDialog();
                        if (response != null) {
                            showDetail(response);
                        }
                    }
                });
    }

    private void showDetail(ServiceEvaluateResponse response) {
        // Keeps the earlier code when the response has none, so a code supplied by the extra is
        // not wiped by an empty field.
        if (!TextUtils.isEmpty(response.getGpCode())) {
            mGpCode = response.getGpCode();
        }
        binding.tvPlaceName.setText(response.getName());
        // 服务商类型  0:代售点；1:互联网代售点
        if ("0".equals(response.getType())) {
            // Any type other than "0", including null, shows the internet-sales label instead.
            binding.agentText.setVisibility(View.VISIBLE);
            binding.sellingText.setVisibility(View.GONE);
        } else {
            binding.agentText.setVisibility(View.GONE);
            binding.sellingText.setVisibility(View.VISIBLE);
        }
        String general = response.getGeneral();
        // With no overall score the text reads 暂无评分 and the stars are zero; otherwise the text
        // goes through string_total_number and the stars get the parsed value.
        if (TextUtils.isEmpty(general)) {
            binding.pointText.setText("暂无评分");
            binding.starBar.setRate(0);
        } else {
            binding.pointText.setText(getString(R.string.string_total_number, general));
            binding.starBar.setRate(parseScore(general));
        }
        if (TextUtils.isEmpty(response.getAddress())) {
            // The address hides with INVISIBLE, keeping its space, whereas the phone below hides
            // with GONE.
            binding.locationText.setVisibility(View.INVISIBLE);
        } else {
            binding.locationText.setVisibility(View.VISIBLE);
            binding.locationText.setText(response.getAddress());
        }
        if (TextUtils.isEmpty(response.getTicketSellerTel())) {
            binding.phoneText.setVisibility(View.GONE);
        } else {
            binding.phoneText.setVisibility(View.VISIBLE);
            binding.phoneText.setText(response.getTicketSellerTel());
        }

        // 各项服务评分
        binding.serviceContentLayout.removeAllViews();
        // The container is emptied just above because showDetail runs on every resume, so each
        // return would otherwise append another copy; with no details it simply stays empty.
        List<ServiceEvaluateResponse.DetailEvaluationBean> details = response.getDetailEvaluation();
        if (details != null && !details.isEmpty()) {
            // One group labelled 服务评价 holds one child row per detail, showing the name, two spaces
            // and the formatted score.
            ItemServiceContentBinding content = ItemServiceContentBinding.inflate(getLayoutInflater(), binding.serviceContentLayout, false);
            content.labelText.setText("服务评价");
            for (ServiceEvaluateResponse.DetailEvaluationBean detail : details) {
                ItemServiceContentChildBinding child = ItemServiceContentChildBinding.inflate(getLayoutInflater(), content.itemLayout, false);
                child.itemText.setText(detail.getName() + "  " + getString(R.string.string_total_number, detail.getScore()));
                child.wenhaoImage.setVisibility(View.GONE);
                content.itemLayout.addView(child.getRoot());
            }
            binding.serviceContentLayout.addView(content.getRoot());
        }
    }

    /**
     * Trims and parses, e.g. " 4.5" gives 4.5; non-numeric text gives 0 instead of throwing.
     */
    private static float parseScore(String score) {
        try {
            return Float.parseFloat(score.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

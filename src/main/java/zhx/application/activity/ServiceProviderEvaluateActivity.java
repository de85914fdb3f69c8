/*
 * Shows one ticket agent's rating summary and lets the user submit a score from 0 to 10 with
 * optional tags. On creation it reads the provider code from the login singleton and sends two
 * POST requests. One fills the name, address, phone, rank change, lead rate and radar chart; the
 * other stores the positive and negative tag lists. Moving the input star bar calls onRateChange,
 * which keeps the score and shows the positive list for scores above 7 and the negative list
 * otherwise, clearing checks on the list it hides. Confirm posts the score, the checked tag names
 * and the user identity; each request is dropped unless the stored device token has exactly 32
 * characters.
 */
package zhx.application.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import zhx.application.R;
import zhx.application.adapter.GridTagAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.serviceproviders.ConfirmEvaluateRequest;
import zhx.application.bean.serviceproviders.PhoneCodeResponse;
import zhx.application.bean.serviceproviders.ProviderTagResponse;
import zhx.application.bean.serviceproviders.ServiceEvaluateResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.RadarView;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

/**
 * 网上代售点-评价
 */

public class ServiceProviderEvaluateActivity extends BaseActivity implements View.OnClickListener, StarRatingView.OnRateChangeListener {

    /**
     * Input bar: its listener, set in initView, is this activity, so every rate change reaches
     * onRateChange and mScore.
     */
    @BindView(R.id.mRatingBar)
    StarRatingView evaluateStarBar;// 评价星星栏
    @BindView(R.id.level_text)
    TextView levelText;
    @BindView(R.id.gridview_tag)
    WrapHeightGridView gridviewTag;
    @BindView(R.id.clear_button)
    Button clearButton;
    @BindView(R.id.other_evaluate_text)
    TextView otherEvaluateText;
    @BindView(R.id.compare_text)
    TextView compareText;
    @BindView(R.id.compare_image)
    ImageView compareImage;
    @BindView(R.id.over_button)
    Button overButton;
    @BindView(R.id.point_text)
    TextView pointText;
    /**
     * Display bar, separate from the input bar, set from the response's general score in
     * resetView.
     */
    @BindView(R.id.starBar)
    StarRatingView starBar;
    @BindView(R.id.radarView)
    RadarView radarView;
    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.tv_place_name)
    TextView tvPlaceName;
    @BindView(R.id.agent_text)
    TextView agentText;
    @BindView(R.id.selling_text)
    TextView sellingText;
    @BindView(R.id.rank_image)
    ImageView rankImage;
    @BindView(R.id.rank_text)
    TextView rankText;
    @BindView(R.id.location_text)
    TextView locationText;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.service_phone_text)
    TextView servicePhoneText;
    /**
     * Created with no list; onRateChange later hands it the perfect list, the imperfect list or
     * null.
     */
    private GridTagAdapter mGridTagAdapter;
    /**
     * Filled only when the tag request succeeds; until then it stays null, so the clear and join
     * loops below run inside try blocks.
     */
    private List<ProviderTagResponse.PerfectBean> mImperfectList;//不完美列表
    private List<ProviderTagResponse.PerfectBean> mPerfectList;//完美列表
    /**
     * Last value from onRateChange; 0 means nothing chosen and blocks confirmEvaluate.
     */
    private int mScore;//评分

    /**
     * Read once in onCreate from the login singleton and reused by every request and by both
     * follow-up screens.
     */
    private String mGpCode;
    private String mName;//服务商名称
    private String mType;// 服务商类型  0:代售点；1:互联网代售点
    /**
     * Kept as the server's string so it can be passed unchanged to the other-evaluations screen.
     */
    private String mGeneral;// 总分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached first; the provider code must be read before searchDetail,
        // because that request puts it in its body.
        initView();
        mGpCode = ServiceLoginResponse.getInstance().getGpCode();
        mGridTagAdapter = new GridTagAdapter(this, null);
        gridviewTag.setAdapter(mGridTagAdapter);
        try {
            // Both requests run at once and their callbacks can arrive in either order; the catch
            // only covers exceptions thrown while the requests are built, not later callback
            // failures.
            searchDetail();
            searchTag();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_button://取消选择
                evaluateStarBar.setRate(0);
                break;
            case R.id.im_title_back://返回上一层
                finish();
                break;
            case R.id.im_title_myHome://回到主页
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.other_evaluate_text://其他用户评价
                Intent intent = new Intent(this, OtherEvalueteActivity.class);
                // The name, general score and type are null until the detail response has arrived
                // through resetView.
                intent.putExtra("gpCode", mGpCode);
                intent.putExtra("name", mName);
                intent.putExtra("general", mGeneral);
                intent.putExtra("type", mType);
                startActivity(intent);
                break;
            case R.id.over_button://确定
                confirmEvaluate();
                break;
            case R.id.phone_text:// 拨打服务商电话
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                // Dials whatever number resetView put in the text view; ACTION_DIAL only opens the
                // dialer and does not place the call.
                intent1.setData(Uri.parse("tel:" + phoneText.getText().toString().trim()));
                try {
                    startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showShort(this, "未找到拨号应用");
                }
                break;
            case R.id.service_phone_text:// 拨打客服电话
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                intent2.setData(Uri.parse("tel:" + servicePhoneText.getText().toString().trim()));
                try {
                    startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showShort(this, "未找到拨号应用");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Must run before any rate change, since the star bar listener is what fills mScore.
     */
    private void initView() {
        phoneText.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
        imTitleBack.setOnClickListener(this);
        overButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        otherEvaluateText.setOnClickListener(this);
        servicePhoneText.setOnClickListener(this);
        evaluateStarBar.setOnRateChangeListener(this);
    }

    /**
     * 服务商详情
     */
    public void searchDetail() {

        final String url = GlobalConstants.SERVICE_PROVIDER_EVALUATION();
        final String token = SharedPrefUtils.getString(this, "DeviceToken", "");

        // A token that is missing or not exactly 32 characters long ends the method silently, with
        // no loading dialog and no message.
        if (token == null || token.length() != 32) {
            return;
        }

        // The URL also tags the request, so the loading dialog and the request share one key.
        showCancelLoading(url);

        Map<String, String> params = new HashMap<>();
        params.put("gpCode", mGpCode);
        // Builds a body with the single field gpCode, for example {"gpCode":"X1"} when mGpCode is
        // X1.
        JSONObject jsonObject = new JSONObject(params);


        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", token)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonObject.toString())
                .tag(url)
                .build()
                .execute(new BeanCallBack<ServiceEvaluateResponse>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // The exception message is parsed as an ErrorMessage; only one specific
                        // code gives a toast, and any parse failure is swallowed by the outer
                        // catch.
                        try {
                            dismissLoadingDialog();
                            String msg = e.getMessage();
                            ErrorMessage data = new Gson().fromJson(msg, ErrorMessage.class);
                            if (null != data && "500072".equalsIgnoreCase(data.getCode())) {
                                ToastUtil.showShort(ServiceProviderEvaluateActivity.this, "查询服务商详情失败，请重试");
                            }
                            e.printStackTrace();
                        } catch (Exception e1) {

                        }

                    }

                    @Override
                    public void onResponse(ServiceEvaluateResponse response, int id) {
                        // Dismissed before the null check, so a null response also closes the
                        // dialog and leaves the views unchanged.
                        dismissLoadingDialog();
                        if (null != response) {
                            resetView(response);
                        }
                    }
                });


    }

    /**
     * 重置数据
     *
     * @param response
     */
    private void resetView(ServiceEvaluateResponse response) {
        tvPlaceName.setText(response.getName());
        String general = response.getGeneral();
        if (!TextUtils.isEmpty(general)) {
            // The general score fills both the text and the display star bar; both are skipped
            // when it is empty.
            pointText.setText(mContext.getString(R.string.string_total_number, general));
            starBar.setRate(Float.valueOf(general));
        }

        // A missing address becomes INVISIBLE and keeps its space, while a missing seller phone
        // becomes GONE and collapses.
        if (TextUtils.isEmpty(response.getAddress())) {
            locationText.setVisibility(View.INVISIBLE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(response.getAddress());
        }

        if (TextUtils.isEmpty(response.getTicketSellerTel())) {
            phoneText.setVisibility(View.GONE);
        } else {
            phoneText.setVisibility(View.VISIBLE);
            phoneText.setText(response.getTicketSellerTel());
        }

        // Stored for the other-evaluations intent in onClick.
        mName = response.getName();
        mType = response.getType();
        mGeneral = response.getGeneral();

        // 服务商类型  0:代售点；1:互联网代售点
        if ("0".equals(response.getType())) {// 传统代售点
            agentText.setVisibility(View.VISIBLE);
            sellingText.setVisibility(View.GONE);
        } else {// 互联网代售点
            agentText.setVisibility(View.GONE);
            sellingText.setVisibility(View.VISIBLE);
        }

        // 排名上升或下降
        int lastRank = 0;// 上次排名
        int currentRank = 0;// 当前排名
        int rankVariable = 0;// 排名

        // A rank that is missing or not a number leaves rankVariable at 0 without stopping the
        // method.
        try {
            lastRank = Integer.valueOf(response.getLastRank());
            currentRank = Integer.valueOf(response.getRank());
            rankVariable = currentRank - lastRank;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only an empty last rank hides the icon; an empty current rank with a last rank present
        // leaves rankVariable 0 and shows the unchanged state.
        if (TextUtils.isEmpty(response.getLastRank())) {// 空
            rankImage.setVisibility(View.INVISIBLE);
            rankText.setText("--");
            rankText.setTextColor(getResources().getColor(R.color.color_999999));

        } else {// 有值
            rankImage.setVisibility(View.VISIBLE);
            // A larger rank number is a worse place: last 3 and current 5 give 2, shown as a fall
            // of 2 in green.
            if (rankVariable > 0) {// 下降
                rankImage.setImageResource(R.drawable.ranking_down);

                //设置字体颜色为绿，并带箭头图标
                rankText.setTextColor(getResources().getColor(R.color.color_41C400));
                rankText.setText(String.format(getString(R.string.ranking_down), (rankVariable)));

            } else if (rankVariable == 0) {// 持平

                rankImage.setImageResource(R.drawable.ranking_invariant);
                rankText.setText(getString(R.string.ranking_invariant));
                //设置字体颜色为黄
                rankText.setTextColor(getResources().getColor(R.color.color_FFBD00));

            } else if (rankVariable < 0) {// 上升

                rankImage.setImageResource(R.drawable.ranking_up);
                rankText.setText(String.format(getString(R.string.ranking_up), (-rankVariable)));
                //设置字体颜色为红
                rankText.setTextColor(getResources().getColor(R.color.color_ff3300));
            }
        }

        // The lead rate is shown as given, for example 80 becomes 高于80%; a null value prints as
        // null.
        compareText.setText("高于" + response.getLeadRate() + "%");


        radarView.setDataList(response.getDetailEvaluation());

    }

    /**
     * 标签列表查询
     */
    public void searchTag() {

        // Uses the same 32-character token rule but shows no loading dialog, so the tag list loads
        // in the background.
        final String url = GlobalConstants.SERVICE_PROVIDER_TAG();
        final String token = SharedPrefUtils.getString(this, "DeviceToken", "");

        if (token == null || token.length() != 32) {
            return;
        }

        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", token)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(" ")
                .tag(url)
                .build()
                .execute(new BeanCallBack<ProviderTagResponse>() {

                    @Override
                    public void onResponse(ProviderTagResponse response, int id) {
                        // Lists are only replaced on success; a failed request leaves them null,
                        // and onError ignores it.
                        if (null != response) {
                            mImperfectList = response.getImperfect();
                            mPerfectList = response.getPerfect();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                });


    }

    /**
     * 确认评分
     */
    public void confirmEvaluate() {


        // A score of 0 means no star is chosen, so the user is told to pick a score and nothing is
        // sent.
        if (mScore == 0) {
            ToastUtil.showLong(this, "请选择评分后提交");
            return;
        }

        final String url = GlobalConstants.SERVICE_ADD_MY_EVALUATION();
        final String token = SharedPrefUtils.getString(this, "DeviceToken", "");
        String tags = "";

        // This token check follows the score check, so a bad token after a valid score also
        // returns without feedback.
        if (token == null || token.length() != 32) {
            return;
        }
        ConfirmEvaluateRequest request = new ConfirmEvaluateRequest();
        request.setGpCode(mGpCode);
        request.setScore(String.valueOf(mScore));
        try {
            // The threshold 7 matches onRateChange, so the tags joined here come from the same
            // list the grid shows: 8 to 10 use perfect, 1 to 7 use imperfect.
            if (mScore > 7) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < mPerfectList.size(); i++) {

                    if (mPerfectList.get(i).isCheck()) {
                        // Joins checked names with commas and no trailing comma; checked A and C
                        // with B unchecked give A,C.
                        if (sb.length() != 0) {
                            sb.append(",");
                            sb.append(mPerfectList.get(i).getName());
                        } else {
                            sb.append(mPerfectList.get(i).getName());
                        }
                    }
                }
                tags = sb.toString();
            } else {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < mImperfectList.size(); i++) {

                    if (mImperfectList.get(i).isCheck()) {
                        if (sb.length() != 0) {
                            sb.append(",");
                            sb.append(mImperfectList.get(i).getName());
                        } else {
                            sb.append(mImperfectList.get(i).getName());
                        }
                    }
                }
                tags = sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the list was null, the catch above leaves tags as set at the start.
        request.setTags(tags);
        //用户名
        String userName = SharedPrefUtils.getString(this, "username", null);
        // A stored username sends userType "1"; otherwise the phone from the login singleton is
        // sent with userType "0".
        if (!TextUtils.isEmpty(userName)) {
            request.setUserName(userName);
            request.setUserType("1");
        } else {
            request.setUserName(ServiceLoginResponse.getInstance().getPhone());
            request.setUserType("0");
        }

        String json = new Gson().toJson(request);

        showCancelLoading(url);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", token)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .tag(url)
                .build()
                .execute(new BeanCallBack<PhoneCodeResponse>() {

                    @Override
                    public void onResponse(PhoneCodeResponse response, int id) {
                        dismissLoadingDialog();
                        if (null != response) {
                            // Only result code "0" is success; any other code shows the server's
                            // resultMsg and keeps the screen open.
                            if ("0".equals(response.getResultCode())) {
                                ToastUtil.showLong(ServiceProviderEvaluateActivity.this, "评价成功！");
                                // A from value of 1 just closes this screen; any other value opens
                                // the provider details for the same code before closing.
                                if (1 == ServiceLoginResponse.getInstance().getFrom()) {
                                    finish();
                                } else {
                                    Intent intent = new Intent(ServiceProviderEvaluateActivity.this, ServiceProviderDetailsActivity.class);
                                    intent.putExtra("gpCode", mGpCode);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                ToastUtil.showLong(ServiceProviderEvaluateActivity.this, response.getResultMsg());
                            }
                        } else {
                            ToastUtil.showLong(ServiceProviderEvaluateActivity.this, "评价失败！");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        ToastUtil.showLong(ServiceProviderEvaluateActivity.this, "评价失败！");
                    }

                });


    }


    @Override
    public void onRateChange(int rate) {
        // Stored first, so confirmEvaluate sees the latest score even before the labels change.
        mScore = rate;

        // Labels cover 0, 1 to 2, 3 to 7, 8 to 9 and 10; any other value keeps the previous label.
        if (rate == 0) {
            levelText.setText("您对服务商的服务满意吗？");
        } else if (rate >= 1 && rate <= 2) {
            levelText.setText("不满意，服务差");
        } else if (rate >= 3 && rate <= 7) {
            levelText.setText("比较一般，需要改进");
        } else if (rate >= 8 && rate <= 9) {
            levelText.setText("比较满意，服务不错");
        } else if (rate == 10) {
            levelText.setText("非常满意，非常棒");
        }

        // Zero clears both lists and empties the grid, so no checked tag survives a reset.
        if (rate == 0) {
            clearPerFectChecked();
            clearImperfectChecked();
            mGridTagAdapter.updateList(null);
        } else if (rate > 7) {
            clearImperfectChecked();
            mGridTagAdapter.updateList(mPerfectList);
        } else {
            clearPerFectChecked();
            mGridTagAdapter.updateList(mImperfectList);
        }


    }

    /**
     * Does nothing useful while the list is null; the resulting exception is caught and printed.
     */
    private void clearPerFectChecked() {
        try {
            for (int i = 0; i < mPerfectList.size(); i++) {
                mPerfectList.get(i).setCheck(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearImperfectChecked() {
        try {
            for (int i = 0; i < mImperfectList.size(); i++) {
                mImperfectList.get(i).setCheck(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        // The layout that holds every view bound in the fields above.
        return R.layout.activity_service_evaluate;
    }
}

/*
 * Shows the refund, change and endorsement rules, plus baggage details and airline remarks, for
 * one cabin class passed in the intent. startProductRules picks the screen: when structured refund
 * or reissue lists exist it sends the whole ClassInfoBean here, otherwise it sends plain rule text
 * to RuleActivity. initViewInfo inflates one titled section per rule type into ll_rule_info, each
 * holding one time/fee row per bean. It then hides the baggage and remark blocks whose text is
 * empty.
 */
package zhx.application.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.flightsearch.BaggageBean;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.RefundsBean;
import zhx.application.bean.flightsearch.ReissuesBean;
import zhx.application.util.HtmlUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.MapUtils;
import zhx.application.util.TextUtils;

public class ProductRulesActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack, mIvHome;
    private TextView mTxtvTitle;

    /**
     * Intent extra key shared by startProductRules and initViewInfo; the screen expects a
     * ClassInfoBean stored under it.
     */
    private final static String KEY_FLIGHT_INFO = "flightInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mTxtvTitle = (TextView) findViewById(R.id.txtv_rules_title);
        mTxtvTitle.setText(R.string.string_product_rule);

        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);

        initViewInfo();
    }

    private void initViewInfo() {
        // Opening the screen without this extra leaves classInfoBean null, which fails on the next
        // line, so launch it through startProductRules.
        ClassInfoBean classInfoBean = (ClassInfoBean) getIntent().getSerializableExtra(KEY_FLIGHT_INFO);
        List<RefundsBean> refundsInfo = classInfoBean.getRefunds();
        List<ReissuesBean> reissuesInfo = classInfoBean.getReissues();
        BaggageBean baggageInfo = classInfoBean.getBaggage();
        String moreInfo = classInfoBean.getCabinRemark();
        String signText = classInfoBean.getEndorsement();

        LinearLayout llRuleInfo = (LinearLayout) findViewById(R.id.ll_rule_info);
        LinearLayout llIntro = (LinearLayout) findViewById(R.id.ll_package_intro);
        ConstraintLayout layoutAmount = (ConstraintLayout) findViewById(R.id.layout_package_amount);
        ConstraintLayout layoutRemark = (ConstraintLayout) findViewById(R.id.layout_package_remark);
        LinearLayout llAirComRemark = (LinearLayout) findViewById(R.id.ll_aircompany_remark);
        //退票详情模块
        if (ListUtils.listHaveData(refundsInfo)) {
            View refundView = LayoutInflater.from(this).inflate(R.layout.include_rule_refund, llRuleInfo, false);
            TextView tvTitle = (TextView) refundView.findViewById(R.id.tv_refund_title);
            LinearLayout llDetail = (LinearLayout) refundView.findViewById(R.id.ll_detail_info);
            tvTitle.setText("退票手续费");
            String fee = "";
            for (final RefundsBean refundsBean : refundsInfo) {
                // When applyrefund is "Y" the row shows the fixed charge, wrapped in "￥" and "/人"
                // only if it contains a digit: "50" becomes "￥50/人", while text without digits is
                // shown as is. Any other flag shows "不可退票".
                if (TextUtils.equals(refundsBean.getApplyrefund(), "Y")) {
                    fee = refundsBean.getRefundfixedcharge();
                    if (TextUtils.hasDigit(fee))
                        fee = "￥" + fee + "/人";
                } else {
                    fee = "不可退票";
                }
                View timePriceView = LayoutInflater.from(this).inflate(R.layout.include_refund_time_price, llDetail, false);
                TextView tvTime = (TextView) timePriceView.findViewById(R.id.tv_refund_first_time);
                TextView tvPrice = (TextView) timePriceView.findViewById(R.id.tv_refund_first_price);
                tvTime.setText(refundsBean.getRefundflightdateblock());
                tvPrice.setText(fee);
                llDetail.addView(timePriceView);
            }
            llRuleInfo.addView(refundView);
        }

        //变更详情模块
        if (ListUtils.listHaveData(reissuesInfo)) {
            View changeView = LayoutInflater.from(this).inflate(R.layout.include_rule_refund, llRuleInfo, false);
            TextView tvTitle = (TextView) changeView.findViewById(R.id.tv_refund_title);
            LinearLayout llDetail = (LinearLayout) changeView.findViewById(R.id.ll_detail_info);
            tvTitle.setText("变更手续费");
            String fee = "";
            for (final ReissuesBean reissuesBean : reissuesInfo) {
                if (TextUtils.equals(reissuesBean.getApplyreissue(), "Y")) {
                    fee = reissuesBean.getReissuefixedcharge();
                    if (TextUtils.hasDigit(fee))
                        fee = "￥" + fee + "/人";
                } else {
                    fee = "不可变更";
                }
                View timePriceView = LayoutInflater.from(this).inflate(R.layout.include_refund_time_price, llDetail, false);
                TextView tvTime = (TextView) timePriceView.findViewById(R.id.tv_refund_first_time);
                TextView tvPrice = (TextView) timePriceView.findViewById(R.id.tv_refund_first_price);
                tvTime.setText(reissuesBean.getReissueflightdateblock());
                tvPrice.setText(fee);
                llDetail.addView(timePriceView);
            }
            llRuleInfo.addView(changeView);
        }

        //签转条件模块
        View signTextView = LayoutInflater.from(this).inflate(R.layout.include_rule_refund, llRuleInfo, false);
        TextView tvTitle = (TextView) signTextView.findViewById(R.id.tv_refund_title);
        LinearLayout llDetail = (LinearLayout) signTextView.findViewById(R.id.ll_detail_info);
        tvTitle.setText("签转条件");
        View textInfoView = LayoutInflater.from(this).inflate(R.layout.include_change_text, llDetail, false);
        TextView tvText = (TextView) textInfoView.findViewById(R.id.tv_change_text);
        tvText.setText(signText);
        llDetail.addView(textInfoView);
        llRuleInfo.addView(signTextView);

        //行程及行李信息模块
        TextView tvTripInfo = (TextView) findViewById(R.id.tv_trip_info);
        TextView tvExtraOne = (TextView) findViewById(R.id.tv_extra_one);
        TextView tvExtraTwo = (TextView) findViewById(R.id.tv_extra_two);
        TextView tvExtraRemark = (TextView) findViewById(R.id.tv_extra_remark_info);
        TextView tvAirComRemark = (TextView) findViewById(R.id.tv_aircom_remark);
        String flightInfo = classInfoBean.getDepPortZhName() + "-" + classInfoBean.getArrPortZhName();
        // The route "depName-arrName", the cabin label and the cabin name fill the
        // string_flight_cabin format, and the result is rendered as HTML.
        tvTripInfo.setText(HtmlUtil.fromHtml(String.format((getString(R.string.string_flight_cabin)), flightInfo, classInfoBean.getLabel(), classInfoBean.getName())));
        String luggageInfo = "";
        String carryOnInfo = "";
        String extraInfo = "";
        // With no baggage bean all three strings stay empty, so the first check below hides the
        // whole intro block.
        if(baggageInfo != null) {
            luggageInfo = baggageInfo.getShipment();
            carryOnInfo = baggageInfo.getHand();
            extraInfo = baggageInfo.getBaggageRemark();
            tvExtraOne.setText(carryOnInfo);
            tvExtraTwo.setText(luggageInfo);
            tvExtraRemark.setText(extraInfo);
        }
        // The checks run in order. Missing checked-bag text, or missing both carry-on and remark,
        // hides the intro. Otherwise missing carry-on hides only the amount row, and otherwise a
        // missing remark hides only the remark row. For example, checked "20KG", carry-on "" and
        // remark "note" hides the amount row and keeps the remark.
        if (TextUtils.isEmpty(luggageInfo) || (TextUtils.isEmpty(carryOnInfo) && TextUtils.isEmpty(extraInfo))) {
            llIntro.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(luggageInfo) || TextUtils.isEmpty(carryOnInfo)) {
            layoutAmount.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(extraInfo)) {
            layoutRemark.setVisibility(View.GONE);
        }
        tvAirComRemark.setText(MapUtils.getObject(moreInfo));
        //航空公司备注
        if (TextUtils.isEmpty(moreInfo)) {
            llAirComRemark.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                // Opens MainActivity on top without finishing this screen.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 退改签入口
     */
    public static void startProductRules(Context ctx, ClassInfoBean classInfo) {
        // Either list being non-empty is enough to use this screen. RuleActivity receives only the
        // label, the name and the changead/refundad text, not the bean.
        if (ListUtils.listHaveData(classInfo.getRefunds()) || ListUtils.listHaveData(classInfo.getReissues())) {
            Intent intent = new Intent(ctx, ProductRulesActivity.class);
            intent.putExtra(KEY_FLIGHT_INFO, classInfo);
            ctx.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(ctx, RuleActivity.class);
            intent.putExtra("class_label", classInfo.getLabel());
            intent.putExtra("class_name", classInfo.getName());
            intent.putExtra("change_rule", classInfo.getChangead());
            intent.putExtra("refund_rule", classInfo.getRefundad());
            ctx.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_rules;
    }
}

/*
 * Shows the result of a ticket check from a serializable VerifyTicketResultModel passed in by
 * start. onCreate first resolves the views, then reads the model and fills the page in one of two
 * layouts: a success layout with fixed title and status texts and a visible share button, or a
 * failure layout that renders the model's title and content as clickable HTML and hides the
 * success block. The ticket number, cabin and price lines are filled the same way in both cases.
 * The share button opens ShareTicketActivity with a request built from the passenger name and
 * ticket number.
 */
package zhx.application.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.bean.verifyticket.VerifyTicketRequest;
import zhx.application.bean.verifyticket.VerifyTicketResultModel;
import zhx.application.util.HtmlUtil;
import zhx.application.util.TextUtils;

/**
 * 功      能：查验结果页
 */
public class VerifyTicketResultActivity extends BaseActivity {

	/**上一页面传递的数据*/
	private VerifyTicketResultModel model;

	private ImageView	im_title_back,im_title_myHome;
	private TextView tv_title, tv_verify_ticket_result, tv_share,tv_ele_ticket_status;
	private LinearLayout ll_status, ll_success;

	private TextView choose_city_text;//标题完成点击

	private TextView tv_ticket_no,
			tv_seat_level,//舱位等级
			tv_ticket_price,//表面价
			tv_cn_price,//民航发展基金
			tv_yq_price,//燃油附加费
			tv_other_price,//其他税
			tv_total_price,//合计
			tv_insurance_price;//意外险

	/**
	 * The model travels under the key "model" and onCreate reads it back with
	 * getSerializableExtra, so callers must open this page through this method or supply the same
	 * key.
	 */
	public static void start(Context context,  VerifyTicketResultModel model){
		Intent intent = new Intent(context, VerifyTicketResultActivity.class);
		intent.putExtra("model", model);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_verify_ticket_result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before anything else here, because every view field used below stays null until
		// initView looks it up.
		initView();
		tv_title.setText("查验单详情");
		// A missing extra leaves model null, and the first model call below would then throw.
		model = (VerifyTicketResultModel) this.getIntent().getSerializableExtra("model");

		// Both title icons are hidden, so the "完成" text set up below is the page's own close
		// control; it simply finishes the activity.
		im_title_back.setVisibility(View.GONE);
		im_title_myHome.setVisibility(View.GONE);

		choose_city_text.setVisibility(View.VISIBLE);
		choose_city_text.setText("完成");
		choose_city_text.setOnClickListener(v -> finish());


		// On success the status row is right-aligned and the title and status use fixed texts;
		// otherwise the row is left-aligned and both texts come from the model as HTML.
		if(model.isVerifyResult()){
			ll_status.setVisibility(View.VISIBLE);
			ll_success.setVisibility(View.VISIBLE);
			tv_share.setVisibility(View.VISIBLE);
			ll_status.setGravity(Gravity.END);
			tv_verify_ticket_result.setText("政府采购机票查验单");
			tv_ele_ticket_status.setText("查验单验真:公务机票");
		}else{
			ll_status.setVisibility(View.VISIBLE);
			ll_success.setVisibility(View.GONE);
			tv_share.setVisibility(View.GONE);
			ll_status.setGravity(Gravity.START);
			// LinkMovementMethod makes links inside the HTML title respond to taps; without it the
			// link spans would show but do nothing.
			tv_verify_ticket_result.setMovementMethod(LinkMovementMethod.getInstance());
			tv_verify_ticket_result.setText(HtmlUtil.fromHtml(model.getTitle()));

			tv_ele_ticket_status.setMovementMethod(LinkMovementMethod.getInstance());
			tv_ele_ticket_status.setText(HtmlUtil.fromHtml(model.getContent()));
		}
		// These lines run for both outcomes, so the price block is always filled from the model.
		tv_ticket_no.setText(model.getEletktseq());
		tv_seat_level.setText(model.getCarbin() + "舱");
		tv_ticket_price.setText("CNY " + TextUtils.priceToString(model.getTicketPrice()));
		tv_cn_price.setText("CN " + TextUtils.priceToString(model.getDelFound()));
		tv_yq_price.setText("YQ " + TextUtils.priceToString(model.getFuelSurcharge()));
		// Zero or negative tax is shown as "无" instead of an amount; for example 0 gives "无" and
		// 50 gives "CNY " followed by priceToString(50).
		if (model.getOtherTax() <= 0) {
			tv_other_price.setText("无");
		} else {
			tv_other_price.setText("CNY " + TextUtils.priceToString(model.getOtherTax()));
		}
		tv_total_price.setText("CNY " + TextUtils.priceToString(model.getTotalPrice()));
		// Insurance follows the same rule as the other tax: a value of 0 or less shows "无".
		if (model.getInsurance() <= 0) {
			tv_insurance_price.setText("无");
		} else {
			tv_insurance_price.setText("CNY " + TextUtils.priceToString(model.getInsurance()));
		}
		// The listener is set in both branches, but the button is only visible on success. The
		// request carries the passenger name, the ticket number and an empty third value, and it
		// is handed over under "verifyTicketRequest".
		tv_share.setOnClickListener(v -> {
			VerifyTicketRequest verifyTicketRequest = new VerifyTicketRequest(model.getPassengerName(),model.getEletktseq(),"");
			Bundle b = new Bundle();

			b.putSerializable("verifyTicketRequest", verifyTicketRequest);

			startActivity(new Intent(this, ShareTicketActivity.class)
					.putExtras(b)
			);
		});
	}

	/**
	 * Looks up every view that onCreate uses; the layout comes from getLayoutId.
	 */
	private void initView(){
		im_title_back              = (ImageView)this.findViewById(R.id.im_title_back);
		tv_title                   = (TextView)this.findViewById(R.id.tv_title);
		im_title_myHome            = (ImageView)this.findViewById(R.id.im_title_myHome);

		choose_city_text           = (TextView) this.findViewById(R.id.choose_city_text);

		tv_verify_ticket_result    =(TextView)this.findViewById(R.id.tv_verify_ticket_result);
		tv_share    =(TextView)this.findViewById(R.id.tv_share);
		tv_ele_ticket_status    =(TextView)this.findViewById(R.id.tv_ele_ticket_status);
		tv_ticket_no    =(TextView)this.findViewById(R.id.tv_ticket_no);
		tv_seat_level    =(TextView)this.findViewById(R.id.tv_seat_level);
		tv_ticket_price    =(TextView)this.findViewById(R.id.tv_ticket_price);

		tv_cn_price    =(TextView)this.findViewById(R.id.tv_cn_price);
		tv_yq_price    =(TextView)this.findViewById(R.id.tv_yq_price);
		tv_other_price    =(TextView)this.findViewById(R.id.tv_other_price);
		tv_total_price    =(TextView)this.findViewById(R.id.tv_total_price);
		tv_insurance_price    =(TextView)this.findViewById(R.id.tv_insurance_price);

		ll_status =(LinearLayout)this.findViewById(R.id.ll_status);
		ll_success    =(LinearLayout)this.findViewById(R.id.ll_success);
	}

}

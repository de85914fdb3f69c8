/*
 * Shows the outcome of a flight booking. initData reads an order response, ticket details and a
 * single-trip flag from the launching Intent. initView then fills the outbound row, plus the
 * return row for round trips, and the total paid, and initView needs both objects already loaded.
 * A Handler-posted Runnable counts down once per second toward the server's ticketing time limit
 * and is removed in onDestroy. Every click goes through one switch that goes back, goes home,
 * toggles a fee popup, opens order or official-card screens, or places a phone call.
 */
package zhx.application.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import zhx.application.R;
import zhx.application.bean.OrderReusltResponse;
import zhx.application.bean.OrderRsultBean;
import zhx.application.util.ToastUtil;

/**
 * 订票结果页
 */


public class ReserveTicketResultActivity extends BaseActivity implements View.OnClickListener {

    private TextView txtv_order_detail;

    private ImageView mIvBack, mIvHome;
    private TextView mTxtvTitle, mTxtvTicketDetail, txtv_toward_dep_city, txtv_toward_arr_city, txtv_toward_airline_name, txtv_toward_airline_model,
            txtv_toward_airline_date, mTotalPrice;
    private PopupWindow popupWindow;
    private RelativeLayout rl_order_detail_result;
    private LinearLayout ll_towards_travel_view, ll_return_travel_view;
    private TextView txtv_return_dep_city, txtv_return_arr_city, txtv_return_airline_name, txtv_return_airline_model,
            txtv_return_airline_date,txtv_order_num;//订单号
    private TextView txtv_call;
    /**
     * Defaults to false when the extra is absent, which sends initView down the round-trip branch
     * that reads a second flight result.
     */
    private boolean isSingelTrip = false;
    private EditText et_offical_card;//公务卡报销按钮
    private TextView txtv_timer_count_down;

    /**
     * Supplies flight numbers, amounts, the local order number and the ticketing time limit, while
     * ticketInfo supplies cities, airline names and dates.
     */
    private OrderReusltResponse result;//订票请求 订单返回结果 单程或往返或联程
    private OrderRsultBean ticketInfo;
    /**
     * Set by getTimeDuring to 1,800,000 ms (1000 × 60 × 30), i.e. thirty minutes.
     */
    private long chaoshitime;
    /**
     * Milliseconds left until the time limit; the runnable subtracts 1000 on each tick before
     * displaying it.
     */
    private long countdownTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reserve_ticket_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, which dereferences result and ticketInfo straight away.
        initData();
        initView();
    }

    private void initData() {
        // getSerializableExtra yields null when the key is missing, and the cast throws
        // ClassCastException if a different type was stored.
        result = (OrderReusltResponse) getIntent().getSerializableExtra("orderResult");
        ticketInfo = (OrderRsultBean) getIntent().getSerializableExtra("ticketInfo");
        isSingelTrip = getIntent().getBooleanExtra("isSingle", false);
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mTxtvTitle = (TextView) findViewById(R.id.txtv_supplier_title);
        rl_order_detail_result = (RelativeLayout) findViewById(R.id.rl_order_detail_result);
        txtv_order_detail = (TextView) findViewById(R.id.txtv_order_detail);
        mTxtvTicketDetail = (TextView) findViewById(R.id.txtv_order_result_detail);
        et_offical_card = (EditText) findViewById(R.id.et_offical_card);//点击跳转到公务卡界面
        txtv_timer_count_down = (TextView) findViewById(R.id.txtv_timer_count_down);
        mTotalPrice = (TextView) findViewById(R.id.txtv_order_result_price);//共支付
        ll_towards_travel_view = (LinearLayout) findViewById(R.id.ll_towards_travel_view);
        ll_return_travel_view = (LinearLayout) findViewById(R.id.ll_return_travel_view);

        // A single trip shows only the outbound row; the return layout is removed with GONE so it
        // takes no space.
        if (isSingelTrip) {//结果处理
            ll_return_travel_view.setVisibility(View.GONE);
            txtv_toward_dep_city = (TextView) findViewById(R.id.txtv_toward_dep_city);
            txtv_toward_arr_city = (TextView) findViewById(R.id.txtv_toward_arr_city);
            txtv_toward_airline_name = (TextView) findViewById(R.id.txtv_toward_airline_name);
            txtv_toward_airline_model = (TextView) findViewById(R.id.txtv_toward_airline_model);
            txtv_toward_airline_date = (TextView) findViewById(R.id.txtv_toward_airline_date);
            //结果里的信息为了展示  票里为了订票传过去的
            String flightCode = result.getFlightOrderResults().get(0).getFlightNo();

            txtv_toward_dep_city.setText(ticketInfo.getDepTowardsTrip());
            txtv_toward_arr_city.setText(ticketInfo.getArrTowardsTrip());
            // In this branch the airline name comes from ticketInfo, whereas the round-trip branch
            // takes the outbound name from result.getAirline().
            txtv_toward_airline_name.setText(ticketInfo.getTowardsAirPlanName());
            txtv_toward_airline_date.setText(ticketInfo.getTowardsDate());
            txtv_toward_airline_model.setText(flightCode);
            // The total is the first flight result's amount concatenated after the currency sign.
            mTotalPrice.setText("¥" + result.getFlightOrderResults().get(0).getTotalPay());
        } else {
            //五个布局全部进行
            txtv_toward_dep_city = (TextView) findViewById(R.id.txtv_toward_dep_city);
            txtv_toward_arr_city = (TextView) findViewById(R.id.txtv_toward_arr_city);
            txtv_toward_airline_name = (TextView) findViewById(R.id.txtv_toward_airline_name);
            txtv_toward_airline_model = (TextView) findViewById(R.id.txtv_toward_airline_model);
            txtv_toward_airline_date = (TextView) findViewById(R.id.txtv_toward_airline_date);
            //结果里的信息为了展示  票里为了订票传过去的
            String flightCode = result.getFlightOrderResults().get(0).getFlightNo();
            txtv_toward_dep_city.setText(ticketInfo.getDepTowardsTrip());
            txtv_toward_arr_city.setText(ticketInfo.getArrTowardsTrip());
            txtv_toward_airline_name.setText(result.getAirline());
            txtv_toward_airline_date.setText(ticketInfo.getTowardsDate());
            txtv_toward_airline_model.setText(flightCode);

            txtv_return_dep_city = (TextView) findViewById(R.id.txtv_return_dep_city);
            txtv_return_arr_city = (TextView) findViewById(R.id.txtv_return_arr_city);
            txtv_return_airline_name = (TextView) findViewById(R.id.txtv_return_airline_name);
            txtv_return_airline_model = (TextView) findViewById(R.id.txtv_return_airline_model);
            txtv_return_airline_date = (TextView) findViewById(R.id.txtv_return_airline_date);

            // Round trips need at least two flight results; index 1 is the return leg.
            String fightCodeBack = result.getFlightOrderResults().get(1).getFlightNo();
            txtv_return_dep_city.setText(ticketInfo.getDepReturnTrip());
            txtv_return_arr_city.setText(ticketInfo.getArrReturnTrip());
            txtv_return_airline_name.setText(ticketInfo.getReturnAirPlanName());
            txtv_return_airline_model.setText(fightCodeBack);
            txtv_return_airline_date.setText(ticketInfo.getReturnDate());
            // Both legs' amounts are wrapped in BigDecimal and added, e.g. 520 and 310 give ¥830;
            // toPlainString keeps large values out of exponent notation.
            mTotalPrice.setText("¥" + new BigDecimal(result.getFlightOrderResults().get(0).getTotalPay()).add(
                    new BigDecimal(result.getFlightOrderResults().get(1).getTotalPay())).toPlainString());
        }
        txtv_order_num = (TextView) findViewById(R.id.txtv_order_num);
        txtv_call = (TextView) findViewById(R.id.txtv_call);
        //设置监听
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        mTxtvTicketDetail.setOnClickListener(this);
        txtv_order_detail.setOnClickListener(this);
        et_offical_card.setOnClickListener(this);
        txtv_call.setOnClickListener(this);
        //计算时间差值 获取支付倒计时时长并开始倒计时
        getTimeDuring(result.getTicketTimeLimit());
        txtv_order_num.setText(result.getOrderNoLocal());
    }


    /**
     * 实时更新倒计时控件的TV
     */
    Handler handler = new Handler();
    /**
     * Each tick formats the remaining milliseconds as a time value and reposts itself, so it keeps
     * running every second until onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countdownTime -= 1000;
            // Only minutes and seconds are printed, so hours are dropped: 3,700,000 ms (1 h 1 min
            // 40 s) shows as 01:40.
            SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
            String time = timeFormat.format(countdownTime);//毫秒数转化时间
            // The colon becomes the minute character and the seconds character is appended, e.g.
            // "12:05" becomes "12分05秒".
            txtv_timer_count_down.setText(time.replace(":", "分") + "秒");
            txtv_timer_count_down.setTextSize(22);
            // The self-repost is what makes the loop continue; handler is bound to the main
            // thread, so the TextView update runs there.
            handler.postDelayed(this, 1000L);
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the self-reposting loop so the runnable does not keep touching this activity's
        // views after it is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }


    @Override
    /**界面自带监听
     *
     */
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.txtv_order_result_detail://费用详情
                // The same button toggles the popup, dismissing it when shown and building a new
                // one otherwise.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showPopUp(mTxtvTicketDetail);
                }
                break;
            case R.id.txtv_order_detail://订单详情
                // OrderDetailActivity receives the local order number under the key "orderNo".
                startActivity(new Intent(this, OrderDetailActivity.class).putExtra("orderNo", result.getOrderNoLocal()));
                break;
            case R.id.et_offical_card:
                startActivity(new Intent(this, OfficialCardActivity.class));
                break;
            case R.id.txtv_call:
                // ACTION_CALL places the call directly rather than opening the dialer with the
                // number filled in.
                Intent phoneIntent = new Intent("android.intent.action.CALL");
                String phoneUrl = "tel:400-000-0000";
                phoneIntent.setData(Uri.parse(phoneUrl));
                try {
                    // If no activity can handle the call intent, a short toast is shown instead.
                    startActivity(phoneIntent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showShort(this, "未找到拨号应用");
                }
                break;

        }
    }

    /**
     * 弹出布局
     *
     * @param rootViw
     */
    private void showPopUp(View rootViw) {
        LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the popup's root layout params come from the PopupWindow
        // size given below.
        View view = li.inflate(R.layout.pop_order_price, null);
        WindowManager wm = (WindowManager) getSystemService(this.WINDOW_SERVICE);
        // Full display size in pixels is used to make the popup cover the screen.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // Clicking the popup's root layout dismisses it, which acts as tap-anywhere-to-close.
        LinearLayout ll_root_layout = (LinearLayout) view.findViewById(R.id.rl_root_layout);
        ll_root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Height excludes the anchor view's height, e.g. a 1920 px display with a 120 px anchor
        // gives a 1800 px tall popup.
        popupWindow = new PopupWindow(view, width, height - rootViw.getHeight());
        popupWindow.setFocusable(true);//如果不设置 则无法dismiss  焦点能获取
        popupWindow.setOutsideTouchable(true);//点击外部可以消失
        //设置这个背景，点击外部可以消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Placed at the top-left corner of the window that holds the anchor, offset (0, 0).
        popupWindow.showAtLocation(rootViw, Gravity.TOP | Gravity.START, 0, 0);
    }

    /**
     * 计算倒计时的方法
     * 通过时间差
     */
    private void getTimeDuring(String timefromServer) {
        chaoshitime = 1000 * 60 * 30;
        // The server's time limit must match this pattern exactly, or parse throws and no
        // countdown starts.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置时间格式
        Date d1 = null;
        try {
            // Parsed in the device's default time zone, so the server string is read as local
            // time.
            d1 = df.parse(timefromServer);//服务端的出票时限
            Date d2 = new Date();//客户端的时间
            // Difference from the device clock: a limit 25 minutes ahead gives 1,500,000 ms, and a
            // limit already passed gives a negative value.
            countdownTime = d1.getTime() - d2.getTime();
            //开始倒计时
            handler.postDelayed(runnable, 1000);
        } catch (ParseException e) {
            // On a parse failure the runnable is never posted, so the timer text keeps whatever
            // the layout defines.
            e.printStackTrace();
        }
    }

}

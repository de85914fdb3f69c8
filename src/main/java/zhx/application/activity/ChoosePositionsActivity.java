/*
 * Lets the user confirm a cabin and price for a flight that was already chosen, either a round
 * trip passed in as flightsBean1 or a one-way trip passed in as flightsBean2, and then moves on to
 * the order screen. onCreate reads the intent extras and builds the cabin search request. initView
 * then looks up the views, and initData fills in the route cards, cabin labels, price, ticket
 * count and transit tips. The route card builders add any airport or terminal change at a
 * connection to the static message, which the submit button shows for confirmation. Extra cabins
 * come from retrieveFlightData, and every purchase path ends in submitPriceData.
 */
package zhx.application.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.AirTicketsReservationAdapter;
import zhx.application.bean.TransitTipsBean;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.bean.flight.DepartureFlightResponseV2;
import zhx.application.bean.flight.DesFlightResponse;
import zhx.application.bean.flight.PostionRequest;
import zhx.application.bean.flight.PostionResopnse;
import zhx.application.bean.flight.PriceRequest;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.databinding.ViewFlightRoutesBinding;
import zhx.application.databinding.ViewTransitFlightRoutesBinding;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.global.MyApplication;
import zhx.application.util.AppUtil;
import zhx.application.util.DateUtil;
import zhx.application.util.HtmlUtil;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.TicketUtil;
import zhx.application.util.ToastUtil;
import zhx.application.view.NoScrollListView;
import zhx.application.view.TransitTipsView;

/**
 * Acts as both the click listener for the screen and the adapter's PositionOnclick callback. Taps
 * on the title bar and on the more-cabins controls arrive in onClick, and a cabin picked from the
 * list arrives in onPositionClick.
 */
public class ChoosePositionsActivity extends BaseActivity implements View.OnClickListener, AirTicketsReservationAdapter.PositionOnclick {

    private ImageView mIvBack, mIvHome;
    private TextView mTxtvTitle;
    private NoScrollListView mlv_airtickets;
    /**
     * Created in initData with an empty list; retrieveFlightData later hands it the prices
     * returned by the server.
     */
    private AirTicketsReservationAdapter mAdapter;
    /**
     * Starts empty. Each successful more-cabins response replaces it with that response's price
     * list; prices are never appended.
     */
    private List<PostionResopnse.IFlightsVOBean.PricesBean> mList;

    private LinearLayout submit_lalyout;
    private RelativeLayout rl_tickts_info;
    private TextView txtv_more;
    /**
     * Raw intent extra. It is joined with conditionStr and the flight code into the composite
     * segment key that both requests send.
     */
    private String firstSegmentKey;
    /**
     * Intent extra, sent unchanged as the flights key in both the cabin search request and the
     * price selection request.
     */
    private String flightsKey;
    /**
     * Set by whichever click leads to submitPriceData. The submit button takes the first price of
     * the bean, and a list row takes that row's own price.
     */
    private String priceKey;
    private String conditionStr;
    /**
     * Cabin search request. It is built once in onCreate and serialized again on every
     * retrieveFlightData call.
     */
    private PostionRequest request;
    private LinearLayout ll_show_more;
    private LinearLayout ll_routes_view;
    private LinearLayout ll_transitTipsView;
    /**
     * Public and static, so these values outlive this screen. initData overwrites both with the
     * arrival and departure terminals of the first flight, not with city names.
     */
    public static String ARRCITY = "";
    public static String DEPCITY = "";

    /**
     * Present only for a round trip. initData takes the round-trip branch whenever this is
     * non-null and otherwise expects flightsBean2 to be set.
     */
    private DesFlightResponse.FirstSegmentBeanX.FlightsBean flightsBean1;
    /**
     * One-way flight bean. getFlightCode prefers it over flightsBean1 when both are present.
     */
    private DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean flightsBean2;
    private View line_grey;
    private String segType = "S"; //行程类型， 单程：S ， 往返：R

    /**
     * initData writes to the ButterKnife-bound views below, so the binding has to be in place
     * before onCreate calls initData.
     */
    @BindView(R.id.leftTicketNum)
    TextView leftTicketNum;
    @BindView(R.id.route_choose_go_text)
    TextView routeChooseGoText;
    @BindView(R.id.route_choose_go_text2)
    TextView routeChooseGoText2;

    @BindView(R.id.gpPrice)
    TextView gpPrice;
    @BindView(R.id.youhui)
    TextView youhui;

    @BindView(R.id.serviceLevel)//价格说明
            TextView serviceLevel;
    //退改情况
    @BindView(R.id.refundInfo1)
    TextView refundInfo1;
    @BindView(R.id.serviceLeve2)
    TextView serviceLeve2;
    @BindView(R.id.refundInfo2)
    TextView refundInfo2;

    @BindView(R.id.serviceLevelt)//价格说明
            TextView serviceLevelt;
    //退改情况
    @BindView(R.id.refundInfo1t)
    TextView refundInfo1t;
    @BindView(R.id.serviceLeve2t)
    TextView serviceLeve2t;
    @BindView(R.id.refundInfo2t)
    TextView refundInfo2t;
    @BindView(R.id.one_serviceLevel)//价格说明
            TextView oneServiceLevel;
    @BindView(R.id.one_refundInfo)//退改情况
            TextView oneRefundInfo;

    /**
     * twoLayout1 and twoLayout2 hold the cabin row for the first flight of the outbound and return
     * legs. The t-suffixed layouts hold the connecting flight's row and are shown only when that
     * direction has a connection.
     */
    @BindView(R.id.two_layout1)
    LinearLayout twoLayout1;
    @BindView(R.id.two_layout1t)
    LinearLayout twoLayout1t;

    @BindView(R.id.two_layout2)
    LinearLayout twoLayout2;
    @BindView(R.id.two_layout2t)
    LinearLayout twoLayout2t;

    /**
     * Shown only for a one-way direct flight, which needs just one cabin row.
     */
    @BindView(R.id.one_way_layout)
    LinearLayout oneWayLayout;

    private boolean mIsGoTran;  //往返-去程 是否中转
    private boolean mIsBackTran;  //往返-返程 是否中转
    private String mGoTranFlightNo, mBackTranFlightNo;  //往返-去程/返程 中转航班编号
    private TextView luggageTip;
    /**
     * Static text holding connection warnings. The route card builders append to it, and the
     * submit buttons show it in a confirmation dialog when it is not empty. Because it is static
     * it survives from one instance to the next.
     */
    public static String message;
    /**
     * Set by initData only when some leg has a connection. When it stays null, the grey divider is
     * shown instead of the transit tips.
     */
    private TransitTipsBean tripBean;
    /**
     * Flight numbers of the first flight in each direction, used to pick the matching cabins out
     * of the first round-trip price.
     */
    private String mGoFlightNo, mBackFlightNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared before initData runs the route builders. Those builders append rather than
        // assign, and this static field may still hold warnings from an earlier screen.
        message = "";
        request = new PostionRequest();
        // The two bean extras read below must be assigned before the composite key is built,
        // because getFlightCode reads them.
        firstSegmentKey = getIntent().getStringExtra("firstSegmentKey");
        flightsKey = getIntent().getStringExtra("flightsKey");
        conditionStr = getIntent().getStringExtra("conditionStr");
        flightsBean1 = (DesFlightResponse.FirstSegmentBeanX.FlightsBean) getIntent().getSerializableExtra("flightsBean1");
        flightsBean2 = (DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean) getIntent().getSerializableExtra("flightsBean2");
        // Composite key. For firstSegmentKey "K1", conditionStr "C" and a flight number starting
        // with "AB", this sends "K1~C~AB". A missing extra contributes the text "null", and a
        // failed code lookup leaves the last part empty.
        request.setFirstSegmentKey(firstSegmentKey + "~" + conditionStr + "~" + getFlightCode());
        request.setFlightsKey(flightsKey);

        // initView must come before initData, which writes into the views that initView finds. Any
        // exception from either one, such as a missing list element or an unparsable price, is
        // printed and leaves the screen partly filled instead of ending the activity.
        try {
            initView();
            initData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first two characters of the first flight number; for example, "AB1234" gives
     * "AB". It reads from flightsBean2 when present and otherwise from the first segment of
     * flightsBean1. It returns "" when neither bean is set or when any lookup throws, such as on
     * an empty list or a number shorter than two characters.
     */
    private String getFlightCode() {
        String code = "";
        try {
            if (flightsBean2 != null) {
                code = this.flightsBean2.getFirstSegment().getFlightVOs().get(0).getFlightNumber().substring(0, 2);
            } else if (flightsBean1 != null) {
                code = this.flightsBean1.getSegments().get(0).getFlightVOs().get(0).getFlightNumber().substring(0, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Branches on which bean arrived. A round trip fills two route cards and up to four cabin
     * rows; a one-way trip fills one card and one or two rows. Both branches set up the submit
     * listener and may set tripBean, and the shared tail then shows the transit tips, the luggage
     * note and an empty cabin adapter.
     */
    private void initData() {
        if (flightsBean1 != null) { //往返
            segType = "R";
            // The title shows the trip type and the first segment's cities. The same text is later
            // passed to the order screen as the "title" extra.
            mTxtvTitle.setText("往返" + " " + flightsBean1.getSegments().get(0).getDepCity() + "-" + flightsBean1.getSegments().get(0).getArrCity());
            // The outbound card is added first so that it sits above the return card. Each call
            // may append its own connection warning to message.
            addRoutesView(flightsBean1.getSegments().get(0), 0);//去
            addRoutesView(flightsBean1.getSegments().get(1), 1);//返
            oneWayLayout.setVisibility(View.GONE);
            twoLayout1.setVisibility(View.VISIBLE);
            twoLayout2.setVisibility(View.VISIBLE);
            twoLayout2t.setVisibility(View.GONE);
            twoLayout1t.setVisibility(View.GONE);
            // Only the first price of the round-trip bean is shown. A count of "A" displays
            // nothing, and any other value is shown as the number of tickets left.
            String leftTicketNum = flightsBean1.getPrices().get(0).getLeftTicketNum();
            if ("A".equals(leftTicketNum)) {
                this.leftTicketNum.setText("");
            } else {
                this.leftTicketNum.setText("剩" + leftTicketNum + "张");
            }
            gpPrice.setText(flightsBean1.getPrices().get(0).getGpPrice());
            // The discount is the full price minus the shown price, computed as doubles. For
            // example, fdPrice "1200" and gpPrice "980" give "已减220.0". Non-numeric text throws
            // NumberFormatException, which ends initData through the catch in onCreate.
            youhui.setText("已减" + Double.toString(Double.parseDouble(flightsBean1.getPrices().get(0).getFdPrice()) - Double.parseDouble(flightsBean1.getPrices().get(0).getGpPrice())));
            submit_lalyout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // priceKey and message are both read when the button is tapped, not when the
                    // listener is set. A warning appended after this point is therefore still
                    // shown.
                    priceKey = flightsBean1.getPrices().get(0).getPriceKey();
                    // An empty message means no terminal or airport change, so the price is
                    // submitted at once. Otherwise the user has to confirm the warning first.
                    if ("".equals(message)) {
                        submitPriceData();
                    } else {
                        //弹框
                        new AlertDialog.Builder(mContext)
                                .setTitle("提示")
                                .setMessage(message)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    // The negative button only closes the dialog. The purchase
                                    // goes ahead only through the positive button below.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        submitPriceData();
                                    }
                                })
                                .create()
                                .show();
                    }
                }
            });

            // Despite their names, DEPCITY and ARRCITY receive the terminals of the outbound
            // segment.
            DEPCITY = flightsBean1.getSegments().get(0).getDepTerminal();
            ARRCITY = flightsBean1.getSegments().get(0).getArrTerminal();
            mGoFlightNo = flightsBean1.getSegments().get(0).getFlightVOs().get(0).getFlightNumber();
            // Scans every cabin of the first price for the outbound flight number. If several
            // cabins match, each one overwrites the label and listener, so the last match wins.
            // With no match, the row keeps its layout text and gets no listener.
            for (DesFlightResponse.FirstSegmentBeanX.FlightsBean.PricesBean.CabinsBean carbin : flightsBean1.getPrices().get(0).getCabins()) {
                if (carbin.getFlightNumber().equals(mGoFlightNo)) {
                    serviceLevel.setText(carbin.getServiceLevel() + "舱" + carbin.getSeatCode() + "舱");
                    refundInfo1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The enhanced-for variable is new on each iteration, so each listener
                            // keeps the cabin it was created for.
                            showRulesDialog("退改签规则", carbin.getRefundInfo());
                        }
                    });
                }
            }
            // Same lookup for the first flight of the return segment, filling the second row.
            mBackFlightNo = flightsBean1.getSegments().get(1).getFlightVOs().get(0).getFlightNumber();
            for (DesFlightResponse.FirstSegmentBeanX.FlightsBean.PricesBean.CabinsBean carbin : flightsBean1.getPrices().get(0).getCabins()) {
                if (carbin.getFlightNumber().equals(mBackFlightNo)) {
                    serviceLeve2.setText(carbin.getServiceLevel() + "舱" + carbin.getSeatCode() + "舱");
                    refundInfo2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showRulesDialog("退改签规则", carbin.getRefundInfo());
                        }
                    });
                }
            }

            // A transMark of "1" marks a connecting segment. Its second flight VO supplies the
            // connecting flight number, whose cabin fills the extra t row. mIsGoTran passes the
            // connection on to the adapter.
            if ("1".equals(flightsBean1.getSegments().get(0).getTransMark())) {
                mGoTranFlightNo = flightsBean1.getSegments().get(0).getFlightVOs().get(1).getFlightNumber();
                twoLayout1t.setVisibility(View.VISIBLE);
                mIsGoTran = true;
                for (DesFlightResponse.FirstSegmentBeanX.FlightsBean.PricesBean.CabinsBean carbin : flightsBean1.getPrices().get(0).getCabins()) {
                    if (carbin.getFlightNumber().equals(mGoTranFlightNo)) {
                        serviceLevelt.setText(carbin.getServiceLevel() + "舱" + carbin.getSeatCode() + "舱");
                        refundInfo1t.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showRulesDialog("退改签规则", carbin.getRefundInfo());
                            }
                        });
                    }
                }
            }

            // Same handling for a connecting return segment, using its second flight VO and the
            // second pair of rows.
            if ("1".equals(flightsBean1.getSegments().get(1).getTransMark())) {
                mBackTranFlightNo = flightsBean1.getSegments().get(1).getFlightVOs().get(1).getFlightNumber();
                twoLayout2t.setVisibility(View.VISIBLE);
                mIsBackTran = true;
                for (DesFlightResponse.FirstSegmentBeanX.FlightsBean.PricesBean.CabinsBean carbin : flightsBean1.getPrices().get(0).getCabins()) {
                    if (carbin.getFlightNumber().equals(mBackTranFlightNo)) {
                        serviceLeve2t.setText(carbin.getServiceLevel() + "舱" + carbin.getSeatCode() + "舱");
                        refundInfo2t.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showRulesDialog("退改签规则", carbin.getRefundInfo());
                            }
                        });
                    }
                }
            }

            //去程和返程都错站往返中转
            boolean goSegTrans = "1".equals(flightsBean1.getSegments().get(0).getTransMark()); //往返去程是否是中转恒成
            boolean backSegTrans = "1".equals(flightsBean1.getSegments().get(1).getTransMark());//往返返程是否是中转恒程
            // The last argument of the tip bean records which directions connect: "3" when both
            // do, "1" for outbound only and "2" for return only. With neither, tripBean stays
            // null. Only the first transInfo of each segment is used.
            if (goSegTrans && backSegTrans) {
                DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean.TransInfosBeanX goSegTransInfo = flightsBean1.getSegments().get(0).getTransInfos().get(0);
                DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean.TransInfosBeanX backSegTransInfo = flightsBean1.getSegments().get(1).getTransInfos().get(0);
                tripBean = new TransitTipsBean(goSegTransInfo.getTransCity(), goSegTransInfo.getTransTime(), backSegTransInfo.getTransCity(), backSegTransInfo.getTransTime(), "3");
            } else if (goSegTrans && !backSegTrans) {
                DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean.TransInfosBeanX goSegTransInfo = flightsBean1.getSegments().get(0).getTransInfos().get(0);
                tripBean = new TransitTipsBean(goSegTransInfo.getTransCity(), goSegTransInfo.getTransTime(), "1");
            } else if (!goSegTrans && backSegTrans) {
                DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean.TransInfosBeanX backSegTransInfo = flightsBean1.getSegments().get(1).getTransInfos().get(0);
                tripBean = new TransitTipsBean(backSegTransInfo.getTransCity(), backSegTransInfo.getTransTime(), "2");
                // In the return-only case, the return station and time are also set on the bean
                // directly, in addition to the constructor values.
                tripBean.setReturnTransitStation(backSegTransInfo.getTransCity());
                tripBean.setReturnTransitTime(backSegTransInfo.getTransTime());
            }

        } else {//单程
            // Any call that reaches this branch expects flightsBean2 to be set, because the
            // round-trip bean is null here.
            segType = "S";
            // A one-way trip has no outbound or return captions, so both are hidden.
            routeChooseGoText.setVisibility(View.GONE);
            routeChooseGoText2.setVisibility(View.GONE);
            // A connecting one-way flight uses the outbound pair of rows. Cabin 0 of the first
            // price fills the first flight's row and cabin 1 fills the connecting flight's row;
            // they are matched by position, not by flight number.
            if ("1".equals(flightsBean2.getFirstSegment().getTransMark())) {   //中转航班
                twoLayout1.setVisibility(View.VISIBLE);
                twoLayout1t.setVisibility(View.VISIBLE);
                mIsGoTran = true;
                twoLayout2.setVisibility(View.GONE);
                twoLayout2t.setVisibility(View.GONE);
                oneWayLayout.setVisibility(View.GONE);
                serviceLevel.setText(this.flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(0).getServiceLevel() + "舱" + this.flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(0).getSeatCode() + "舱");
                refundInfo1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRulesDialog("退改签规则", flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(0).getRefundInfo());
                    }
                });
                serviceLevelt.setText(this.flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(1).getServiceLevel() + "舱" + this.flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(1).getSeatCode() + "舱");
                refundInfo1t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRulesDialog("退改签规则", flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(1).getRefundInfo());
                    }
                });
                // The last argument "0" marks the one-way connection case for the tips view.
                tripBean = new TransitTipsBean(flightsBean2.getFirstSegment().getTransInfos().get(0).getTransCity(), flightsBean2.getFirstSegment().getTransInfos().get(0).getTransTime(), "0");
            } else {//直飞航班
                // A direct one-way flight uses only the single one-way row, filled from cabin 0.
                twoLayout1.setVisibility(View.GONE);
                twoLayout1t.setVisibility(View.GONE);
                twoLayout2.setVisibility(View.GONE);
                twoLayout2t.setVisibility(View.GONE);
                oneWayLayout.setVisibility(View.VISIBLE);
                oneServiceLevel.setText(this.flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(0).getServiceLevel() + "舱" + this.flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(0).getSeatCode() + "舱");

                oneRefundInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRulesDialog("退改签规则", flightsBean2.getFlights().get(0).getPrices().get(0).getCabins().get(0).getRefundInfo());
                    }
                });
            }
            // As in the round trip, these static fields receive the first flight's terminals.
            DEPCITY = this.flightsBean2.getFirstSegment().getFlightVOs().get(0).getDepTerminal();
            ARRCITY = this.flightsBean2.getFirstSegment().getFlightVOs().get(0).getArrTerminal();

            mTxtvTitle.setText("单程" + " " + flightsBean2.getFirstSegment().getDepCity() + "-" + flightsBean2.getFirstSegment().getArrCity());
            // Adds the single outbound card. For a connection, this call may append a warning to
            // message.
            addRoutesView(flightsBean2);

            // Same ticket-count and discount rules as the round trip, here read from the first
            // price of the first flight.
            String leftTicketNum = flightsBean2.getFlights().get(0).getPrices().get(0).getLeftTicketNum();
            if ("A".equals(leftTicketNum)) {
                this.leftTicketNum.setText("");
            } else {
                this.leftTicketNum.setText("剩" + leftTicketNum + "张");
            }
            gpPrice.setText(flightsBean2.getFlights().get(0).getPrices().get(0).getGpPrice());
            youhui.setText("已减" + Double.toString(Double.parseDouble(flightsBean2.getFlights().get(0).getPrices().get(0).getFdPrice()) - Double.parseDouble(flightsBean2.getFlights().get(0).getPrices().get(0).getGpPrice())));
            submit_lalyout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same confirmation flow as the round trip. The price key is taken from the
                    // first price of the first flight at tap time.
                    priceKey = flightsBean2.getFlights().get(0).getPrices().get(0).getPriceKey();
                    if ("".equals(message)) {
                        submitPriceData();
                    } else {
                        //弹框
                        new AlertDialog.Builder(mContext)
                                .setTitle("提示")
                                .setMessage(message)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        submitPriceData();
                                    }
                                })
                                .create()
                                .show();
                    }
                }
            });
        }

        // Transit tips replace the grey divider when some leg connects. Otherwise only the divider
        // is shown.
        if (tripBean != null) {
            ll_transitTipsView.setVisibility(View.VISIBLE);
            line_grey.setVisibility(View.GONE);
            TransitTipsView.bindView(mContext, ll_transitTipsView, tripBean);
        } else {
            line_grey.setVisibility(View.VISIBLE);
        }

        // Fixed warning that baggage rules cannot be shown for international tickets. The font tag
        // colours only the bracketed prefix.
        luggageTip.setText(HtmlUtil.fromHtml("<font color='#ff3300'>【行李提示】</font>国际客票无法展示行李规定，购票前请先联系所承运的航空公司，确认是否有免费行李额，避免影响出行。"));
        // The cabin list starts empty and is filled only when the user asks for more cabins.
        mList = new ArrayList<>();
        mAdapter = new AirTicketsReservationAdapter(this, mList);
        // The transit flags are copied here, after the branches above have set them, so the
        // adapter learns which directions have a second flight.
        mAdapter.setmIsGoTran(this.mIsGoTran);
        mAdapter.setmIsBackTran(this.mIsBackTran);
        mAdapter.setPositionOnclick(this);
        mlv_airtickets.setAdapter(mAdapter);
    }

    /**
     * The parameter message shadows the static field, so the warning text is left untouched. The
     * rules text goes to ShowRulesActivity as the "message" extra.
     */
    private void showRulesDialog(String title, String message) {
        startActivity(new Intent(this, ShowRulesActivity.class)
                .putExtra("title", title)
                .putExtra("message", message));
    }

    /**
     * A flightType of 0 builds the outbound card and any other value builds the return card. A
     * transMark of "0" gets the direct layout; every other value, including null, gets the transit
     * layout.
     */
    private void addRoutesView(DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean segmentsBean, int flightType) {
        if ("0".equals(segmentsBean.getTransMark())) {
            bingTwoWay(segmentsBean, flightType);
        } else {
            bingTwoWayTrans(segmentsBean, flightType);
        }
    }

    /**
     * Builds a two-flight card from flight VOs 0 and 1 of the segment plus its first transInfo. It
     * may add a connection warning and then appends the card to ll_routes_view.
     */
    private void bingTwoWayTrans(DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean segmentsBean, int flightType) {
        // Full width with wrapping height. Inflating through the binding without a parent leaves
        // the root with no layout params of its own.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        ViewTransitFlightRoutesBinding routesBinding = ViewTransitFlightRoutesBinding.inflate(LayoutInflater.from(this));
        routesBinding.getRoot().setLayoutParams(lp);
        // The header cities come from the segment, while each flight row uses that flight VO's own
        // city and terminal.
        routesBinding.depCity.setText(AppUtil.replaceCity(segmentsBean.getDepCity()));
        routesBinding.desCity.setText(AppUtil.replaceCity(segmentsBean.getArrCity()));
        routesBinding.endNue.setText(AppUtil.replaceCity(segmentsBean.getFlightVOs().get(0).getArrCity()) + segmentsBean.getFlightVOs().get(0).getArrTerminal());
        routesBinding.startNue.setText(AppUtil.replaceCity(segmentsBean.getFlightVOs().get(0).getDepCity()) + segmentsBean.getFlightVOs().get(0).getDepTerminal());
        routesBinding.startTime.setText(segmentsBean.getFlightVOs().get(0).getDepTime());
        routesBinding.endtime.setText(segmentsBean.getFlightVOs().get(0).getArrTime());
        routesBinding.airlineName.setText(segmentsBean.getFlightVOs().get(0).getAirlineName() + " " + segmentsBean.getFlightVOs().get(0).getFlightNumber());
        try {
            // Dates arrive as yyyy-MM-dd. substring(5) drops the year and dash, leaving MM-dd, and
            // the weekday of the parsed date follows. Any failure in this block only leaves the
            // first flight's date fields unset.
            routesBinding.startDate.setText(segmentsBean.getFlightVOs().get(0).getDepDate()
                    .substring(5, segmentsBean.getFlightVOs().get(0).getDepDate().length()) + " " + DateUtil.getWeek2(DateUtil.stringToDate(segmentsBean.getFlightVOs().get(0).getDepDate(), "yyyy-MM-dd")));
            routesBinding.endDate.setText(segmentsBean.getFlightVOs().get(0).getArrDate()
                    .substring(5, segmentsBean.getFlightVOs().get(0).getArrDate().length()) + " " + DateUtil.getWeek2(DateUtil.stringToDate(segmentsBean.getFlightVOs().get(0).getArrDate(), "yyyy-MM-dd")));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A null fly time clears the field. Otherwise the value is shown as minutes, so "95"
        // becomes 飞行95分钟.
        String flyTime1 = segmentsBean.getFlightVOs().get(0).getFlyTime();
        if (flyTime1 == null) {
            routesBinding.flyTime.setText("");
        } else {
            routesBinding.flyTime.setText("飞行" + flyTime1 + "分钟");
        }

        // Same rule for the connecting flight's fly time in the second row.
        String flyTime2 = segmentsBean.getFlightVOs().get(1).getFlyTime();
        if (flyTime2 == null) {
            routesBinding.flyTime2.setText("");
        } else {
            routesBinding.flyTime2.setText("飞行" + flyTime2 + "分钟");
        }
        routesBinding.tvDinner.setText(TicketUtil.getFood((segmentsBean.getFlightVOs().get(0).getMeal()), false));
        routesBinding.craf.setText(segmentsBean.getFlightVOs().get(0).getCraf());
        // A transit card always carries the 中转 label. The direct card, by contrast, works its
        // label out.
        routesBinding.istTransit.setText("中转");

        routesBinding.secondStartNue.setText(AppUtil.replaceCity(segmentsBean.getFlightVOs().get(1).getDepCity()) + " " + segmentsBean.getFlightVOs().get(1).getDepTerminal());
        routesBinding.secondEndNue.setText(AppUtil.replaceCity(segmentsBean.getFlightVOs().get(1).getArrCity()) + " " + segmentsBean.getFlightVOs().get(1).getArrTerminal());
        routesBinding.secondStartTime.setText(segmentsBean.getFlightVOs().get(1).getDepTime());
        routesBinding.secondEndtime.setText(segmentsBean.getFlightVOs().get(1).getArrTime());
        routesBinding.secondAirlineName.setText(segmentsBean.getFlightVOs().get(1).getAirlineName() + " " + segmentsBean.getFlightVOs().get(1).getFlightNumber());
        try {
            routesBinding.secondStartDate.setText(segmentsBean.getFlightVOs().get(1).getDepDate()
                    .substring(5, segmentsBean.getFlightVOs().get(1).getDepDate().length()) + " " + DateUtil.getWeek2(DateUtil.stringToDate(segmentsBean.getFlightVOs().get(1).getDepDate(), "yyyy-MM-dd")));
            routesBinding.secondeEndDate.setText(segmentsBean.getFlightVOs().get(1).getArrDate()
                    .substring(5, segmentsBean.getFlightVOs().get(1).getArrDate().length()) + " " + DateUtil.getWeek2(DateUtil.stringToDate(segmentsBean.getFlightVOs().get(1).getArrDate(), "yyyy-MM-dd")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //获取航空公司抬头code
        String airlineCodeFirst = segmentsBean.getFlightVOs().get(0).getAirlineCode();
        String airlineCodeSecond = segmentsBean.getFlightVOs().get(1).getAirlineCode();
        // Icons are looked up only when the first airline code is present. Both lookups run before
        // either image is set, so an exception from either one leaves both default icons in place.
        if (airlineCodeFirst != null) {
            try {
                int res = AppUtil.getFlightIcon(airlineCodeFirst);
                int res2 = AppUtil.getFlightIcon(airlineCodeSecond);

                routesBinding.airLineImg.setImageResource(res);
                routesBinding.secondAirLineImg.setImageResource(res2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        routesBinding.tvSecondDinner.setText(TicketUtil.getFood(segmentsBean.getFlightVOs().get(1).getMeal(), false));
        routesBinding.secondCraf.setText(segmentsBean.getFlightVOs().get(1).getCraf());
        // Only the first transInfo is shown as the stopover time and place.
        routesBinding.transitTime.setText("停留" + segmentsBean.getTransInfos().get(0).getTransTime());
        routesBinding.transitPlace.setText(segmentsBean.getTransInfos().get(0).getTransCity());

        // These four values compare where the first flight lands with where the connecting flight
        // departs.
        String goSegArrCity = segmentsBean.getFlightVOs().get(0).getArrCity();
        String goSegArrTerminal = segmentsBean.getFlightVOs().get(0).getArrTerminal();
        String backSegDepCity = segmentsBean.getFlightVOs().get(1).getDepCity();
        String backSegDepTerminal = segmentsBean.getFlightVOs().get(1).getDepTerminal();

        // A differing city or terminal appends a warning that names both places, prefixed by the
        // direction. When both directions differ, the two texts are joined with no separator.
        if (flightType == 0) {
            routesBinding.routeText.setText(R.string.flight_go);
            if (!goSegArrCity.equals(backSegDepCity) || !goSegArrTerminal.equals(backSegDepTerminal)) {
                message += "【去程】您需要从“" + goSegArrCity + goSegArrTerminal + "”换乘至“" + backSegDepCity + backSegDepTerminal + "”，请合理安排换乘工具和时间!";
            }
        } else {
            routesBinding.routeText.setText(R.string.flight_back);
            if (!goSegArrCity.equals(backSegDepCity) || !goSegArrTerminal.equals(backSegDepTerminal)) {
                message += "【返程】您需要从“" + goSegArrCity + goSegArrTerminal + "”换乘至“" + backSegDepCity + backSegDepTerminal + "”，请合理安排换乘工具和时间!";
            }
        }

        // Cards appear in the order they are added, which is why initData builds outbound before
        // return.
        ll_routes_view.addView(routesBinding.getRoot());
    }

    /**
     * Builds a direct card for one segment. Cities, times and dates come from the segment itself;
     * airline, meal, aircraft and fly time come from its first flight VO.
     */
    private void bingTwoWay(DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean segmentsBean, int flightType) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        ViewFlightRoutesBinding routesBinding = ViewFlightRoutesBinding.inflate(LayoutInflater.from(this));
        routesBinding.getRoot().setLayoutParams(lp);
        routesBinding.depCity.setText(AppUtil.replaceCity(segmentsBean.getDepCity()));
        routesBinding.desCity.setText(AppUtil.replaceCity(segmentsBean.getArrCity()));
        routesBinding.endNue.setText(AppUtil.replaceCity(segmentsBean.getArrCity()) + segmentsBean.getArrTerminal());
        routesBinding.startNue.setText(AppUtil.replaceCity(segmentsBean.getDepCity()) + segmentsBean.getDepTerminal());
        routesBinding.startTime.setText(segmentsBean.getDepTime());
        routesBinding.endtime.setText(segmentsBean.getArrTime());
        routesBinding.airlineName.setText(segmentsBean.getFlightVOs().get(0).getAirlineName() + " " + segmentsBean.getFlightVOs().get(0).getFlightNumber());
        String flyTime = segmentsBean.getFlightVOs().get(0).getFlyTime();
        if (flyTime == null) {
            routesBinding.flyTime.setText("");
        } else {
            routesBinding.flyTime.setText("飞行" + flyTime + "分钟");
        }
        // Only ParseException is caught here. A date shorter than five characters makes substring
        // throw out of the method and up to the catch in onCreate.
        try {
            routesBinding.startDate.setText(segmentsBean.getDepDate().substring(5, segmentsBean.getDepDate().length())
                    + " " + DateUtil.getWeek2(DateUtil.stringToDate(segmentsBean.getDepDate(), "yyyy-MM-dd")));
            routesBinding.endDate.setText(segmentsBean.getArrDate().substring(5, segmentsBean.getArrDate().length()) +
                    " " + DateUtil.getWeek2(DateUtil.stringToDate(segmentsBean.getArrDate(), "yyyy-MM-dd")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //获取航空公司抬头code
        String airlineCode = segmentsBean.getFlightVOs().get(0).getAirlineCode();
        // Without an airline code no icon is looked up. A failed lookup keeps the layout's default
        // image.
        if (airlineCode != null) {
            try {
                int res = AppUtil.getFlightIcon(airlineCode);
                routesBinding.airLineImg.setImageResource(res);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        routesBinding.tvDinner.setText(TicketUtil.getFood(segmentsBean.getFlightVOs().get(0).getMeal(), false));
        routesBinding.craf.setText(segmentsBean.getFlightVOs().get(0).getCraf());

        // The label is chosen from the first flight VO. A fly time that is null, the text "null"
        // or "0" gives 直飞. Otherwise a stopNum of "0" gives 直飞, and any other stopNum gives 经停
        // with the fly time; flyTime "120" with stopNum "1" shows 经停120分钟.
        String stopoverTime = segmentsBean.getFlightVOs().get(0).getFlyTime();
        if (stopoverTime == null || segmentsBean.getFlightVOs().get(0).getFlyTime().equals("null") || segmentsBean.getFlightVOs().get(0).getFlyTime().equals("0")) {
            //直飞
            routesBinding.istTransit.setText("直飞");
        } else {
            if (segmentsBean.getFlightVOs().get(0).getStopNum().equals("0")) {//0是直飞，其他都是经停
                routesBinding.istTransit.setText("直飞");
            } else {
                routesBinding.istTransit.setText("经停" + segmentsBean.getFlightVOs().get(0).getFlyTime() + "分钟");
            }
        }
        // The caption follows flightType: 0 uses the outbound string and anything else uses the
        // return string.
        if (flightType == 0) {
            routesBinding.routeText.setText(R.string.flight_go);
        } else {
            routesBinding.routeText.setText(R.string.flight_back);
        }
        ll_routes_view.addView(routesBinding.getRoot());
    }

    /**
     * One-way counterpart of the segment dispatcher. A transMark of "0" on the first segment gets
     * the direct card, and any other value gets the transit card.
     */
    private void addRoutesView(DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean flightsBean2) {
        if ("0".equals(flightsBean2.getFirstSegment().getTransMark())) {
            bingOneWay(flightsBean2);
        } else {
            bingOneWayTrans(flightsBean2);
        }
    }

    /**
     * One-way version of bingTwoWayTrans. It builds the two-flight card from flight VOs 0 and 1 of
     * the first segment, always uses the outbound caption, and adds any connection warning without
     * a direction prefix.
     */
    private void bingOneWayTrans(DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean flightsBean2) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        ViewTransitFlightRoutesBinding routesBinding = ViewTransitFlightRoutesBinding.inflate(LayoutInflater.from(this));

        routesBinding.getRoot().setLayoutParams(lp);
        routesBinding.depCity.setText(AppUtil.replaceCity(flightsBean2.getFirstSegment().getDepCity()));
        routesBinding.desCity.setText(AppUtil.replaceCity(flightsBean2.getFirstSegment().getArrCity()));
        routesBinding.endNue.setText(AppUtil.replaceCity(flightsBean2.getFirstSegment().getFlightVOs().get(0).getArrCity()) + flightsBean2.getFirstSegment().getFlightVOs().get(0).getArrTerminal());
        routesBinding.startNue.setText(AppUtil.replaceCity(flightsBean2.getFirstSegment().getFlightVOs().get(0).getDepCity()) + flightsBean2.getFirstSegment().getFlightVOs().get(0).getDepTerminal());
        routesBinding.startTime.setText(flightsBean2.getFirstSegment().getFlightVOs().get(0).getDepTime());
        routesBinding.endtime.setText(flightsBean2.getFirstSegment().getFlightVOs().get(0).getArrTime());
        routesBinding.airlineName.setText(flightsBean2.getFirstSegment().getFlightVOs().get(0).getAirlineName() + " " + flightsBean2.getFirstSegment().getFlightVOs().get(0).getFlightNumber());
        // This block catches any Exception, so a bad first-flight date leaves those fields unset
        // without stopping the card.
        try {
            String startDate = flightsBean2.getFirstSegment().getFlightVOs().get(0).getDepDate();
            routesBinding.startDate.setText(startDate.substring(5, startDate.length())
                    + " " + DateUtil.getWeek2(DateUtil.stringToDate(startDate, "yyyy-MM-dd")));
            String endDate = flightsBean2.getFirstSegment().getFlightVOs().get(0).getArrDate();
            routesBinding.endDate.setText(endDate.substring(5, endDate.length()) +
                    " " + DateUtil.getWeek2(DateUtil.stringToDate(endDate, "yyyy-MM-dd")));
        } catch (Exception e) {
            e.printStackTrace();
        }


        String goSegFlyTime = flightsBean2.getFirstSegment().getFlightVOs().get(0).getFlyTime();
        if (goSegFlyTime == null) {
            routesBinding.flyTime.setText("");
        } else {
            routesBinding.flyTime.setText("飞行" + goSegFlyTime + "分钟");
        }

        String backSegFlyTime = flightsBean2.getFirstSegment().getFlightVOs().get(1).getFlyTime();
        if (backSegFlyTime == null) {
            routesBinding.flyTime2.setText("");
        } else {
            routesBinding.flyTime2.setText("飞行" + backSegFlyTime + "分钟");
        }

        routesBinding.tvDinner.setText(TicketUtil.getFood(flightsBean2.getFirstSegment().getFlightVOs().get(0).getMeal(), false));
        routesBinding.craf.setText(flightsBean2.getFirstSegment().getFlightVOs().get(0).getCraf());
        routesBinding.istTransit.setText("中转");
        routesBinding.secondStartNue.setText(AppUtil.replaceCity(flightsBean2.getFirstSegment().getFlightVOs().get(1).getDepCity()) + " " + flightsBean2.getFirstSegment().getFlightVOs().get(1).getDepTerminal());
        routesBinding.secondEndNue.setText(AppUtil.replaceCity(flightsBean2.getFirstSegment().getFlightVOs().get(1).getArrCity()) + " " + flightsBean2.getFirstSegment().getFlightVOs().get(1).getArrTerminal());
        routesBinding.secondStartTime.setText(flightsBean2.getFirstSegment().getFlightVOs().get(1).getDepTime());
        routesBinding.secondEndtime.setText(flightsBean2.getFirstSegment().getFlightVOs().get(1).getArrTime());
        routesBinding.secondAirlineName.setText(flightsBean2.getFirstSegment().getFlightVOs().get(1).getAirlineName() + " " + flightsBean2.getFirstSegment().getFlightVOs().get(1).getFlightNumber());
        // Only ParseException is caught for the connecting flight's dates, so any other exception
        // from this block leaves the method.
        try {
            routesBinding.secondStartDate.setText(flightsBean2.getFirstSegment().getFlightVOs().get(1).getDepDate()
                    .substring(5, flightsBean2.getFirstSegment().getDepDate().length()) + " " + DateUtil.getWeek2(DateUtil.stringToDate(flightsBean2.getFirstSegment().getFlightVOs().get(1).getDepDate(), "yyyy-MM-dd")));
            routesBinding.secondeEndDate.setText(flightsBean2.getFirstSegment().getFlightVOs().get(1).getArrDate()
                    .substring(5, flightsBean2.getFirstSegment().getArrDate().length()) + " " + DateUtil.getWeek2(DateUtil.stringToDate(flightsBean2.getFirstSegment().getFlightVOs().get(1).getArrDate(), "yyyy-MM-dd")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //获取航空公司抬头code
        String airlineCodeFirst = flightsBean2.getFirstSegment().getFlightVOs().get(0).getAirlineCode();
        String airlineCodeSecond = flightsBean2.getFirstSegment().getFlightVOs().get(1).getAirlineCode();
        // Same icon rule as the round-trip transit card: no lookup without the first code, and
        // both images are set only after both lookups succeed.
        if (airlineCodeFirst != null) {
            try {
                int res = AppUtil.getFlightIcon(airlineCodeFirst);
                int res2 = AppUtil.getFlightIcon(airlineCodeSecond);
                routesBinding.airLineImg.setImageResource(res);
                routesBinding.secondAirLineImg.setImageResource(res2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        routesBinding.tvSecondDinner.setText(TicketUtil.getFood(flightsBean2.getFirstSegment().getFlightVOs().get(1).getMeal(), false));
        routesBinding.secondCraf.setText(flightsBean2.getFirstSegment().getFlightVOs().get(1).getCraf());
        routesBinding.transitTime.setText("停留" + flightsBean2.getFirstSegment().getTransInfos().get(0).getTransTime());
        routesBinding.transitPlace.setText(flightsBean2.getFirstSegment().getTransInfos().get(0).getTransCity());

        routesBinding.routeText.setText(R.string.flight_go);

        // A change of city or terminal between the two flights appends a warning. The submit
        // button shows it before ordering.
        String goSegArrCity = flightsBean2.getFirstSegment().getFlightVOs().get(0).getArrCity();
        String goSegArrTerminal = flightsBean2.getFirstSegment().getFlightVOs().get(0).getArrTerminal();
        String backSegDepCity = flightsBean2.getFirstSegment().getFlightVOs().get(1).getDepCity();
        String backSegDepTerminal = flightsBean2.getFirstSegment().getFlightVOs().get(1).getDepTerminal();
        if (!goSegArrCity.equals(backSegDepCity) || !goSegArrTerminal.equals(backSegDepTerminal)) {
            message += "您需要从“" + goSegArrCity + goSegArrTerminal + "”换乘至“" + backSegDepCity + backSegDepTerminal + "”，请合理安排换乘工具和时间!";
        }

        ll_routes_view.addView(routesBinding.getRoot());
    }

    /**
     * Direct one-way card, built like bingTwoWay but read from the first segment and always using
     * the outbound caption.
     */
    private void bingOneWay(DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean flightsBean2) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        ViewFlightRoutesBinding routesBinding = ViewFlightRoutesBinding.inflate(LayoutInflater.from(this));

        routesBinding.getRoot().setLayoutParams(lp);
        routesBinding.depCity.setText(AppUtil.replaceCity(flightsBean2.getFirstSegment().getDepCity()));
        routesBinding.desCity.setText(AppUtil.replaceCity(flightsBean2.getFirstSegment().getArrCity()));
        routesBinding.endNue.setText(AppUtil.replaceCity(flightsBean2.getFirstSegment().getArrCity()) + flightsBean2.getFirstSegment().getArrTerminal());
        routesBinding.startNue.setText(AppUtil.replaceCity(flightsBean2.getFirstSegment().getDepCity()) + flightsBean2.getFirstSegment().getDepTerminal());
        routesBinding.startTime.setText(flightsBean2.getFirstSegment().getDepTime());

        routesBinding.endtime.setText(flightsBean2.getFirstSegment().getArrTime());
        String flyTime = flightsBean2.getFirstSegment().getFlightVOs().get(0).getFlyTime();
        if (flyTime == null) {
            routesBinding.flyTime.setText("");
        } else {
            routesBinding.flyTime.setText("飞行" + flyTime + "分钟");
        }
        routesBinding.airlineName.setText(flightsBean2.getFirstSegment().getFlightVOs().get(0).getAirlineName() + " " + flightsBean2.getFirstSegment().getFlightVOs().get(0).getFlightNumber());
        try {
            routesBinding.startDate.setText(flightsBean2.getFirstSegment().getDepDate()
                    .substring(5, flightsBean2.getFirstSegment().getDepDate().length()) + " " + DateUtil.getWeek2(DateUtil.stringToDate(flightsBean2.getFirstSegment().getDepDate(), "yyyy-MM-dd")));
            routesBinding.endDate.setText(flightsBean2.getFirstSegment().getArrDate()
                    .substring(5, flightsBean2.getFirstSegment().getArrDate().length()) + " " + DateUtil.getWeek2(DateUtil.stringToDate(flightsBean2.getFirstSegment().getArrDate(), "yyyy-MM-dd")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        routesBinding.tvDinner.setText(TicketUtil.getFood(flightsBean2.getFirstSegment().getFlightVOs().get(0).getMeal(), false));
        routesBinding.craf.setText(flightsBean2.getFirstSegment().getFlightVOs().get(0).getCraf());
        // Same label rule as bingTwoWay, except that a fly time of "0" is not treated as direct
        // here. It falls through to the stopNum check instead.
        String stopoverTime = flightsBean2.getFirstSegment().getFlightVOs().get(0).getFlyTime();
        if (stopoverTime == null || flightsBean2.getFirstSegment().getFlightVOs().get(0).getFlyTime().equals("null")) {
            // 直飞
            routesBinding.istTransit.setText("直飞");
        } else {
            if (flightsBean2.getFirstSegment().getFlightVOs().get(0).getStopNum().equals("0")) {//0是直飞，其他都是经停
                routesBinding.istTransit.setText("直飞");
            } else {
                routesBinding.istTransit.setText("经停" + flightsBean2.getFirstSegment().getFlightVOs().get(0).getFlyTime() + "分钟");
            }
        }
        routesBinding.routeText.setText(R.string.flight_go);

        //获取航空公司抬头code
        String airlineCode = flightsBean2.getFirstSegment().getFlightVOs().get(0).getAirlineCode();
        if (airlineCode != null) {
            try {
                int res = AppUtil.getFlightIcon(airlineCode);
                routesBinding.airLineImg.setImageResource(res);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ll_routes_view.addView(routesBinding.getRoot());
    }

    /**
     * Posts the cabin search request for more prices and, on success, replaces the adapter's list.
     * The loading dialog is dismissed on both success and error.
     */
    private void retrieveFlightData() {
        String url = GlobalConstants.SEARCHMORECABIN();
        // Both tokens default to empty strings when nothing is stored, and they are sent as
        // headers either way.
        String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String AccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        Gson gson = new Gson();
        String jsonStr = gson.toJson(request);
        Log.e("航班查询参数", jsonStr);
        // The loading dialog is keyed by the url, which is also used as the request tag below.
        showCancelLoading(url);
        // All three timeouts are 1,000,000 ms, about 16.7 minutes. The body is the serialized
        // request as UTF-8 JSON.
        OkHttpUtils.postString().url(url)
                .addHeader("DeviceToken", DeviceToken)
                .addHeader("AccessToken", AccessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonStr)
                .tag(url)
                .build()
                .connTimeOut(1000000)
                .readTimeOut(1000000)
                .writeTimeOut(1000000)
                .execute(new BeanCallBack<PostionResopnse>() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed cabin search is only logged. The user sees no message apart
                        // from the loading dialog closing.
                        Log.e("OkHttpUtils", e.getMessage());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(PostionResopnse response, int i) {
                        dismissLoadingDialog();
                        // A non-null errorMessage takes precedence over any data and is shown as a
                        // long toast. If both errorMessage and the flight data are null, nothing
                        // changes beyond the dialog closing.
                        if (response.getErrorMessage() != null) {
                            ToastUtil.show(ChoosePositionsActivity.this, response.getErrorMessage().toString(), Toast.LENGTH_LONG);
                        } else if (response.getIFlightsVO() != null) {
                            ll_show_more.setVisibility(View.GONE);
                            rl_tickts_info.setVisibility(View.GONE);
                            // The trip type is handed over and the list replaced before
                            // notifyDataSetChanged, so the redrawn rows use both. The more-cabins
                            // controls and the ticket info block are hidden once prices arrive.
                            mAdapter.setSegType(segType);
                            mList = response.getIFlightsVO().getPrices();
                            mAdapter.setmList(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Looks up the views that initData and the click handlers depend on. It must run before
     * initData.
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mTxtvTitle = (TextView) findViewById(R.id.txtv_supplier_title);
        mlv_airtickets = (NoScrollListView) findViewById(R.id.lv_airtickets_reserve);
        submit_lalyout = (LinearLayout) findViewById(R.id.submit_lalyout);
        rl_tickts_info = (RelativeLayout) findViewById(R.id.rl_tickts_info);
        txtv_more = (TextView) findViewById(R.id.txtv_more);
        ll_show_more = (LinearLayout) findViewById(R.id.ll_show_more);
        ll_routes_view = (LinearLayout) findViewById(R.id.ll_routes_view);
        ll_transitTipsView = (LinearLayout) findViewById(R.id.ll_transitTipsView);
        line_grey = findViewById(R.id.line_grey);
        luggageTip = (TextView) findViewById(R.id.luggageTip);

        // All four of these clicks are handled by this activity's onClick.
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        txtv_more.setOnClickListener(this);
        ll_show_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back button closes the screen, and the home button starts MainActivity without
        // closing it.
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(ChoosePositionsActivity.this, MainActivity.class));
                break;
            // Both more-cabins controls reveal the list and start a fetch, and each tap sends a
            // new request. Only this control also records the SensorsUtils more-cabin event.
            case R.id.txtv_more:
                mlv_airtickets.setVisibility(View.VISIBLE);
                retrieveFlightData();
                SensorsUtils.setMoreCabinEvent();
                break;
            case R.id.ll_show_more:
                mlv_airtickets.setVisibility(View.VISIBLE);
                retrieveFlightData();
                break;
        }
    }

    /**
     * Layout resource for this screen. The lookups in initView expect its ids.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_position;
    }

    /**
     * A cabin chosen from the list goes straight to submitPriceData. It skips the
     * connection-warning dialog that the submit button shows.
     */
    @Override
    public void onPositionClick(PostionResopnse.IFlightsVOBean.PricesBean pricesBean) {
        priceKey = pricesBean.getPriceKey();
        submitPriceData();
    }

    /**
     * Posts the selected price and, on success, opens TicketOrderActivity with the response. Every
     * caller sets priceKey just before calling.
     */
    private void submitPriceData() {
        String url = GlobalConstants.SELECTFLIGHT();
        String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String AccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        PriceRequest priceRequest = new PriceRequest();
        priceRequest.setFlightsKey(flightsKey);
        // The segment key is rebuilt the same way as in onCreate, so it matches the key sent with
        // the cabin search.
        priceRequest.setFirstSegmentKey(firstSegmentKey + "~" + conditionStr + "~" + getFlightCode());
        priceRequest.setPriceKey(priceKey);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(priceRequest);
        Log.e("选定航班", jsonStr);
        showCancelLoading(url);
        OkHttpUtils.postString().url(url)
                .addHeader("DeviceToken", DeviceToken)
                .addHeader("AccessToken", AccessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonStr)
                .tag(url)
                .build()
                .connTimeOut(1000000)
                .readTimeOut(1000000)
                .writeTimeOut(1000000)
                .execute(new BeanCallBack<PriceResponse>() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // On failure, the alert is shown on whichever activity the application
                        // reports as current, cast to AppCompatActivity. The error is then logged
                        // and the loading dialog closed.
                        DialogUtil.alert((AppCompatActivity) MyApplication.getInstance().getCurrentActivity(), new AlertModel(e.getMessage()));
                        Log.e("OkHttpUtils", e.getMessage());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(PriceResponse response, int i) {
                        dismissLoadingDialog();
                        // A null errorMessage means success. The order screen receives the
                        // response, the search conditions, this screen's title and the trip type.
                        if (response.getErrorMessage() == null) {
                            Intent intent = new Intent(ChoosePositionsActivity.this, TicketOrderActivity.class);
                            intent.putExtra("data", response);
                            intent.putExtra("conditionStr", conditionStr);
                            intent.putExtra("title", mTxtvTitle.getText().toString());
                            // The trip type is renamed for the next screen: "S" becomes "DC", and
                            // any other value, here "R", becomes "WF".
                            intent.putExtra("segType", TextUtils.equals(segType, "S")?"DC":"WF");
                            startActivity(intent);
                        } else {
                            // A server-side error stays on this screen and shows the message as a
                            // long toast, so the user can pick another cabin.
                            ToastUtil.show(ChoosePositionsActivity.this, response.getErrorMessage().toString(), Toast.LENGTH_LONG);
                        }
                    }
                });
    }

}

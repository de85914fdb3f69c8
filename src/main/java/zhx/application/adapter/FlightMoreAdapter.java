/*
 * Lists the cabin classes of one flight for one leg of a search and drives booking from each row.
 * Each row shows the cabin label and code, the adult price, the saving against a reference price,
 * baggage info, a rules link and a booking button. The caller sets the search result, which fixes
 * whether this leg is the last trip, and sets the flight whose classes are shown. On a non-final
 * leg the chosen flight and class are stored in MyApplication and the next leg's list is opened.
 * On the final leg a price page opens with fares summed from the stored earlier choice and this
 * one.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import zhx.application.R;
import zhx.application.activity.FlightListActivity;
import zhx.application.activity.FlightPriceActivity;
import zhx.application.activity.ProductRulesActivity;
import zhx.application.bean.flightsearch.BaggageBean;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.bean.flightsearch.FlightSearchResultBean;
import zhx.application.global.MyApplication;
import zhx.application.util.AppUtil;
import zhx.application.util.DataHolder;
import zhx.application.util.DateUtil;
import zhx.application.util.HtmlUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class FlightMoreAdapter extends BaseAdapter {
    private List<ClassInfoBean> mClassBeanList;
    private FlightSearchResultBean mFlightSearchResultBean;
    private FlightInfoBean mFlightInfoBean;
    /**
     * Zero-based index of the leg these classes belong to. A value of 0 also makes ticketBooking
     * treat the booking as one-way.
     */
    private int mTripIndex;
    /**
     * False until setmFlightSearchResultBean runs. It decides whether booking continues to the
     * next leg or goes to the price page.
     */
    private boolean mIsLastTrip;


    public FlightMoreAdapter(List<ClassInfoBean> classBeanList, int tripIndex) {
        mClassBeanList=classBeanList;
        mTripIndex=tripIndex;
    }

    /**
     * Swaps in a new list reference and redraws. Null is accepted because getCount returns 0 for
     * it.
     */
    public void updateList(List<ClassInfoBean> classBeanList) {
        this.mClassBeanList=classBeanList;
        this.notifyDataSetChanged();
    }

    public void setmFlightSearchResultBean(FlightSearchResultBean flightSearchResultBean) {
        this.mFlightSearchResultBean = flightSearchResultBean;
        // True when this leg is the final one. For example, with 2 trips only tripIndex 1 is last,
        // and a one-way search with 1 trip makes index 0 last.
        mIsLastTrip=flightSearchResultBean.getTrips().size()-1==mTripIndex;
    }

    /**
     * Must be set before a rules or booking click. It supplies the port names for the rules page
     * and the dates, flight number and taxes used when booking.
     */
    public void setmFlightInfoBean(FlightInfoBean flightInfoBean) {
        this.mFlightInfoBean = flightInfoBean;
    }

    @Override
    public int getCount() {
        return mClassBeanList==null?0:mClassBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mClassBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ChildViewHolder holder;

        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) viewGroup.getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.item_more_flight_result, null);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        // The dashed separator is hidden on the first row, so it only appears between rows.
        if (position == 0) {
            holder.dashed.setVisibility(View.GONE);
        } else {
            holder.dashed.setVisibility(View.VISIBLE);
        }
        final ClassInfoBean classInfoBean=mClassBeanList.get(position);

        // Y cabins get the 退改便捷 tag. Other cabins whose label contains 公务 or 头等 get 舒适体验. Any
        // other cabin clears the tag, so a recycled row does not keep old text.
        if ("Y".equalsIgnoreCase(classInfoBean.getName())) {
            String text = view.getContext().getString(R.string.string_flight_rule, "退改便捷");
            holder.changeText.setText(HtmlUtil.fromHtml(text));
        }else {
            //舒适体验  公务头等舱
            if(classInfoBean.getLabel().contains("公务")||classInfoBean.getLabel().contains("头等")){
                String text = view.getContext().getString(R.string.string_flight_rule, "舒适体验");
                holder.changeText.setText(HtmlUtil.fromHtml(text));
            }else {
                holder.changeText.setText("");
            }
        }

        // 舱位说明
        if (!TextUtils.isEmpty(classInfoBean.getCabinAdv())) {
            String text = view.getContext().getString(R.string.string_flight_rule, classInfoBean.getCabinAdv());
            holder.changeText.setText("");
            holder.tv_tip_info.setText(HtmlUtil.fromHtml(text));
        } else {
            holder.tv_tip_info.setText("");
        }




        holder.cabinText.setText(String.format(view.getContext().getString(R.string.flight_cabin),
                classInfoBean.getLabel(), classInfoBean.getName()));

        holder.gpPrice.setText(String.format(view.getContext().getString(R.string.flight_price),
                classInfoBean.getAdultprice()));

        int gbAdultDiscount = 0;
        // The saving is the reference price truncated to an int minus the adult price, e.g. 1200.5
        // and 980 give 220. It stays 0 when either value is empty, and the adult price must be an
        // integer string for Integer.valueOf.
        if (!TextUtils.isEmpty(classInfoBean.getGbAdultPrice()) && !TextUtils.isEmpty(classInfoBean.getAdultprice())) {
            gbAdultDiscount = Double.valueOf(classInfoBean.getGbAdultPrice()).intValue() - Integer.valueOf(classInfoBean.getAdultprice()).intValue();
        }
        holder.discount.setText(String.format(view.getContext().getString(R.string.flight_discount),
                gbAdultDiscount));
        if (!TextUtils.isEmpty(classInfoBean.getInfo())) {
            holder.storge.setText(String.format(view.getContext().getString(R.string.flight_storge),
                    classInfoBean.getInfo()));
            holder.storge.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's layout space when there is no baggage
            // info.
            holder.storge.setVisibility(View.INVISIBLE);
        }

        String rulePackTxt;
        // The combined rule-and-baggage text is used only when refund or reissue rules exist and
        // the baggage has at least one filled field. Otherwise the plain rule text is shown.
        if ((ListUtils.listHaveData(classInfoBean.getRefunds())||ListUtils.listHaveData(classInfoBean.getReissues()))&&isHavaExtrapack(classInfoBean.getBaggage())){
            rulePackTxt = view.getContext().getString(R.string.string_flight_rule_pack);
        }else {
            rulePackTxt = view.getContext().getString(R.string.flight_rule_pack);
        }
        holder.ruleText.setText(rulePackTxt);
        holder.ruleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the flight's departure and arrival port names onto the class bean before
                // the rules page receives it.
                if(mFlightInfoBean!=null){
                    classInfoBean.setDepPortZhName(mFlightInfoBean.getDepPortZhName());
                    classInfoBean.setArrPortZhName(mFlightInfoBean.getArrPortZhName());
                }
                ProductRulesActivity.startProductRules(view.getContext(),classInfoBean);
            }
        });

        holder.bookingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mIsLastTrip){
                    try {
                        // the return flight must depart at least 120 minutes after the outbound one arrives
                        if(mTripIndex!=0){
                            FlightInfoBean preFlight=MyApplication.getInstance().getmPreSelectedFlight();
                            int minutes=DateUtil.getBetweenMinute(preFlight.getArriDate()+" "+preFlight.getArrtime(),
                                    mFlightInfoBean.getDepDate()+" "+mFlightInfoBean.getDeptime());
                            if(minutes<120){
                                ToastUtil.showLong(view.getContext(),view.getContext().getString(R.string.selected_date_limit));
                                return;
                            }
                        }
                    }catch (Exception e){
                    }
                    ticketBooking(view.getContext(),mFlightInfoBean,classInfoBean);
                }else{
                    // ticketBooking and the 120-minute check read these stored choices on the next
                    // leg, so they must be set before that leg opens.
                    MyApplication.getInstance().setmPreSelectedFlight(mFlightInfoBean);
                    MyApplication.getInstance().setmPreSelectedClass(classInfoBean);
                    Intent intent = new Intent(view.getContext(), FlightListActivity.class);
                    // The full search result travels through DataHolder under flight_result rather
                    // than in the intent, and the next screen gets a trip_index one higher.
                    DataHolder.getInstance().setData("flight_result", mFlightSearchResultBean);
                    intent.putExtra("trip_index",(mTripIndex+1));
                    intent.putExtra("isOneWay",false);
                    view.getContext().startActivity(intent);
                }
            }
        });


        return view;
    }
    static class ChildViewHolder {
        @BindView(R.id.change_text)
        TextView changeText;
        @BindView(R.id.cabin_text)
        TextView cabinText;
        @BindView(R.id.gpPrice)
        TextView gpPrice;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.rule_text)
        TextView ruleText;
        @BindView(R.id.tv_tip_info)
        TextView tv_tip_info;
        @BindView(R.id.storge)
        TextView storge;

        @BindView(R.id.booking_button)
        Button bookingButton;
        @BindView(R.id.dashed)
        ImageView dashed;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * True when the baggage has any non-empty shipment, hand or remark text. Null baggage counts
     * as none.
     */
    private boolean isHavaExtrapack(BaggageBean baggageBean) {
        if (baggageBean == null) {
            return false;
        }

        return !TextUtils.isEmpty(baggageBean.getShipment())
                || !TextUtils.isEmpty(baggageBean.getHand())
                || !TextUtils.isEmpty(baggageBean.getBaggageRemark());
    }
    /**
     * Opens FlightPriceActivity with the cities saved in shared preferences and this flight's port
     * codes. When tripIndex is 0 it sends a one-way booking with only this leg. Otherwise the
     * stored earlier flight and class fill the outbound extras, and this leg fills the Back
     * extras.
     */
    private void ticketBooking( Context context,FlightInfoBean flightInfoBean,ClassInfoBean classInfoBean) {
        boolean isOneWay=mTripIndex==0?true:false;
        String departureSite = SharedPrefUtils.getString(context, "departureSite", null);
        String destination = SharedPrefUtils.getString(context, "destination", null);
        // 信息填写
        Intent intent = new Intent();
        intent.setClass(context, FlightPriceActivity.class);
        intent.putExtra("isOneWay", isOneWay);
        intent.putExtra("departureSite", departureSite);
        intent.putExtra("destination", destination);
        intent.putExtra("depCityCode",flightInfoBean.getDepport());
        intent.putExtra("arrCityCode", flightInfoBean.getArrport());

        if(isOneWay){
            // 去程信息 （去程）
            intent.putExtra("depDate", flightInfoBean.getDepDate());
            intent.putExtra("flightNo", flightInfoBean.getFlightNo());
            intent.putExtra("cabin", classInfoBean.getName());
            intent.putExtra("priceKey",classInfoBean.getPriceKey());
            // The total is the adult fare plus airport tax plus fuel tax, e.g. 980 + 50 + 0 gives
            // "1030".
            intent.putExtra("totalPrice", String.valueOf(
                    Integer.valueOf(classInfoBean.getAdultprice())
                            + AppUtil.stringToInt(flightInfoBean.getAirporttax()) + AppUtil.stringToInt(flightInfoBean.getAdultfueltax())));
        }else {
            // 去程信息 （回程）
            FlightInfoBean flightInfoBean1=MyApplication.getInstance().getmPreSelectedFlight();
            ClassInfoBean classInfoBean1=MyApplication.getInstance().getmPreSelectedClass();

            intent.putExtra("depDate", flightInfoBean1.getDepDate());
            intent.putExtra("flightNo", flightInfoBean1.getFlightNo());
            intent.putExtra("cabin", classInfoBean1.getName());
            intent.putExtra("priceKey",classInfoBean1.getPriceKey());
            // 回程信息  （回程）
            intent.putExtra("depDateBack", flightInfoBean.getDepDate());
            intent.putExtra("flightNoBack", flightInfoBean.getFlightNo());
            intent.putExtra("cabinBack", classInfoBean.getName());
            intent.putExtra("priceKeyBack",classInfoBean.getPriceKey());
            // Sums both legs' adult fares and both legs' taxes, e.g. 980 + 50 + 0 for the first
            // leg and 760 + 50 + 0 for the return give "1840".
            intent.putExtra("totalPrice", String.valueOf(
                    Integer.valueOf(classInfoBean1.getAdultprice())+Integer.valueOf(classInfoBean.getAdultprice())
                    + AppUtil.stringToInt(flightInfoBean1.getAirporttax()) + AppUtil.stringToInt(flightInfoBean1.getAdultfueltax())
                            + AppUtil.stringToInt(flightInfoBean.getAirporttax()) + AppUtil.stringToInt(flightInfoBean.getAdultfueltax())));
        }
        context.startActivity(intent);

    }
}

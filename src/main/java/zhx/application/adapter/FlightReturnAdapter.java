/*
 * Binds each row of a flight list from the segment at index 1, the return leg. Its transMark picks
 * one of two fill paths: a transfer layout with two airlines, or a single-flight layout with one.
 * Both paths write times, cities with terminals, the discounted price, the saved amount and the
 * day offset into the row binding. Both also call buildFlightInfo for the airline line, whose
 * optional tag opens a dialog when tapped. The base adapter gets the binding from getViewBinding
 * and calls convert for each position.
 */
package zhx.application.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import zhx.application.R;
import zhx.application.bean.flight.DesFlightResponse;
import zhx.application.common.recycler.CommonAdapter;
import zhx.application.common.recycler.RecyclerHolder;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.databinding.ItemFlightsReservationBinding;
import zhx.application.util.AppUtil;
import zhx.application.util.SpanUtils;
import zhx.application.util.StringUtil;

public class FlightReturnAdapter extends CommonAdapter<DesFlightResponse.FirstSegmentBeanX.FlightsBean, ItemFlightsReservationBinding> {
    @Override
    protected ItemFlightsReservationBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still gives the row its layout params.
        return ItemFlightsReservationBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void convert(RecyclerHolder holder, ItemFlightsReservationBinding binding, DesFlightResponse.FirstSegmentBeanX.FlightsBean flightsBean, int position) {
        bingData(flightsBean, binding);
    }


    private void bingData(DesFlightResponse.FirstSegmentBeanX.FlightsBean holder, ItemFlightsReservationBinding mHoder) {
        // Any exception from the paths below is caught and printed, so binding stops at the
        // failing step and the list does not crash. Causes include a segment list shorter than
        // two, an empty price list or a price that is not a number.
        try {
            // 返程航段的 transMark 为 "0" 表示不中转
            if (holder.getSegments().get(1).getTransMark().equals("0")) {
                dataForNoTransMark(holder, mHoder);
            } else {
                dataHaveTransMark(holder, mHoder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 中转航班：返程航段含两个航班，分别显示两家航空公司
     */
    private void dataHaveTransMark(DesFlightResponse.FirstSegmentBeanX.FlightsBean holder, ItemFlightsReservationBinding mHoder) {
        // Recycled rows may come from the non-transfer path, which hides these views, so this path
        // must show them again.
        mHoder.airLineImg2.setVisibility(View.VISIBLE);// 显示 航空公司图标
        mHoder.airlineName2.setVisibility(View.VISIBLE);// 显示 航空公司名称
        mHoder.depTime.setText(holder.getSegments().get(1).getDepTime());// 出发时间
        String depCity = holder.getSegments().get(1).getDepCity();// 出发地代码
        mHoder.depCity.setText(AppUtil.replaceCity(depCity) + holder.getSegments().get(1).getDepTerminal());// 出发地
        // Only the first transfer entry is shown; an empty getTransInfos list throws here and ends
        // the binding.
        mHoder.zhuanzhuancity.setText(holder.getSegments().get(1).getTransInfos().get(0).getTransCity());// 中转城市
        String addDays = holder.getSegments().get(1).getAddDays();
        // addDays "0" hides the day badge; any other value, e.g. "1", shows "+1" plus a fixed
        // suffix. Null also lands in the visible branch because equals is called on the literal.
        if ("0".equals(addDays)) {
            mHoder.tvMoreDays.setVisibility(View.GONE);
        } else {
            mHoder.tvMoreDays.setVisibility(View.VISIBLE);
            mHoder.tvMoreDays.setText("+" + holder.getSegments().get(1).getAddDays() + "\u5929");
        }
        mHoder.arrTime.setText(holder.getSegments().get(1).getArrTime());// 抵达时间
        String arrCity = holder.getSegments().get(1).getArrCity();// 抵达地代码
        mHoder.arrCity.setText(AppUtil.replaceCity(arrCity) + holder.getSegments().get(1).getArrTerminal());// 抵达地
        mHoder.gpPrice.setText("\u00a5" + holder.getPrices().get(0).getGpPrice());// 打折价格

        // Flights 0 and 1 of the return segment fill the two airline lines, so this path needs at
        // least two flights.
        mHoder.airlineName1.setText( buildFlightInfo(mHoder.airlineName1.getContext(),holder.getSegments().get(1).getFlightVOs().get(0)));
        mHoder.airlineName2.setText( buildFlightInfo(mHoder.airlineName2.getContext(),holder.getSegments().get(1).getFlightVOs().get(1)));
        // LinkMovementMethod lets the ClickableSpan in the tag receive taps; without it the tag
        // shows but does nothing.
        mHoder.airlineName1.setMovementMethod( LinkMovementMethod.getInstance() );
        mHoder.airlineName2.setMovementMethod( LinkMovementMethod.getInstance() );


        String gpPrice = holder.getPrices().get(0).getGpPrice();
        String fdPrice = holder.getPrices().get(0).getFdPrice();
        // 航空公司标识
        String airlineCode1 = holder.getSegments().get(1).getFlightVOs().get(0).getAirlineCode();
        String airlineCode2 = holder.getSegments().get(1).getFlightVOs().get(1).getAirlineCode();
        // Icons are set only when both codes are present, and getFlightIcon failures are caught
        // here so the stop label and saved amount below are still set.
        if (airlineCode1 != null && airlineCode2 != null) {// 避免数据异常

            try {
                int icon1 = AppUtil.getFlightIcon(airlineCode1);
                int icon2 = AppUtil.getFlightIcon(airlineCode2);
                mHoder.airLineImg1.setImageResource(icon1);
                mHoder.airLineImg2.setImageResource(icon2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mHoder.stopNum.setText("\u4e2d\u8f6c");
        // Example: fdPrice "1200" and gpPrice "980" give 220.0, shown as "220.0" after the prefix.
        mHoder.Discount.setText("\u5df2\u51cf" + Double.toString(Double.parseDouble(fdPrice) - Double.parseDouble(gpPrice)));// 已减金额 = 官方价 - 打折价
    }

    /**
     * Builds the airline name followed by the flight number. When codeShare is non-empty, it
     * appends a separator and a colored tag; tapping the tag shows the codeShare value in a
     * dialog. On tap the context is cast to AppCompatActivity, so it must come from such an
     * activity.
     */
    private SpannableStringBuilder buildFlightInfo(Context context, DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean.FlightVOSBeanX flightVOsBean) {
        SpanUtils.Builder builder = SpanUtils.getBuilder("");
        builder.append(flightVOsBean.getAirlineName());
        builder.append(flightVOsBean.getFlightNumber());
        if (StringUtil.isNotEmpty(flightVOsBean.getCodeShare())) {
            builder.append(" | ");
            builder.append("\u5171\u4eab").setForegroundColor(ContextCompat.getColor(context, R.color.flight_reservation_color))
                    .setClickSpan(new ClickableSpan() {
                        // 不使用默认的链接颜色和下划线
                        @Override
                        public void updateDrawState(final TextPaint textPaint) {
                        }
                        @Override
                        public void onClick(final View widget) {
                           DialogUtil.showShareCode((AppCompatActivity) context,flightVOsBean.getCodeShare());
                        }
                    });
        }
        return builder.create();
    }







    /**
     * Single-flight path: flight 0 of the return segment fills the first airline line. The second
     * airline views are hidden so that a recycled transfer row does not leave them showing.
     */
    private void dataForNoTransMark(DesFlightResponse.FirstSegmentBeanX.FlightsBean holder, ItemFlightsReservationBinding mHoder) {
        mHoder.airLineImg2.setVisibility(View.GONE);// 隐藏 航空公司图标
        mHoder.airlineName2.setVisibility(View.GONE);// 隐藏 航空公司名称
        mHoder.depTime.setText(holder.getSegments().get(1).getDepTime());// 出发时间
        String depCity = holder.getSegments().get(1).getDepCity();// 出发地代码
        mHoder.depCity.setText(AppUtil.replaceCity(depCity) + holder.getSegments().get(1).getDepTerminal());// 出发地
        mHoder.arrTime.setText(holder.getSegments().get(1).getArrTime());// 抵达时间
        String arrCity = holder.getSegments().get(1).getArrCity();// 抵达地代码
        mHoder.arrCity.setText(AppUtil.replaceCity(arrCity) + holder.getSegments().get(1).getArrTerminal());// 抵达地
        mHoder.gpPrice.setText("\u00a5" + holder.getPrices().get(0).getGpPrice());// 打折价格

        mHoder.airlineName1.setText( buildFlightInfo(mHoder.airlineName1.getContext(),holder.getSegments().get(1).getFlightVOs().get(0)));
        mHoder.airlineName1.setMovementMethod( LinkMovementMethod.getInstance() );


        // Any stopNum other than "0", null included, picks the stop-over label below.
        String stopNum = holder.getSegments().get(1).getFlightVOs().get(0).getStopNum();
        String gpPrice = holder.getPrices().get(0).getGpPrice();
        String fdPrice = holder.getPrices().get(0).getFdPrice();
        String airlineCode1 = holder.getSegments().get(1).getFlightVOs().get(0).getAirlineCode();
        if (airlineCode1 != null) {
            try {
                int icon1 = AppUtil.getFlightIcon(airlineCode1);
                // 航空公司标识
                mHoder.airLineImg1.setImageResource(icon1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if ("0".equals(stopNum)) {// 停靠次数0表示“直飞”，否则表示“经停”
            mHoder.stopNum.setText("\u76f4\u98de");
        } else {
            mHoder.stopNum.setText("\u7ecf\u505c");
        }
        // Same saved-amount rule as the transfer path, e.g. fdPrice "850" and gpPrice "600" give
        // "250.0".
        mHoder.Discount.setText("\u5df2\u51cf" + Double.toString(Double.parseDouble(fdPrice) - Double.parseDouble(gpPrice)));// 已减金额 = 官方价 - 打折价

        // 跨天数
        String addDays1 = holder.getSegments().get(1).getAddDays();
        if ("0".equals(addDays1)) {// 0代表没有 跨天

            mHoder.tvMoreDays.setVisibility(View.GONE);// 隐藏 添加天数

        } else {// 非0代表跨天的天数

            mHoder.tvMoreDays.setVisibility(View.VISIBLE);// 显示 添加天数
            mHoder.tvMoreDays.setText("+" + holder.getSegments().get(1).getAddDays() + "\u5929");
        }


    }
}

/*
 * Binds flight search results to RecyclerView rows through a generated view binding. convert picks
 * one of two fillers from the first segment's transfer mark. "0" gives a single-flight row marked
 * direct or with stops, and any other value gives a transfer row with two flights and the transfer
 * city. Both fillers show times, cities with terminals, the lowest price, a saving and a
 * day-offset badge, and both build the airline text through buildFlightInfo. Exceptions during
 * binding are caught and printed, so a row with missing data is left partly filled.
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
import zhx.application.bean.flight.DepartureFlightResponseV2;
import zhx.application.common.recycler.CommonAdapter;
import zhx.application.common.recycler.RecyclerHolder;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.databinding.ItemFlightsReservationBinding;
import zhx.application.util.AppUtil;
import zhx.application.util.SpanUtils;
import zhx.application.util.StringUtil;

public class FlightReservationAdapter extends CommonAdapter<DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean, ItemFlightsReservationBinding> {
    private int type = 0;

    @Override
    protected ItemFlightsReservationBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // Inflates against the parent without attaching, because RecyclerView adds item views
        // itself.
        return ItemFlightsReservationBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void convert(final RecyclerHolder holder, ItemFlightsReservationBinding viewBinding, DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean airTicket, int position) {
        // Catches any failure in either filler, such as a null segment or too few flights, so one
        // bad item does not stop the list from binding.
        try {
            if ("0".equals(airTicket.getFirstSegment().getTransMark())) {
                dataForNoTransMark(airTicket, viewBinding);
            } else {
                dataHaveTransMark(airTicket, viewBinding);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs at least two entries in getFlightVOs and one in getTransInfos. The second airline icon
     * and name are made visible because non-transfer rows hide them.
     */
    private void dataHaveTransMark(DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean airTicket, ItemFlightsReservationBinding holder) {
        holder.airLineImg2.setVisibility(View.VISIBLE);
        holder.airlineName2.setVisibility(View.VISIBLE);
        holder.depTime.setText(airTicket.getFirstSegment().getDepTime());
        String c1 = airTicket.getFirstSegment().getDepCity();
        holder.depCity.setText(AppUtil.replaceCity(c1) + airTicket.getFirstSegment().getDepTerminal());
        // "0" hides the badge, and any other value shows it; for example, "1" gives +1天.
        if ("0".equals(airTicket.getFirstSegment().getAddDays())) {
            holder.tvMoreDays.setVisibility(View.GONE);
        } else {
            holder.tvMoreDays.setVisibility(View.VISIBLE);
            holder.tvMoreDays.setText("+" + airTicket.getFirstSegment().getAddDays() + "天");
        }
        holder.zhuanzhuancity.setText(airTicket.getFirstSegment().getTransInfos().get(0).getTransCity());
        holder.arrTime.setText(airTicket.getFirstSegment().getArrTime());
        String c2 = airTicket.getFirstSegment().getArrCity();
        holder.arrCity.setText(AppUtil.replaceCity(c2) + airTicket.getFirstSegment().getArrTerminal());
        holder.gpPrice.setText("¥" + airTicket.getLowestPrice());

        holder.airlineName1.setText(buildFlightInfo(holder.airLineImg1.getContext(), airTicket.getFirstSegment().getFlightVOs().get(0)));
        holder.airlineName2.setText(buildFlightInfo(holder.airlineName2.getContext(), airTicket.getFirstSegment().getFlightVOs().get(1)));
        // A LinkMovementMethod is needed for the share-code span to receive clicks.
        holder.airlineName1.setMovementMethod(LinkMovementMethod.getInstance());
        holder.airlineName2.setMovementMethod(LinkMovementMethod.getInstance());
        String td = airTicket.getLowestFDPrice();
        String fd = airTicket.getLowestPrice();
        String mathData;
        String imgCode = airTicket.getFirstSegment().getFlightVOs().get(0).getAirlineCode();
        String imgCode2 = airTicket.getFirstSegment().getFlightVOs().get(1).getAirlineCode();
        try {
            // Only the first airline code is checked for null. When it is present, icons for both
            // flights are set.
            if (imgCode != null) {
                int AirLineImg = AppUtil.getFlightIcon(imgCode);
                int AirLineImg2 = AppUtil.getFlightIcon(imgCode2);
                holder.airLineImg1.setImageResource(AirLineImg);
                holder.airLineImg2.setImageResource(AirLineImg2);
            }
            // The saving is getLowestFDPrice minus getLowestPrice as a double, e.g. 1500 and 980
            // show 已减520.0. A parse failure is caught here and leaves the previous text.
            double Dis = Double.parseDouble(td) - Double.parseDouble(fd);
            String dis = Double.toString(Dis);
            mathData = dis;
            holder.Discount.setText("已减" + mathData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.stopNum.setText("中转");
    }

    /**
     * Builds the airline name followed by the flight number, joined with no space. When there is a
     * code-share value, it appends " | " and a coloured 共享 span that opens the share-code dialog,
     * and that cast needs the view's context to be an AppCompatActivity.
     */
    private SpannableStringBuilder buildFlightInfo(Context context, DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean.FirstSegmentBean.FlightVOsBean flightVOsBean) {
        SpanUtils.Builder builder = SpanUtils.getBuilder("");
        builder.append(flightVOsBean.getAirlineName());
        builder.append(flightVOsBean.getFlightNumber());
        if (StringUtil.isNotEmpty(flightVOsBean.getCodeShare())) {
            builder.append(" | ");
            builder.append("共享").setForegroundColor(ContextCompat.getColor(context, R.color.flight_reservation_color))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            DialogUtil.showShareCode((AppCompatActivity) context, flightVOsBean.getCodeShare());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                        }
                    });
        }
        return builder.create();
    }

    private void dataForNoTransMark(DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean airTicket, ItemFlightsReservationBinding holder) {
        // Hides the second airline views that a recycled transfer row may have shown, and clears
        // the transfer city.
        holder.airLineImg2.setVisibility(View.GONE);
        holder.airlineName2.setVisibility(View.GONE);
        holder.depTime.setText(airTicket.getFirstSegment().getDepTime());
        String ct1 = airTicket.getFirstSegment().getDepCity();


        holder.depCity.setText(AppUtil.replaceCity(ct1) + airTicket.getFirstSegment().getDepTerminal());
        String num = airTicket.getFirstSegment().getFlightVOs().get(0).getStopNum();
        String fd = airTicket.getLowestPrice();
        String td = airTicket.getLowestFDPrice();
        String mathData;
        String imgCode = airTicket.getFirstSegment().getFlightVOs().get(0).getAirlineCode();

        holder.zhuanzhuancity.setText("");
        holder.arrTime.setText(airTicket.getFirstSegment().getArrTime());
        String c2 = airTicket.getFirstSegment().getArrCity();
        holder.arrCity.setText(AppUtil.replaceCity(c2) + airTicket.getFirstSegment().getArrTerminal());
        holder.gpPrice.setText("¥" + fd);
        holder.airlineName1.setText(buildFlightInfo(holder.airlineName1.getContext(), airTicket.getFirstSegment().getFlightVOs().get(0)));
        holder.airlineName1.setMovementMethod(LinkMovementMethod.getInstance());
        if (imgCode != null) {
            try {
                int AirLineImg = AppUtil.getFlightIcon(imgCode);
                holder.airLineImg1.setImageResource(AirLineImg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A stop count of "0" on the first flight gives 直飞; anything else gives 经停.
        if ("0".equals(num)) {
            holder.stopNum.setText("直飞");
        } else {
            holder.stopNum.setText("经停");
        }
        // This parse has no local catch, so a failure goes to convert's catch and skips the
        // day-offset badge update below.
        double Dis = Double.parseDouble(td) - Double.parseDouble(fd);
        String dis = Double.toString(Dis);
        mathData = dis;
        holder.Discount.setText("已减" + mathData);


        if ("0".equals(airTicket.getFirstSegment().getAddDays())) {
            holder.tvMoreDays.setVisibility(View.GONE);
        } else {
            holder.tvMoreDays.setVisibility(View.VISIBLE);
            holder.tvMoreDays.setText("+" + airTicket.getFirstSegment().getAddDays() + "天");
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

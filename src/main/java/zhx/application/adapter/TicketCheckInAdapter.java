/*
 * Binds check-in records into list rows. Each row shows a masked passenger name, the ID number,
 * departure and arrival dates with the weekday, times, airports, the flight number and an airline
 * logo looked up by airline code. A row's goTick button opens the Umetrip SDK seat-selection
 * activity with the flight details when paFlag is "1". Otherwise it offers to open the record's
 * paUrl outside the app. Rows are recycled through ButterKnife-bound ViewHolders stored in the
 * view tag.
 */
package zhx.application.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umetrip.umesdk.checkin.activity.CheckInfoSelectSeats;
import com.umetrip.umesdk.checkin.data.c2s.C2sFlightBean;
import com.umetrip.umesdk.helper.UmetripSdk;

import java.util.Date;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.MyCheckList;
import zhx.application.util.DateUtil;
import zhx.application.util.SharedPrefUtils;

public class TicketCheckInAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * The list is held by reference, and getCount, getItem and getView all index into it directly.
     */
    private List<MyCheckList.ResultBean> mList;
    private Context mContext;

    public TicketCheckInAdapter(Context context, List<MyCheckList.ResultBean> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MyCheckList.ResultBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_ticket_checkin, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MyCheckList.ResultBean checkInBean = mList.get(position);

        // Both date strings are parsed with the same pattern. depDate is final because the click
        // listener reuses it for the seat-selection request.
        final Date depDate = DateUtil.strToDate(checkInBean.getDepDateStr(), "yyyy-MM-dd hh:mm:ss");
        Date arrDate = DateUtil.strToDate(checkInBean.getArrDateStr(), "yyyy-MM-dd hh:mm:ss");

        // Replaces the first character of the name with "*", so "张三" becomes "*三".
        holder.passengerName.setText("*" + checkInBean.getPassengerName().substring(1, checkInBean.getPassengerName().length()));
        holder.idNumber.setText("证件号：" + checkInBean.getIdentityNumber());

        holder.depDate.setText(DateUtil.dateToStr1(depDate) + " " + DateUtil.getWeek2(depDate));
        holder.arrDete.setText(DateUtil.dateToStr1(arrDate) + " " + DateUtil.getWeek2(arrDate));

        // Characters 11 through 15 of a "yyyy-MM-dd HH:mm:ss" string are the "HH:mm" part, taken
        // straight from the raw string and not from the parsed Date.
        holder.depTime.setText(checkInBean.getDepDateStr().substring(11, 16));
        holder.arrTime.setText(checkInBean.getArrDateStr().substring(11, 16));

        holder.depAirportName.setText(checkInBean.getDepAirportName());
        holder.arrAirportName.setText(checkInBean.getArrAirportName());

        holder.flightNo.setText(checkInBean.getFlightNo());

        // The logo is the mipmap named "air_code_" plus the lowercased code, so "CA" resolves to
        // air_code_ca. getIdentifier returns 0 when no such resource exists.
        String airlineCode = checkInBean.getAirlineCode();
        if (airlineCode != null) {
            airlineCode = airlineCode.toLowerCase();

            int id = mContext.getResources().getIdentifier("air_code_" + airlineCode, "mipmap", mContext.getPackageName());
            holder.airlineImg.setImageResource(id);
        }


        // A new listener is attached on every bind and captures this row's bean, so a recycled
        // view acts on the record it currently shows.
        holder.goTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInBean.getPaFlag().equals("1")) {
                    jumpGPCheck(checkInBean, depDate);
                }else{
                    showInExplorer(checkInBean.getPaUrl());
                }
            }
        });
        return convertView;
    }

    // 使用外部浏览器打开
    private void showInExplorer(final String paUrl) {
        // Cancel only dismisses the dialog. "跳转" sends an ACTION_VIEW intent for paUrl, leaving
        // the system to choose a handler such as a browser.
        new AlertDialog.Builder(mContext)
                .setTitle("该航空公司暂不支持选座")
                .setMessage("点击\"跳转\"可进入该航空公司官网选座")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("跳转", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(paUrl);
                        intent.setData(content_url);
                        mContext.startActivity(intent);
                    }
                })
                .create().show();
    }


    /**
     * Copies the ticket, flight number, airports and passenger name into the SDK's request bean,
     * and formats the flight date from the parsed departure date. setJumpType is called before the
     * activity starts so the SDK opens the seat map. third_user_id comes from the stored
     * DeviceToken and is an empty string when none is saved.
     */
    private void jumpGPCheck(MyCheckList.ResultBean checkInBean, Date depDate) {
        C2sFlightBean c2sFlightBean = new C2sFlightBean();
        c2sFlightBean.setTktNo(checkInBean.getTicketNo());
        c2sFlightBean.setFlightDate(DateUtil.dateToStr(depDate));
        c2sFlightBean.setFlightNo(checkInBean.getFlightNo());
        c2sFlightBean.setDeptAirportCode(checkInBean.getDepAirport());
        c2sFlightBean.setDestAirportCode(checkInBean.getArrAirport());
        c2sFlightBean.setPassengerName(checkInBean.getPassengerName());

        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        UmetripSdk.setJumpType(UmetripSdk.JUMP_TO_SEAT_MAP);
        bundle.putString("app_id", "YOUR_UMETRIP_APP_ID");
        bundle.putString("app_key", "YOUR_UMETRIP_APP_KEY");
        bundle.putString("third_user_id", SharedPrefUtils.getString(mContext, "DeviceToken", ""));
        bundle.putSerializable("c2s", c2sFlightBean);
        intent.setClass(mContext, CheckInfoSelectSeats.class);
        bundle.putInt("l_zh", 0);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * ButterKnife fills these fields in the constructor, so each R.id here must exist in
     * item_ticket_checkin or binding fails when the row is inflated.
     */
    static class ViewHolder {
        @BindView(R.id.passengerName)
        TextView passengerName;
        @BindView(R.id.idNumber)
        TextView idNumber;
        @BindView(R.id.depDate)
        TextView depDate;
        @BindView(R.id.arrDete)
        TextView arrDete;
        @BindView(R.id.depTime)
        TextView depTime;
        @BindView(R.id.arrTime)
        TextView arrTime;
        @BindView(R.id.depAirportName)
        TextView depAirportName;
        @BindView(R.id.arrAirportName)
        TextView arrAirportName;
        @BindView(R.id.flightNo)
        TextView flightNo;
        @BindView(R.id.airlineImg)
        ImageView airlineImg;
        @BindView(R.id.imageView3)
        ImageView imageView3;
        @BindView(R.id.goTick)
        TextView goTick;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Feeds an expandable list of flight search results for one trip of a search result. Each group
 * row is a flight, and its children are at most two cabins picked from that flight's cabins. Group
 * rows show times, airports, stop status, duration, a flight info line and a price gap. Child rows
 * offer more cabins, product rules and booking. Booking on a trip that is not the last stores the
 * chosen flight and cabin in MyApplication and opens the list for the next trip index; booking on
 * the last trip reads that stored selection back through ticketBooking, so for a round trip the
 * earlier trip must be booked first.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.activity.FlightListActivity;
import zhx.application.activity.FlightMoreActivity;
import zhx.application.activity.FlightPriceActivity;
import zhx.application.activity.ProductRulesActivity;
import zhx.application.bean.flightsearch.BaggageBean;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.bean.flightsearch.FlightSearchResultBean;
import zhx.application.bean.flightsearch.TripsBean;
import zhx.application.global.MyApplication;
import zhx.application.util.AppUtil;
import zhx.application.util.DataHolder;
import zhx.application.util.DateUtil;
import zhx.application.util.HtmlUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.SpanUtils;
import zhx.application.util.StringUtil;
import zhx.application.util.ToastUtil;
import zhx.application.view.CustomDialog;

public class FlightResultListAdapter extends BaseExpandableListAdapter {

  /**
   * Flights of the selected trip; stays null until a non-null search result arrives, and
   * getGroupCount then reports 0.
   */
  private List<FlightInfoBean> mFlightInfoBeanList;
  private FlightSearchResultBean mFlightSearchResultBean;
  /**
   * Index into the result's trips, fixed for the adapter's life and forwarded to the next screens.
   */
  private int mTripIndex;
  /**
   * True when mTripIndex is the final trip, e.g. two trips and index 1; it decides whether the
   * booking button finishes booking or moves on to the next trip.
   */
  private boolean mIsLastTrip;

  /**
   * A null result leaves the list null and mIsLastTrip false, so no rows show; a tripIndex outside
   * the trips list throws.
   */
  public FlightResultListAdapter(FlightSearchResultBean mFlightSearchResultBean, int tripIndex) {
    this.mFlightSearchResultBean = mFlightSearchResultBean;
    this.mTripIndex = tripIndex;
    if (mFlightSearchResultBean != null) {
      mFlightInfoBeanList = mFlightSearchResultBean.getTrips().get(mTripIndex).getFlights();
      mIsLastTrip = mFlightSearchResultBean.getTrips().size() - 1 == mTripIndex;
    }
  }

  /**
   * Replaces only the shown flights, keeping the search result and mIsLastTrip, so the list must
   * belong to the same trip.
   */
  public void updateList(List<FlightInfoBean> list) {
    mFlightInfoBeanList = list;
    notifyDataSetChanged();
  }

  /**
   * A null result keeps the previous list and last-trip flag but still refreshes the views.
   */
  public void updateSearchResult(FlightSearchResultBean flightSearchResultBean) {
    mFlightSearchResultBean = flightSearchResultBean;
    if (mFlightSearchResultBean != null){
      mFlightInfoBeanList = mFlightSearchResultBean.getTrips().get(mTripIndex).getFlights();
      mIsLastTrip = mFlightSearchResultBean.getTrips().size() - 1 == mTripIndex;
    }
    notifyDataSetChanged();
  }

  @Override
  public int getGroupCount() {
    return mFlightInfoBeanList == null ? 0 : mFlightInfoBeanList.size();
  }

  @Override
  public int getChildrenCount(int i) {
    // Counts the filtered cabins (0 to 2), not every cabin of the flight.
    return getChildClassInfoList(i).size();
  }

  @Override
  public FlightInfoBean getGroup(int position) {
    return mFlightInfoBeanList.get(position);
  }

  @Override
  public ClassInfoBean getChild(int groupPosition, int childPosition) {
    return getChildClassInfoList(groupPosition).get(childPosition);
  }

  @Override
  public long getGroupId(int i) {
    // Ids are plain positions, which is why hasStableIds reports false.
    return i;
  }

  @Override
  public long getChildId(int i, int i1) {
    return i1;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
    final GroupViewHolder holder;
    // Rows are recycled: a new view gets a holder stored as its tag, and a reused view returns
    // that holder.
    if (convertView == null) {
      LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(R.layout.item_flight_result, null);
      holder = new GroupViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (GroupViewHolder) convertView.getTag();
    }

    FlightInfoBean bean = mFlightInfoBeanList.get(groupPosition);
    // Both branches set the arrow and background, so a recycled row never keeps another row's
    // expand look.
    if (isExpanded){
      holder.cellStatueImage.setImageResource(R.drawable.icon_cell_up);
      holder.itemLayout.setBackgroundResource(R.drawable.item_flight_result_bg_expend);
    } else {
      holder.cellStatueImage.setImageResource(R.drawable.icon_cell_down);
      holder.itemLayout.setBackgroundResource(R.drawable.item_flight_result_bg);
    }
      // 起飞时间
      holder.depTime.setText(bean.getDeptime());
      // 到达时间
      holder.arrTime.setText(bean.getArrtime());
      // 出发机场
      holder.depCity.setText(bean.getDepPortZhName() + StringUtil.dealNullStr(bean.getDeptTerm()));
      // 到达机场
      holder.arrCity.setText(bean.getArrPortZhName() + StringUtil.dealNullStr(bean.getArriTerm()));
      // 到达类型
      String stopNum = bean.getStopnumber();
      // An empty or "0" stop number shows the direct label; any other value, e.g. "1", shows the
      // stop label.
      if (TextUtils.isEmpty(stopNum) || "0".equals(stopNum)) {
        holder.stopNum.setText(convertView.getContext().getString(R.string.flight_to));
      } else {
        holder.stopNum.setText(convertView.getContext().getString(R.string.flight_stop));
      }
      // 飞行时长
      holder.flyTime.setText(DateUtil.getDurationTime(bean.getFlyTime()));
      // 共享信息
      String flightNo = bean.getFlightNo();
      SpanUtils.Builder builder = SpanUtils.getBuilder("");
      boolean isCodeShare = false;
      // The first two characters of the flight number act as the airline prefix, e.g. "XX123"
      // gives "XX"; the icon and airline name are looked up from it.
      String header = !TextUtils.isEmpty(flightNo) ? flightNo.substring(0,2) : null;
      int imgFlight = AppUtil.getFlightIcon(header);
      // A result of 0 means no icon for that prefix, so no image span is added.
      if (imgFlight != 0){
        builder.append("drawable").setResourceId(imgFlight);
      }
      builder.append(AppUtil.getFlightName(header) + flightNo);
      builder.append(" | ");
      builder.append("flight_type").setResourceId(R.drawable.service_icon2,true);
      builder.append(" ");
      builder.append(bean.getPlanezhname());
      String meal = AppUtil.getMeal(bean.getMeal());
      if (!TextUtils.isEmpty(meal)){
        builder.append(" | " + meal);
      }
      // The code share flag is taken from "Y" or "true" in any letter case.
      if ("Y".equalsIgnoreCase(bean.getCodeShare()) || "true".equalsIgnoreCase(bean.getCodeShare())){
        isCodeShare = true;
      }
      if (isCodeShare){
        builder.append(" | ");
        builder.append("\u5171\u4eab").setForegroundColor(ContextCompat.getColor(convertView.getContext(), R.color.flight_reservation_color));
      }
      holder.tv_flight_info.setText(builder.create());

    String codeShareInfo = bean.getCodeShareInfo();

    // Effectively final copy so the click lambda can read the flag.
    boolean finalIsCodeShare = isCodeShare;
    if (isCodeShare){
      // The icon comes from the first two characters of the code share info, or from null when it
      // is shorter than two.
      int fly_icon = AppUtil.getFlightIcon(codeShareInfo != null && codeShareInfo.length() >= 2 ? codeShareInfo.substring(0,2) : null);
      holder.tv_flight_info.setOnClickListener(v -> {
        if (finalIsCodeShare){
          showCodeShareDialog(v.getContext(), bean.getCodeShareInfo(), fly_icon);
        }
      });
    } else {
      // A listener is set in both branches so a recycled row drops any code share click from an
      // earlier flight.
      holder.tv_flight_info.setOnClickListener(v -> {

      });
    }

    // 默认价格
    try {
      // The default price comes from the first cabin of the unfiltered list; a missing cabin or an
      // unparsable price throws, is printed, and the row is returned without these two fields
      // being set.
      ClassInfoBean infoBean = bean.getCabins().get(0);
      holder.gpPrice.setText(String.format(convertView.getContext().getString(R.string.flight_price), infoBean.getAdultprice()));
      double gbPrice = Double.valueOf(infoBean.getGbAdultPrice());
      // The adult price is parsed as a whole number, e.g. "1200"; with a reference price of
      // "1500.0" the gap shown is 300.
      double adultPrice = Integer.valueOf(infoBean.getAdultprice());

      // Both prices are cut to whole numbers before subtracting, so 1500.9 minus 1200 gives 300.
      int discount = (int)gbPrice - (int)adultPrice;
      holder.discount.setText(String.format(convertView.getContext().getString(R.string.flight_discount), discount));
    } catch (Exception e) {
      e.printStackTrace();
    }

    return convertView;
  }

  /**
   * True when the baggage has a non-empty shipment, hand or remark value; null baggage gives
   * false.
   */
  private boolean isHavaExtrapack(BaggageBean baggageBean){
    if (baggageBean == null){
      return false;
    }
    if (!TextUtils.isEmpty(baggageBean.getShipment()) || !TextUtils.isEmpty(baggageBean.getHand())
        || !TextUtils.isEmpty(baggageBean.getBaggageRemark())){
      return true;
    }
    return false;
  }

  @Override
  public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
    final ChildViewHolder childViewHolder;
    if (convertView == null) {
      LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(R.layout.item_flight_child_result, null);
      childViewHolder = new ChildViewHolder(convertView);
      convertView.setTag(childViewHolder);
    } else {
      childViewHolder = (ChildViewHolder) convertView.getTag();
    }
    final FlightInfoBean flightInfoBean = mFlightInfoBeanList.get(groupPosition);

    // The child index refers to the filtered cabin list, not to the flight's full cabins.
    final ClassInfoBean classInfoBean = getChildClassInfoList(groupPosition).get(childPosition);
    // 舱位标签
    childViewHolder.cabinText.setText(String.format(convertView.getContext().getString(R.string.flight_cabin), classInfoBean.getLabel(), classInfoBean.getName()));

    // Cabin name "Y" always gets one rule hint; other cabins get a different hint only when their
    // label contains "公务" or "头等", otherwise the text is cleared.
    if (!"Y".equalsIgnoreCase(classInfoBean.getName())){
      if (classInfoBean.getLabel().contains("公务") || classInfoBean.getLabel().contains("头等")){
        String info = convertView.getContext().getString(R.string.string_flight_rule, "舒适体验");
        childViewHolder.changeText.setText(HtmlUtil.fromHtml(info));
      } else {
        childViewHolder.changeText.setText("");
      }
    } else {
      String info = convertView.getContext().getString(R.string.string_flight_rule, "退改便捷");
      childViewHolder.changeText.setText(HtmlUtil.fromHtml(info));
    }

    // A cabin advantage text replaces the hint: changeText is cleared and the advantage goes into
    // tv_tip_info instead.
    if (!TextUtils.isEmpty(classInfoBean.getCabinAdv())){
      childViewHolder.changeText.setText("");

      String info = convertView.getContext().getString(R.string.string_flight_rule, classInfoBean.getCabinAdv());
      childViewHolder.tv_tip_info.setText(HtmlUtil.fromHtml(info));
    }else {
      childViewHolder.tv_tip_info.setText("");
    }

    // 价格
    childViewHolder.gpPrice.setText(String.format(convertView.getContext().getString(R.string.flight_price), classInfoBean.getAdultprice()));

    int total = 0;
    // Both prices must be present, otherwise the gap shown is 0.
    if (!TextUtils.isEmpty(classInfoBean.getGbAdultPrice()) && !TextUtils.isEmpty(classInfoBean.getAdultprice())) {
      double gbPrice = Double.valueOf(classInfoBean.getGbAdultPrice());
      double adultPrice = Integer.valueOf(classInfoBean.getAdultprice());
      total = (int) gbPrice - (int) adultPrice;
    }
    childViewHolder.discount.setText(String.format(convertView.getContext().getString(R.string.flight_discount), total));

    if (!TextUtils.isEmpty(classInfoBean.getInfo())) {
      childViewHolder.storge.setText(String.format(convertView.getContext().getString(R.string.flight_storge), classInfoBean.getInfo()));
      childViewHolder.storge.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE keeps the row's layout space while hiding the text.
      childViewHolder.storge.setVisibility(View.INVISIBLE);
    }

    // The more-cabins link shows only on the last child row, and only when the flight has more
    // than two cabins in its unfiltered list.
    if (flightInfoBean.getCabins().size() > 2 && childPosition == getChildrenCount(groupPosition) - 1) {
      childViewHolder.searchMoreText.setVisibility(View.VISIBLE);
    } else {
      childViewHolder.searchMoreText.setVisibility(View.GONE);
    }

    childViewHolder.searchMoreText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(view.getContext(), FlightMoreActivity.class);
        intent.putExtra("flight_info", flightInfoBean);
        // The whole search result goes through the DataHolder singleton under "flight_result",
        // while the flight and trip index travel as extras.
        DataHolder.getInstance().setData("flight_result", mFlightSearchResultBean);
        intent.putExtra("trip_index", mTripIndex);
        view.getContext().startActivity(intent);
        SensorsUtils.setMoreCabinEvent();
      }
    });

    String ruleText = "";
    // The pack rule text needs refund or reissue rules and also some extra baggage info; otherwise
    // the plain rule text is used.
    if ((ListUtils.listHaveData(classInfoBean.getRefunds()) || ListUtils.listHaveData(classInfoBean.getReissues())) && isHavaExtrapack(classInfoBean.getBaggage())) {
      // 有产品增值服务
      ruleText = convertView.getContext().getString(R.string.string_flight_rule_pack);
    } else {
      ruleText = convertView.getContext().getString(R.string.flight_rule_pack);
    }

    childViewHolder.ruleText.setText(ruleText);
    childViewHolder.ruleText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Airport names are copied into the cabin bean itself before the rules page opens, so the
        // bean shared with this list is changed.
        classInfoBean.setDepPortZhName(flightInfoBean.getDepPortZhName());
        classInfoBean.setArrPortZhName(flightInfoBean.getArrPortZhName());
        ProductRulesActivity.startProductRules(v.getContext(), classInfoBean);
      }
    });

    childViewHolder.bookingButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Taps are debounced: the cabin is disabled and re-enabled 500 ms later on the calling
        // thread's looper, so a second tap within that time does nothing.
        if (!classInfoBean.isEnable()){
          return;
        }
        classInfoBean.setEnable(false);
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            classInfoBean.setEnable(true);
          }
        }, 500);
        if (mIsLastTrip) {
          try {
            // For a later trip the gap between the stored flight's arrival and this departure must
            // be at least 120 minutes, e.g. arriving 10:00 and leaving 11:30 gives 90 and stops
            // with a toast; any exception here is printed and booking goes on.
            if (mTripIndex != 0) {
              FlightInfoBean preFlightInfoBean = MyApplication.getInstance().getmPreSelectedFlight();
              String backBeignDate = preFlightInfoBean.getArriDate() + " " + preFlightInfoBean.getArrtime();
              String backEndDate = flightInfoBean.getDepDate() + " " + flightInfoBean.getDeptime();
              int minute = DateUtil.getBetweenMinute(backBeignDate, backEndDate);
              if (minute < 120) {
                ToastUtil.showLong(v.getContext(), v.getContext().getString(R.string.selected_date_limit));
                return;
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          ticketBooking(parent.getContext(), flightInfoBean, classInfoBean);
        } else {
          // The chosen flight and cabin are stored for ticketBooking on the final trip and for the
          // connection check above.
          MyApplication.getInstance().setmPreSelectedFlight(flightInfoBean);
          MyApplication.getInstance().setmPreSelectedClass(classInfoBean);

          Intent intent = new Intent(parent.getContext(), FlightListActivity.class);
          DataHolder.getInstance().setData("flight_result", mFlightSearchResultBean);
          intent.putExtra("trip_index", mTripIndex + 1);
          intent.putExtra("isOneWay", false);
          // Passes this flight's arrival and departure ports joined by "&&", arrival first.
          intent.putExtra("last_start_end_par", flightInfoBean.getArrport() + "&&" + flightInfoBean.getDepport());
          parent.getContext().startActivity(intent);
        }
      }
    });
    return convertView;
  }

  /**
   * 跳转到票价页面
   *
   * @param flightInfoBean 航班信息
   * @param classInfoBean  舱位信息
   */
  private void ticketBooking(Context parent, FlightInfoBean flightInfoBean, ClassInfoBean classInfoBean) {
    // Called only for the last trip, so index 0 means the search has a single trip.
    boolean isOneWay = mTripIndex == 0 ? true : false;

    String departureSite = SharedPrefUtils.getString(parent, "departureSite", null);
    String destination = SharedPrefUtils.getString(parent, "destination", null);
    Intent intent = new Intent();
    intent.setClass(parent, FlightPriceActivity.class);
    intent.putExtra("isOneWay", isOneWay);
    intent.putExtra("departureSite", departureSite);
    intent.putExtra("destination", destination);
    intent.putExtra("depCityCode", flightInfoBean.getDepport());// 起飞城市三字码
    intent.putExtra("arrCityCode", flightInfoBean.getArrport());// 抵达城市三字码
    if (isOneWay) {//单程
      intent.putExtra("depDate", flightInfoBean.getDepDate());// 单程
      intent.putExtra("flightNo", flightInfoBean.getFlightNo());// 单程
      intent.putExtra("cabin", classInfoBean.getName());// 单程
      intent.putExtra("priceKey", classInfoBean.getPriceKey());
      // Total is the adult fare plus airport tax plus fuel tax, e.g. 1200 + 50 + 0 gives "1250".
      int price = Integer.valueOf(classInfoBean.getAdultprice()) + AppUtil.stringToInt(flightInfoBean.getAirporttax()) + AppUtil.stringToInt(flightInfoBean.getAdultfueltax());
      intent.putExtra("totalPrice", String.valueOf(price));
    } else {//往返
      // Reads the outbound flight and cabin stored when the earlier trip was booked.
      FlightInfoBean preBean = MyApplication.getInstance().getmPreSelectedFlight();
      ClassInfoBean preClassInfo = MyApplication.getInstance().getmPreSelectedClass();

      intent.putExtra("depDate", preBean.getDepDate());// 去程
      intent.putExtra("flightNo", preBean.getFlightNo());// 去程
      intent.putExtra("cabin", preClassInfo.getName());// 去程
      intent.putExtra("priceKey", preClassInfo.getPriceKey());// 去程
      intent.putExtra("depDateBack", flightInfoBean.getDepDate());// 回程
      intent.putExtra("flightNoBack", flightInfoBean.getFlightNo());// 回程
      intent.putExtra("cabinBack", classInfoBean.getName());// 回程
      intent.putExtra("priceKeyBack", classInfoBean.getPriceKey());// 回程
      // Adds both fares and the taxes of both flights, e.g. 1200 + 1000 + 50 + 0 + 50 + 0 gives
      // 2300.
      int totalPrice = Integer.valueOf(preClassInfo.getAdultprice()) + Integer.valueOf(classInfoBean.getAdultprice());
      int totalAirPortTax = AppUtil.stringToInt(preBean.getAirporttax()) + AppUtil.stringToInt(preBean.getAdultfueltax()) + AppUtil.stringToInt(flightInfoBean.getAirporttax()) + AppUtil.stringToInt(flightInfoBean.getAdultfueltax());
      int total = totalAirPortTax + totalPrice;
      intent.putExtra("totalPrice", String.valueOf(total));
    }

    parent.startActivity(intent);
  }

  /**
   * Keeps only cabins whose label contains "经济", "公务" or "头等". One match is returned alone;
   * several give the first match plus the last "经济" match found scanning back to index 1, or the
   * last match when none is found, e.g. [经济A, 公务B, 经济C] gives [A, C] and [经济A, 公务B] gives [A, B].
   * No cabins give an empty list.
   */
  private List<ClassInfoBean> getChildClassInfoList(int groupPostion) {
    FlightInfoBean bean = mFlightInfoBeanList.get(groupPostion);
    List<ClassInfoBean> list = new ArrayList<>();
    List<ClassInfoBean> cabins = bean.getCabins();

    List<ClassInfoBean> cabinsAll = new ArrayList<>();
    if (cabins != null && cabins.size() > 0) {
      int size = cabins.size();
      for (int i = 0; i < size; i++) {
        if (cabins.get(i).getLabel().contains("经济") || cabins.get(i).getLabel().contains("公务") || cabins.get(i).getLabel().contains("头等")) {
          cabinsAll.add(cabins.get(i));
        }
      }
    }
    if (cabinsAll.size() == 1) {
      list.addAll(cabinsAll);
    } else {
      if (cabinsAll.size() > 1) {
        list.add(cabinsAll.get(0));
        ClassInfoBean eclassInfoBean = cabinsAll.get(cabinsAll.size() - 1);
        // The scan stops before index 0 so the first cabin is never added twice.
        for (int i = cabinsAll.size() - 1; i > 0; i--) {
          if (cabinsAll.get(i).getLabel().contains("经济")) {
            eclassInfoBean = cabinsAll.get(i);
            break;
          }
        }
        list.add(eclassInfoBean);
      }

      return list;
    }


    return list;
  }

  private void showCodeShareDialog(Context context, String codeShareInfo, int imgResId) {
    // At least two characters are needed for the airline prefix; otherwise no dialog appears.
    if (TextUtils.isEmpty(codeShareInfo) || codeShareInfo.length() < 2){
      return;
    }
    String header = codeShareInfo.substring(0,2);
    final CustomDialog dialog = new CustomDialog(context, 0, 8);
    dialog.setTitle(context.getString(R.string.actual_carrier));
    dialog.setMessage(AppUtil.getFlightName(header) + codeShareInfo);
    dialog.setImageId(imgResId);

    dialog.setLeftOnclickListener(context.getString(R.string.i_know),
        new CustomDialog.onLeftOnclickListener() {
          @Override
          public void onLeftClick() {
            dialog.dismiss();
          }
        });

    dialog.show();
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Child rows are not selectable; their actions run through their own buttons and links.
    return false;
  }

  /**
   * ButterKnife binds these fields from the item_flight_result layout.
   */
  static class GroupViewHolder {
    @BindView(R.id.depTime)
    TextView depTime;
    @BindView(R.id.arrTime)
    TextView arrTime;
    @BindView(R.id.tv_flight_info)
    TextView tv_flight_info;
    @BindView(R.id.stopNum)
    TextView stopNum;
    @BindView(R.id.depCity)
    TextView depCity;
    @BindView(R.id.arrCity)
    TextView arrCity;
    @BindView(R.id.flyTime)
    TextView flyTime;
    @BindView(R.id.gpPrice)
    TextView gpPrice;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.cell_statue_image)
    ImageView cellStatueImage;
    @BindView(R.id.item_layout)
    RelativeLayout itemLayout;

    GroupViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  /**
   * ButterKnife binds these fields from the item_flight_child_result layout.
   */
  static class ChildViewHolder {
    @BindView(R.id.cabin_text)
    TextView cabinText;
    @BindView(R.id.change_text)
    TextView changeText;
    @BindView(R.id.tv_tip_info)
    TextView tv_tip_info;
    @BindView(R.id.gpPrice)
    TextView gpPrice;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.storge)
    TextView storge;
    @BindView(R.id.rule_text)
    TextView ruleText;
    @BindView(R.id.booking_button)
    Button bookingButton;
    @BindView(R.id.search_more_text)
    TextView searchMoreText;

    ChildViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}

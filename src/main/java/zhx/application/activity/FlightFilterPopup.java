/*
 * Builds and drives a full-screen filter popup for flight lists. The constructor inflates
 * pop_airticket into a focusable PopupWindow, ties the built-in time, airline and airport sections
 * to tabs of the rg_main radio group, and makes the 不限 time box exclusive with the five slot
 * boxes. Hosting pages add their own sections with addTab and fill the options from their current
 * filter sets before show. After the complete button they call the read methods, which append the
 * checked values into sets the caller passes in. The clear and complete buttons only forward to
 * the caller's listener, so the caller decides when to dismiss.
 */
package zhx.application.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import zhx.application.R;
import zhx.application.util.UnitUtil;

/**
 * 航班列表（国内 FlightListActivity、国际返程 FlightsReturnReservationAcitivity）的筛选弹窗 pop_airticket：
 * 左侧标签切换右侧选项；时段（“不限”与具体时段互斥）、航司、机场（出发/到达）选项。
 * 页面以 addTab 加上自己的标签（舱位、机型、共享 / 直飞中转），清空、完成按钮由页面的 onClick 处理。
 * 另有两页共用的排序按钮和空列表“刷新”文字。
 */
class FlightFilterPopup implements RadioGroup.OnCheckedChangeListener {
    /**
     * Slot codes in the same order as SLOT_NAMES and timeChecks, so index i in all three means the
     * same period; fillTimes and readTimes depend on the three orders staying aligned, and
     * timeSlot returns these same codes.
     */
    private static final String[] SLOTS = {"MORNING", "NOON", "AFTER", "EVENING", "DAYBREAK"};
    private static final String[] SLOT_NAMES = {"上午(06:00-12:00)", "中午(12:00-14:00)", "下午(14:00-18:00)",
            "晚上(18:00-24:00)", "深夜(00:00-06:00)"};

    private final Activity activity;
    private final View showView;
    private final PopupWindow popupWindow;
    private final LinearLayout ll_filter_airport, ll_airway;
    private final CheckBox chb_time_frame_none;
    private final CheckBox[] timeChecks;
    /** 标签与它显示的选项 */
    private final Map<Integer, List<View>> tabs = new LinkedHashMap<>();

    FlightFilterPopup(Activity activity, View.OnClickListener onClearOrComplete) {
        this.activity = activity;
        showView = LayoutInflater.from(activity).inflate(R.layout.pop_airticket, null);
        // The popup matches its parent in both directions; taps on bg_view below act as the
        // outside area and dismiss it.
        popupWindow = new PopupWindow(showView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // PopupWindow needs a non-null background drawable for outside touches and the back key to
        // dismiss it on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        ll_filter_airport = (LinearLayout) find(R.id.ll_filter_airport);
        ll_airway = (LinearLayout) find(R.id.ll_airway);
        chb_time_frame_none = (CheckBox) find(R.id.chb_time_frame_none);
        timeChecks = new CheckBox[]{(CheckBox) find(R.id.chb_time_6_12), (CheckBox) find(R.id.chb_time_12_14),
                (CheckBox) find(R.id.chb_time_14_18), (CheckBox) find(R.id.chb_time_18_24), (CheckBox) find(R.id.chb_time_25)};
        // The built-in tabs. Callers may register more sections under these same radio ids, and
        // the list page does this for the airline tab.
        addTab(R.id.rb_main_fly_time, find(R.id.ll_fly_time_frame));
        addTab(R.id.rb_main_fly_company, ll_airway);
        addTab(R.id.rb_airport, ll_filter_airport);

        find(R.id.bg_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        find(R.id.txtv_clear).setOnClickListener(onClearOrComplete);
        find(R.id.txtv_complete).setOnClickListener(onClearOrComplete);
        ((RadioGroup) find(R.id.rg_main)).setOnCheckedChangeListener(this);

        //“不限”与具体时段互斥
        CompoundButton.OnCheckedChangeListener timeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking triggers nothing, so every box, 不限 included, can end up unchecked;
                // readTimes then yields no slots, the same as 不限.
                if (!isChecked) {
                    return;
                }
                if (buttonView == chb_time_frame_none) {
                    // Each setChecked(false) re-enters this listener with isChecked false and
                    // returns at once, so the mutual unchecking cannot loop.
                    for (CheckBox check : timeChecks) {
                        check.setChecked(false);
                    }
                } else {
                    // Checking any slot unchecks 不限; that nested call also returns early.
                    chb_time_frame_none.setChecked(false);
                }
            }
        };
        chb_time_frame_none.setOnCheckedChangeListener(timeListener);
        for (CheckBox check : timeChecks) {
            check.setOnCheckedChangeListener(timeListener);
        }
    }

    View find(int id) {
        return showView.findViewById(id);
    }

    /**
     * 选中标签 radioId 时显示 section
     */
    void addTab(int radioId, View section) {
        // Creates the section list the first time a radio id is seen.
        if (!tabs.containsKey(radioId)) {
            tabs.put(radioId, new ArrayList<View>());
        }
        tabs.get(radioId).add(section);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only rg_main drives section visibility, and the constructor registers this listener on
        // that group alone.
        if (group.getId() == R.id.rg_main) {
            setFilterView(checkedId);
        }
    }

    void setFilterView(int checkedId) {
        for (Map.Entry<Integer, List<View>> tab : tabs.entrySet()) {
            for (View section : tab.getValue()) {
                // Every section whose tab is not the checked one becomes GONE, so a checkedId with
                // no registered tab hides all sections.
                section.setVisibility(tab.getKey() == checkedId ? View.VISIBLE : View.GONE);
            }
        }
    }

    void show(View showRootView) {
        // Shown at 0,0 with no gravity; together with MATCH_PARENT this covers the anchor's
        // window.
        popupWindow.showAtLocation(showRootView, Gravity.NO_GRAVITY, 0, 0);
    }

    void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * 以已选的时段勾选
     */
    void fillTimes(Set<String> timeSlots) {
        // An empty set checks 不限, whose listener unchecks all slots. With a non-empty set, e.g.
        // {NOON}, 不限 is set false and the NOON box is then checked, and its listener keeps 不限
        // unchecked.
        chb_time_frame_none.setChecked(timeSlots.isEmpty());
        for (int i = 0; i < SLOTS.length; i++) {
            timeChecks[i].setChecked(timeSlots.contains(SLOTS[i]));
        }
    }

    /**
     * 航司选项（代码、名称），以已选的勾选
     */
    void fillAirlines(Map<String, String> airlines, Set<String> checked) {
        // Rebuilds the airline boxes on each call, discarding checks that were never read. The
        // code is kept as the tag and the name as the text, and readAirlines reads both back.
        ll_airway.removeAllViews();
        for (Map.Entry<String, String> airline : airlines.entrySet()) {
            ll_airway.addView(getCheckBox(airline.getValue(), airline.getKey(), checked.contains(airline.getKey())));
        }
    }

    /**
     * 出发、到达机场选项，以已选的勾选
     */
    void fillAirports(List<String> depAirports, Set<String> depChecked, List<String> arrAirports, Set<String> arrChecked) {
        ll_filter_airport.removeAllViews();
        for (String airport : depAirports) {
            // Departure and arrival airports share one container and are told apart only by the
            // dep or arr tag; an airport in both lists appears twice, once with each tag.
            ll_filter_airport.addView(getItemCheckBox(ll_filter_airport, airport, "dep", depChecked.contains(airport)));
        }
        for (String airport : arrAirports) {
            ll_filter_airport.addView(getItemCheckBox(ll_filter_airport, airport, "arr", arrChecked.contains(airport)));
        }
    }

    /**
     * 勾选的时段加入 timeSlots
     *
     * @return 勾选的时段名称
     */
    List<String> readTimes(Set<String> timeSlots) {
        List<String> times = new ArrayList<>();
        // With 不限 checked, the slot boxes are ignored even if checked. This method only adds to
        // timeSlots, so the caller must clear the set beforehand.
        if (!chb_time_frame_none.isChecked()) {
            for (int i = 0; i < SLOTS.length; i++) {
                if (timeChecks[i].isChecked()) {
                    timeSlots.add(SLOTS[i]);
                    times.add(SLOT_NAMES[i]);
                }
            }
        }
        return times;
    }

    /**
     * 勾选的航司代码加入 airlines
     *
     * @return 勾选的航司名称
     */
    List<String> readAirlines(Set<String> airlines) {
        List<String> airlineNames = new ArrayList<>();
        for (int i = 0; i < ll_airway.getChildCount(); i++) {
            // The cast holds because fillAirlines only adds plain CheckBoxes from getCheckBox to
            // this container.
            CheckBox checkBox = (CheckBox) ll_airway.getChildAt(i);
            if (checkBox.isChecked()) {
                airlines.add((String) checkBox.getTag());
                airlineNames.add(checkBox.getText().toString());
            }
        }
        return airlineNames;
    }

    /**
     * 勾选的出发、到达机场加入 depAirports、arrAirports
     *
     * @return 勾选的机场
     */
    List<String> readAirports(Set<String> depAirports, Set<String> arrAirports) {
        List<String> airports = new ArrayList<>();
        for (int i = 0; i < ll_filter_airport.getChildCount(); i++) {
            // Children are include_filter_info rows, so the box is looked up inside each row. The
            // airport name is the box text, and any tag other than dep counts as arrival.
            CheckBox checkBox = ll_filter_airport.getChildAt(i).findViewById(R.id.cb_airport_item);
            if (checkBox.isChecked()) {
                ("dep".equals(checkBox.getTag()) ? depAirports : arrAirports).add(checkBox.getText().toString());
                airports.add(checkBox.getText().toString());
            }
        }
        return airports;
    }

    /**
     * 时段都不勾，回到时段标签
     */
    void clear() {
        // With 不限 and every slot unchecked, readTimes sees no time filter. Checking the time radio
        // then switches back to the time section through onCheckedChanged, if another tab was
        // selected.
        chb_time_frame_none.setChecked(false);
        for (CheckBox check : timeChecks) {
            check.setChecked(false);
        }
        ((RadioButton) find(R.id.rb_main_fly_time)).setChecked(true);
    }

    /**
     * 机场、机型等的选项（include_filter_info）
     */
    View getItemCheckBox(ViewGroup parent, String text, String tag, boolean checked) {
        // Inflated with the parent only for layout params and not attached; the caller adds the
        // returned row. Plane types reuse this row and its cb_airport_item box too.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.include_filter_info, parent, false);
        CheckBox checkBox = inflate.findViewById(R.id.cb_airport_item);
        checkBox.setText(text);
        checkBox.setTag(tag);
        checkBox.setChecked(checked);
        return inflate;
    }

    //动态添加checkBox
    private CheckBox getCheckBox(String text, String tag, boolean checked) {
        CheckBox checkBox = new CheckBox(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        checkBox.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        checkBox.setLayoutParams(layoutParams);
        // Removing the standard check mark leaves filter_check_bg, drawn on the right, to show the
        // checked state.
        checkBox.setButtonDrawable(null);
        // Padding of 20dp horizontally and 10dp vertically, converted to pixels for the screen
        // density.
        checkBox.setPadding(UnitUtil.dp2px(activity, 20), UnitUtil.dp2px(activity, 10), UnitUtil.dp2px(activity, 20), UnitUtil.dp2px(activity, 10));
        checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_check_bg, 0);
        checkBox.setTextColor(activity.getResources().getColor(R.color.color_333333));
        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX keeps the size from
        // being scaled a second time.
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.pop_checkbox_text_common_size));
        checkBox.setText(text);
        checkBox.setTag(tag);
        checkBox.setChecked(checked);
        return checkBox;
    }

    /**
     * @return 起飞时间（HH:mm）所在的时段
     */
    static String timeSlot(String time) {
        int hour;
        try {
            // Only the first two characters are parsed, e.g. 13:45 gives 13. A null, too-short or
            // non-numeric time throws and yields an empty code, which no slot set contains.
            hour = Integer.parseInt(time.substring(0, 2));
        } catch (Exception e) {
            return "";
        }
        // Ranges are half-open: hour 6 is MORNING, 12 NOON, 14 AFTER, and 18 or anything higher,
        // 24 included, EVENING. Below 6, including a parsed negative, is DAYBREAK.
        return hour < 6 ? "DAYBREAK" : hour < 12 ? "MORNING" : hour < 14 ? "NOON" : hour < 18 ? "AFTER" : "EVENING";
    }

    /**
     * 排序按钮：显示 first 时换成 second，返回 true；否则换成 first，返回 false
     */
    static boolean toggleSort(TextView sortText, int first, int second) {
        Context context = sortText.getContext();
        // Only the exact first label flips to second. Any other text, including the neutral label
        // the page sets after the other sort button is used, becomes first and returns false.
        if (context.getString(first).equals(sortText.getText().toString())) {
            sortText.setText(context.getString(second));
            return true;
        }
        sortText.setText(context.getString(first));
        return false;
    }

    /**
     * 没有航班时的文字，点击其中的“刷新”时 onRefresh
     */
    static void setRefreshText(TextView emptyText, final Runnable onRefresh) {
        Context context = emptyText.getContext();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String wholeText = context.getString(R.string.flight_null_refresh);
        builder.append(wholeText);
        // flight_null_refresh must contain the refresh string; the span covers its first
        // occurrence.
        int start = wholeText.indexOf(context.getString(R.string.refresh));
        int end = start + context.getString(R.string.refresh).length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onRefresh.run();
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.flight_reservation_color)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        emptyText.setMovementMethod(LinkMovementMethod.getInstance());
        emptyText.setText(builder);
    }
}

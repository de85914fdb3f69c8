/*
 * Lets the user pick a bank from an alphabetised list with a touchable letter index bar, or from
 * six hot-bank labels, and returns the choice to the caller. onCreate runs setData, sortIndex and
 * sortList in that order, then builds the letter-to-row map `selector`. setData fills `bankMap`,
 * sortIndex orders its pinyin with letter headers, and sortList turns that order into `newBanks`.
 * The index bar is built only in onWindowFocusChanged, because the sidebar height is known only
 * after layout. Every path ends in returnBankInfo, which sets result code 100 and finishes.
 */
package zhx.application.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import zhx.application.R;
import zhx.application.adapter.SelectBankAdapter;
import zhx.application.bean.Bank;
import zhx.application.util.SharedPrefUtils;

public class SelectBankActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 27 sidebar entries, "#" followed by A–Z; the touch handler maps a touch to a row by dividing
     * the sidebar into this many equal slots.
     */
    private String[]                 indexStr    = {"#", "A", "B",
            "C", "D", "E", "F",
            "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y",
            "Z"};// 利用集合加载ABC

    /**
     * Pixel height of one index slot, set once in onWindowFocusChanged as the measured sidebar
     * height divided by indexStr.length.
     */
    private int                      height;

    private LinearLayout             layoutIndex;                                 // 加载侧边栏线性布局

    private ListView                 listView;

    /**
     * Maps a section letter to the position of its header row in newBanks; letters with no banks
     * have no key, so touching them does not scroll.
     */
    private HashMap<String, Integer> selector;

    private TextView                 tv_show;

    private SelectBankAdapter        adapter;

    /**
     * Loaded in setData, keyed by the strings used as hotBankMap values; sortIndex and sortList
     * need it non-null, which setData guarantees by falling back to an empty map.
     */
    private Map<String, Bank>        bankMap     = null;
    /**
     * Maps each hot-bank label text to a key of bankMap; onClick looks the clicked label's text up
     * here.
     */
    private Map<String, String>      hotBankMap  = null;                                          // 热门银行Map

    /**
     * Rows shown by the adapter: single-letter header Banks interleaved with copies of real banks,
     * in the order sortIndex produced.
     */
    private List<Bank> newBanks  = new ArrayList<>();
    private Bank              bank;

    /**
     * Guards onWindowFocusChanged so the index views and the touch listener are added only once,
     * not on every focus change.
     */
    private boolean                  flag        = false;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        layoutIndex = (LinearLayout) findViewById(R.id.layout);

        layoutIndex.setBackgroundColor(getResources().getColor(R.color.colorDiaphaneityWhite));
        listView = (ListView)findViewById(R.id.lv_select_bank);
        tv_show = (TextView)findViewById(R.id.tv_select_bank);
        tv_show.setVisibility(View.GONE);

        // setData must run first: sortIndex and sortList both iterate bankMap.
        setData();
        String[] allNames = sortIndex();
        sortList(allNames);

        selector = new HashMap<>();
        // Header rows are the only Banks whose name equals a letter, so this finds each letter's
        // header position; with "G" at row 0 and "J" at row 2, selector holds G→0 and J→2.
        for (int i = 0; i < indexStr.length; i++) {
            for (int j = 0; j < newBanks.size(); j++) {
                if(newBanks.get(j).getBankName().equals(indexStr[i])) {
                    selector.put(indexStr[i], j);
                }
            }
        }

        adapter = new SelectBankAdapter(this, newBanks);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListView listview = (ListView)parent;
                // The clicked row may be a letter header, in which case a Bank holding only the
                // letter as its name is returned.
                bank = (Bank) listview.getItemAtPosition(position);
                returnBankInfo(bank);

            }

        });

        ImageView mIvBack = (ImageView)findViewById(R.id.im_title_back);
        ImageView mIvHome = (ImageView)findViewById(R.id.im_title_myHome);

        TextView mTvBankGongshang = (TextView)findViewById(R.id.tv_ban_gongshangyinhang);
        TextView mTvBankNongye = (TextView)findViewById(R.id.tv_ban_nongyeyinghang);
        TextView mTvBankZhongguo = (TextView)findViewById(R.id.tv_ban_zhongguoyinhang);
        TextView mTvBankJianshe = (TextView)findViewById(R.id.tv_ban_jiansheyinhang);
        TextView mTvBankJiaotong = (TextView)findViewById(R.id.tv_ban_jiaotongyinhang);
        TextView mTvBankZhaoshang = (TextView)findViewById(R.id.tv_ban_zhaoshangyinhang);

        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);

        mTvBankGongshang.setOnClickListener(this);
        mTvBankNongye.setOnClickListener(this);
        mTvBankJianshe.setOnClickListener(this);
        mTvBankJiaotong.setOnClickListener(this);
        mTvBankZhongguo.setOnClickListener(this);
        mTvBankZhaoshang.setOnClickListener(this);
    }

    @Override
    public void onClick(View view){
        hintKbTwo();
        switch (view.getId()){
            case R.id.im_title_back:

                this.finish();

                break;
            case R.id.im_title_myHome:
                // The home icon opens the main screen and closes this one.
                this.startActivity(new Intent(this,MainActivity.class));
                this.finish();

                break;
            case R.id.tv_ban_gongshangyinhang:

                TextView textViewGongshang = (TextView)findViewById(R.id.tv_ban_gongshangyinhang);
                CharSequence gs_info = textViewGongshang.getText();

                bank = bankMap.get(hotBankMap.get(gs_info));
                returnBankInfo(bank);

                break;
            case R.id.tv_ban_nongyeyinghang:

                TextView textViewNongye = (TextView)findViewById(R.id.tv_ban_nongyeyinghang);
                CharSequence ny_info = textViewNongye.getText();

                bank = bankMap.get(hotBankMap.get(ny_info));
                returnBankInfo(bank);

                break;
            case R.id.tv_ban_zhongguoyinhang:

                TextView textViewZhongguo = (TextView)findViewById(R.id.tv_ban_zhongguoyinhang);
                CharSequence zg_info = textViewZhongguo.getText();

                bank = bankMap.get(hotBankMap.get(zg_info));
                returnBankInfo(bank);

                break;
            case R.id.tv_ban_zhaoshangyinhang:

                TextView textViewZhaoshang = (TextView)findViewById(R.id.tv_ban_zhaoshangyinhang);
                CharSequence zs_info = textViewZhaoshang.getText();

                bank = bankMap.get(hotBankMap.get(zs_info));
                returnBankInfo(bank);

                break;
            case R.id.tv_ban_jiaotongyinhang:

                TextView textViewJiaotong = (TextView)findViewById(R.id.tv_ban_jiaotongyinhang);
                CharSequence jt_info = textViewJiaotong.getText();

                bank = bankMap.get(hotBankMap.get(jt_info));
                returnBankInfo(bank);

                break;
            case R.id.tv_ban_jiansheyinhang:

                TextView textViewJianshe = (TextView)findViewById(R.id.tv_ban_jiansheyinhang);
                CharSequence js_info = textViewJianshe.getText();

                bank = bankMap.get(hotBankMap.get(js_info));
                returnBankInfo(bank);

                break;
        }

    }

    /**
     * 回传银行信息
     *
     * @param bank
     */
    private void returnBankInfo(Bank bank){

        Intent data = new Intent();

        if(bank != null){
            data.putExtra("bankName", bank.getBankName());
            data.putExtra("cardbin", bank.getCardbin());
        }else{
            data.putExtra("bankName", "");
            data.putExtra("cardbin", "");
        }

        setResult(100, data);
        finish();
    }

    /**
     * Expects the output of sortIndex. Single-character entries become header Banks holding only
     * the letter; longer entries are matched to the first bank in bankMap with that exact pinyin
     * and copied into newBanks. A bank whose pinyin is a single character would therefore be shown
     * as a header.
     */
    private void sortList(String[] allNames) {
        for (int i = 0; i < allNames.length; i++) {
            if (allNames[i].length() == 1) {
                Bank bank = new Bank();
                bank.setBankName(allNames[i]);
                newBanks.add(bank);
            } else {
                for(Bank tempBank : bankMap.values()){
                    if (allNames[i].equals(tempBank.getPinyin())) {
                        Bank bank = new Bank(tempBank.getId(), tempBank.getBankName(), tempBank.getPinyin(),
                                tempBank.getCardbin(), tempBank.getIsDelete(), tempBank.getIsUpdate());
                        newBanks.add(bank);
                        // 只取第一个拼音相同的银行
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The measured height is zero before the first layout pass, so this waits for window
        // focus. With a 540 px sidebar, height becomes 540 / 27 = 20 px per letter.
        if (!flag) {
            height = layoutIndex.getMeasuredHeight() / indexStr.length;
            getIndexView();
            flag =  true;
        }
    }

    /**
     * Returns each bank's pinyin plus one upper-case first letter per distinct initial, sorted
     * case-insensitively so each letter lands directly before its names. For pinyin "jianshe" and
     * "gongshang" the result is ["G", "gongshang", "J", "jianshe"]. Every bank needs a non-empty
     * pinyin, because the first character is taken with substring(0, 1).
     */
    public String[] sortIndex() {
        // TreeSet removes duplicate initials, so two banks starting with "g" add only one "G".
        TreeSet<String> sectionList = new TreeSet<>();
        String[] allNames = new String[bankMap.size()];
        int count = 0;
        for(Bank bank : bankMap.values()){
            allNames[count] = bank.getPinyin();
            sectionList.add(bank.getPinyin().substring(0, 1).toUpperCase());
            count++;
        }
        String[] sortedNames = new String[bankMap.size() + sectionList.size()];
        count = 0;
        for (String temp : sectionList) {
            sortedNames[count] = temp;
            count++;
        }
        // The letters fill the front slots and the names go after them; the full array is then
        // sorted.
        System.arraycopy(allNames, 0, sortedNames, sectionList.size(), allNames.length);
        // A letter sorts ahead of names that begin with it, because under case-insensitive order a
        // shorter prefix comes first.
        Arrays.sort(sortedNames, String.CASE_INSENSITIVE_ORDER);
        return sortedNames;
    }

    /**
     * Adds one TextView per indexStr entry, each `height` pixels tall, so the 27 labels together
     * span the sidebar.
     */
    public void getIndexView() {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, height);

        for (int i = 0; i < indexStr.length; i++) {
            final TextView tv = new TextView(this);
            tv.setLayoutParams(params);
            tv.setText(indexStr[i]);
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setPadding(10, 0, 10, 0);
            layoutIndex.addView(tv);
            // The listener goes on the whole sidebar rather than on each label, so the slot is
            // computed from the touch's y coordinate. Setting it inside the loop replaces it each
            // time, leaving one listener.
            layoutIndex.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    float y = event.getY();
                    // Example: y = 95 with height 20 gives index 4, which is "D". Dragging above
                    // or below the bar gives a negative or too-large index, which the clamp below
                    // keeps in range.
                    int index = (int) (y / height);// 点击y坐标所占总高度的比例*26刚好为数组中的位置

                    if (index > (indexStr.length - 1)) {//防止越界
                        index = indexStr.length - 1;
                    } else if (index < 0) {
                        index = 0;
                    }

                    if(index > -1 && index < indexStr.length) {

                        String key = indexStr[index];

                        if (selector.containsKey(key)) {
                            int pos = selector.get(key);
                            // Header views occupy the first ListView positions, so their count is
                            // added to the newBanks position.
                            if (listView.getHeaderViewsCount() > 0) {
                                listView.setSelectionFromTop(pos + listView.getHeaderViewsCount(), 0);// 滑动到第一项
                            } else {
                                listView.setSelectionFromTop(pos, 0);
                            }
                            tv_show.setVisibility(View.VISIBLE);
                            tv_show.setText(indexStr[index]);

                        }
                    }
                    // The position lookup runs on every event, including moves, so dragging
                    // scrolls continuously; only ACTION_UP hides the floating letter.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN://按下
                            layoutIndex.setBackgroundColor(Color.parseColor("#D4D4D4"));// 按下后侧边栏颜色
                            break;
                        case MotionEvent.ACTION_UP://松开
                            layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));// 松开后侧边栏颜色
                            tv_show.setVisibility(View.GONE);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                    }
                    return true;
                }
            });
        }
    }

    /**
     * 设置/获取热门银行信息
     */
    private void setData() {

        // 热门银行信息
        hotBankMap = new HashMap<>();
        hotBankMap.put("工商银行", "628288");
        hotBankMap.put("农业银行", "628268");
        hotBankMap.put("中国银行", "628388");
        hotBankMap.put("建设银行", "628366");
        hotBankMap.put("交通银行", "628218");
        hotBankMap.put("招商银行", "628290");

        //获取银行信息
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // The cached bank JSON is read only when the stored DeviceToken is exactly 32 characters;
        // otherwise bankMap stays empty and the list shows no rows.
        if (deviceToken != null && deviceToken.length() == 32) {
            Gson gson = new Gson();
            String bankString = SharedPrefUtils.getString(this, "bank", null);
            if (bankString != null) {
                // The stored string must be a JSON object of string keys to Bank objects, matching
                // the TypeToken.
                bankMap = gson.fromJson(bankString, new TypeToken<Map<String, Bank>>() {
                }.getType());
            }
        }
        if (bankMap == null) {
            bankMap = new HashMap<>();
        }
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_select_bank;
    }
}

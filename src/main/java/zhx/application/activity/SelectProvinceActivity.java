/*
 * Lets the user pick a region, either a province alone or a province plus a city, from a place
 * table read from assets, and returns it with one of two result codes. loadPlaces parses the table
 * once, splits it into provinces with cities and regions without, and precomputes hot-city
 * shortcuts; showTab then fills the province list for the current tab and resets the city list.
 * Tapping a province either returns at once or opens its city list, while tapping a city or hot
 * city returns. Names pass through shortName before being shown or returned, and returnPlace is
 * the only path that sets a result.
 */
package zhx.application.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.adapter.PlaceAdapter;
import zhx.application.bean.place.City;
import zhx.application.bean.place.Province;
import zhx.application.databinding.ActivitySelectProvinceBinding;
import zhx.application.databinding.ItemGridHotCityBinding;
import zhx.application.databinding.ItemSelectProvinceBinding;
import zhx.application.util.CommonUtil;

/**
 * 选择服务商所在地区（省/市），数据为 assets/my.txt 的省市区表。
 * 返回 resultCode 1 + extra "province"（只选了省，"不限" 表示全部地区），
 * 或 resultCode 2 + extras "province"、"city"。名称不带“省/市/特别行政区”等后缀。
 */
public class SelectProvinceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Result code for a province-only choice (including 不限); the caller gets only the province
     * extra.
     */
    public static final int RESULT_PROVINCE = 1;
    /**
     * Result code for a choice that includes a city; both the province and city extras are
     * present.
     */
    public static final int RESULT_CITY = 2;
    /**
     * First row of the domestic province list and of every city list, which shifts the real
     * entries down by one position.
     */
    private static final String ANY = "不限";
    /**
     * Matched against short city names in loadPlaces; a name not found in the table produces no
     * shortcut, and the grid keeps this order.
     */
    private static final String[] HOT_CITIES = {"北京", "上海", "广州", "深圳", "成都", "杭州", "南京", "西安", "重庆", "天津"};

    private ActivitySelectProvinceBinding binding;
    /** 有下级城市的省、直辖市 */
    private final List<Province> domestic = new ArrayList<>();
    /** 没有下级城市的地区（港澳台） */
    private final List<Province> regions = new ArrayList<>();
    /**
     * Each entry is {province, city} for a city inside a province, or {name, null} for a
     * municipality; the null decides which result code a tap returns.
     */
    private final List<String[]> hotCities = new ArrayList<>();
    /**
     * Province whose city list is open; showTab clears it, so a city tap after switching tabs does
     * nothing.
     */
    private Province selectedProvince;
    private NameAdapter provinceAdapter;
    private NameAdapter cityAdapter;
    /**
     * true shows the provinces with cities, false shows the regions without cities.
     */
    private boolean domesticTab = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_province;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectProvinceBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        View back = findViewById(R.id.im_title_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        TextView title = (TextView) findViewById(R.id.tv_title);
        if (title != null) {
            title.setText("选择地区");
        }
        // Must run before the hot-city grid and the province list are built, since both read the
        // lists it fills.
        loadPlaces();

        binding.tabNameD.setText("国内");
        binding.tabNameI.setText("港澳台");
        binding.tabLayoutD.setOnClickListener(this);
        binding.tabLayoutI.setOnClickListener(this);

        List<String> hotNames = new ArrayList<>();
        for (String[] hot : hotCities) {
            // Shows the city part, or the municipality name when there is no city part; either way
            // it equals the matched hot name.
            hotNames.add(hot[1] == null ? hot[0] : hot[1]);
        }
        binding.gridviewHotCity.setNumColumns(4);
        binding.gridviewHotCity.setAdapter(new HotCityAdapter(this, hotNames));
        binding.gridviewHotCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String[] hot = hotCities.get(position);
                // Returns the precomputed pair directly, skipping the province and city lists.
                returnPlace(hot[0], hot[1]);
            }
        });

        provinceAdapter = new NameAdapter(this);
        binding.listProvince.setAdapter(provinceAdapter);
        binding.listProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onProvinceClick(position);
            }
        });
        cityAdapter = new NameAdapter(this);
        binding.listCity.setAdapter(cityAdapter);
        binding.listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectedProvince == null) {
                    return;
                }
                String province = shortName(selectedProvince.getName());
                // Row 0 is 不限, meaning the whole province, so it returns with no city; other rows
                // are offset by one, e.g. position 3 is getCity().get(2).
                if (position == 0) {
                    returnPlace(province, null);
                } else {
                    returnPlace(province, shortName(selectedProvince.getCity().get(position - 1).getName()));
                }
            }
        });
        // Fills the province list for the starting domestic tab; the city list stays hidden until
        // a province is tapped.
        showTab();
    }

    /**
     * 读取省市表，分出国内与港澳台，并找出热门城市所属的省
     */
    private void loadPlaces() {
        List<Province> all = null;
        // If the asset is missing or malformed, the exception is printed and all lists stay empty,
        // leaving only 不限 on the domestic tab and no hot grid.
        try {
            all = new Gson().fromJson(CommonUtil.getFromAssets(this, "my.txt"), new TypeToken<ArrayList<Province>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (all == null) {
            return;
        }
        // A province with a null or empty city list goes to the second tab; all others are
        // domestic.
        for (Province province : all) {
            if (province.getCity() == null || province.getCity().isEmpty()) {
                regions.add(province);
            } else {
                domestic.add(province);
            }
        }
        // The outer loop over HOT_CITIES keeps the grid in that order; a name that matches in
        // several provinces adds one entry per match.
        for (String hot : HOT_CITIES) {
            for (Province province : domestic) {
                // Municipalities are matched on the province name itself, because their single
                // city entry carries the placeholder code.
                if (isMunicipality(province)) {
                    if (shortName(province.getName()).equals(hot)) {
                        hotCities.add(new String[]{hot, null});
                    }
                } else {
                    for (City city : province.getCity()) {
                        if (shortName(city.getName()).equals(hot)) {
                            // E.g. if 广州 is listed under a province named 广东省, the entry becomes
                            // {"广东", "广州"}.
                            hotCities.add(new String[]{shortName(province.getName()), hot});
                        }
                    }
                }
            }
        }
    }

    /**
     * 直辖市：只有一个代码为 "XX" 的城市
     */
    private static boolean isMunicipality(Province province) {
        // Reads getCity() without a null check, so callers pass only provinces from domestic,
        // which all have a non-empty city list.
        return province.getCity().size() == 1 && "XX".equals(province.getCity().get(0).getCode());
    }

    private static String shortName(String name) {
        // After trimming, one trailing suffix is removed; the regex matches at the leftmost
        // position where an alternative reaches the end, so "广西壮族自治区" becomes "广西", "浙江省" becomes
        // "浙江", and null becomes an empty string.
        return name == null ? "" : name.trim().replaceAll("(省|市|特别行政区|自治区|壮族自治区|回族自治区|维吾尔自治区)$", "");
    }

    private void onProvinceClick(int position) {
        // The regions tab has no 不限 row, so its positions index regions directly and a tap returns
        // the region alone.
        if (!domesticTab) {
            returnPlace(shortName(regions.get(position).getName()), null);
            return;
        }
        if (position == 0) {
            returnPlace(ANY, null);
            return;
        }
        // Domestic rows are offset by one because 不限 occupies position 0.
        Province province = domestic.get(position - 1);
        // A municipality has nothing to choose below it, so it returns as a province-only result.
        if (isMunicipality(province)) {
            returnPlace(shortName(province.getName()), null);
            return;
        }
        selectedProvince = province;
        // Highlights using the list position, which includes the 不限 offset, not the index into
        // domestic.
        provinceAdapter.setSeletItem(position);
        List<String> cityNames = new ArrayList<>();
        cityNames.add(ANY);
        for (City city : province.getCity()) {
            cityNames.add(shortName(city.getName()));
        }
        cityAdapter.setNames(cityNames);
        binding.listCity.setVisibility(View.VISIBLE);
    }

    /**
     * A null city gives RESULT_PROVINCE with no city extra; otherwise RESULT_CITY carries both
     * extras.
     */
    private void returnPlace(String province, String city) {
        Intent data = new Intent();
        data.putExtra("province", province);
        if (city == null) {
            setResult(RESULT_PROVINCE, data);
        } else {
            data.putExtra("city", city);
            setResult(RESULT_CITY, data);
        }
        finish();
    }

    /**
     * Rebuilds the province list for the current tab and clears the open province, the highlighted
     * row and the city list, so switching tabs never keeps a half-made choice.
     */
    private void showTab() {
        selectedProvince = null;
        List<String> names = new ArrayList<>();
        if (domesticTab) {
            names.add(ANY);
            for (Province province : domestic) {
                names.add(shortName(province.getName()));
            }
        } else {
            for (Province province : regions) {
                names.add(shortName(province.getName()));
            }
        }
        provinceAdapter.setNames(names);
        provinceAdapter.setSeletItem(-1);
        cityAdapter.setNames(new ArrayList<String>());
        binding.listCity.setVisibility(View.GONE);
        // The hot-city grid shows only on the domestic tab and only when at least one hot city was
        // found.
        binding.gridviewHotCity.setVisibility(domesticTab && !hotCities.isEmpty() ? View.VISIBLE : View.GONE);
        // The active tab gets the highlight text colour and its underline; the other gets the
        // plain colour and no underline.
        binding.tabNameD.setTextColor(Color.parseColor(domesticTab ? "#157FEC" : "#333333"));
        binding.tabNameI.setTextColor(Color.parseColor(domesticTab ? "#333333" : "#157FEC"));
        binding.tabLineD.setVisibility(domesticTab ? View.VISIBLE : View.GONE);
        binding.tabLineI.setVisibility(domesticTab ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.tab_layout_d:
                domesticTab = true;
                showTab();
                break;
            case R.id.tab_layout_i:
                domesticTab = false;
                showTab();
                break;
            default:
                break;
        }
    }

    /**
     * 省或市的名称列表，选中项蓝字
     */
    private static class NameAdapter extends PlaceAdapter<String, ItemSelectProvinceBinding> {
        /**
         * The same list instance handed to the superclass constructor; setNames changes it in
         * place rather than replacing it.
         */
        private final List<String> names;

        NameAdapter(Context context) {
            this(context, new ArrayList<String>());
        }

        private NameAdapter(Context context, List<String> names) {
            super(names, context);
            this.names = names;
        }

        void setNames(List<String> names) {
            // Copies the given names into the held list, without keeping the argument, and then
            // asks the view to redraw.
            this.names.clear();
            this.names.addAll(names);
            notifyDataSetChanged();
        }

        @Override
        protected ItemSelectProvinceBinding inflate(LayoutInflater inflater, ViewGroup parent) {
            return ItemSelectProvinceBinding.inflate(inflater, parent, false);
        }

        @Override
        protected void bind(ItemSelectProvinceBinding item, String name, boolean selected) {
            showName(item.tvPlaceName, name, selected);
        }
    }

    /**
     * 热门城市格子
     */
    private static class HotCityAdapter extends PlaceAdapter<String, ItemGridHotCityBinding> {

        HotCityAdapter(Context context, List<String> names) {
            super(names, context);
        }

        @Override
        protected ItemGridHotCityBinding inflate(LayoutInflater inflater, ViewGroup parent) {
            return ItemGridHotCityBinding.inflate(inflater, parent, false);
        }

        @Override
        protected void bind(ItemGridHotCityBinding item, String name, boolean selected) {
            item.tvHotCityName.setText(name);
        }
    }
}

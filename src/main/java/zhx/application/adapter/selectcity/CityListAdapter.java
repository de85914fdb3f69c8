/*
 * Builds the city picker as one list: an optional located-city row, a row holding the history/hot
 * city grid, then every city sorted by pinyin and grouped under its first letter. setCityData
 * copies and sorts the cities and records where each letter and the history/hot label start;
 * getLetterPosition returns that position so the list can scroll to it. The header count, 2 with
 * showLocate and 1 without, offsets every city position. Both city choices and the retry-locate
 * request go to one OnCityClickListener.
 */
package zhx.application.adapter.selectcity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import zhx.application.R;
import zhx.application.bean.selectcity.City;
import zhx.application.bean.selectcity.CityData;
import zhx.application.databinding.ItemGridHotCityBinding;
import zhx.application.databinding.ItemListCityHotBinding;
import zhx.application.databinding.ItemListCityLocationBinding;
import zhx.application.databinding.ItemListCityNormalBinding;

/**
 * 选择城市的总列表：[定位城市]、历史/热门（常用城市九宫格）、按拼音首字母分组的全部城市。
 * 字母取城市拼音（info1）的首字母，非字母归入“#”。
 */
public class CityListAdapter extends BaseAdapter {
    /**
     * Row types by position: the located row is position 0 when showLocate is set, the next header
     * is the grid, and every row after the headers is a city.
     */
    private static final int TYPE_LOCATE = 0;
    private static final int TYPE_COMMON = 1;
    private static final int TYPE_CITY = 2;

    /**
     * The locate state stays LOCATING until updateLocateState reports a result.
     */
    private static final int LOCATING = 0;
    private static final int LOCATE_FAILED = 1;
    private static final int LOCATE_SUCCESS = 2;

    private Context context;
    private LayoutInflater inflater;
    private List<City> cities = new ArrayList<>();
    private List<City> commonCities = new ArrayList<>();
    /**
     * Decides whether the header count is 2 or 1. It must be set before setCityData runs, because
     * the letter positions are computed from it.
     */
    private boolean showLocate = true;
    private int locateState = LOCATING;
    private String locatedCity;
    /**
     * Maps a letter, or the history/hot label text, to the list position of its first row; it is
     * rebuilt on every setCityData.
     */
    private Map<String, Integer> letterIndexes = new HashMap<>();
    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context context, CityData cityData) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        setCityData(cityData);
    }

    /**
     * 换成新的城市数据并刷新；showLocate 为假时不显示定位城市一行
     */
    public void addCities(CityData cityData, boolean showLocate) {
        // Set first, because setCityData reads the header count to offset the letter positions.
        this.showLocate = showLocate;
        setCityData(cityData);
        notifyDataSetChanged();
    }

    private void setCityData(CityData cityData) {
        // Fresh lists each time, so old data is dropped and the caller's lists are copied rather
        // than sorted in place.
        cities = new ArrayList<>();
        commonCities = new ArrayList<>();
        if (cityData != null) {
            if (cityData.getCityList() != null) {
                cities.addAll(cityData.getCityList());
            }
            if (cityData.getShowCommonCity() != null) {
                commonCities.addAll(cityData.getShowCommonCity());
            }
        }
        // Sorts by group letter, then by lowercase pinyin. '#' sorts before 'A', so cities without
        // a letter form one block right after the headers.
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City a, City b) {
                int byLetter = getLetter(a).compareTo(getLetter(b));
                if (byLetter != 0) {
                    return byLetter;
                }
                return pinyin(a).compareTo(pinyin(b));
            }
        });
        letterIndexes.clear();
        int offset = getHeaderCount();
        // The history/hot label points at the grid row, which is the last header: position 1 with
        // the located row and 0 without it.
        letterIndexes.put(context.getString(R.string.city_label_history_common), offset - 1);
        for (int i = 0; i < cities.size(); i++) {
            String letter = getLetter(cities.get(i));
            // Only the first city of each letter is recorded. For example, with two headers and
            // sorted pinyin anqing, baoding, beijing, the map gets A at 2 and B at 3.
            if (!letterIndexes.containsKey(letter)) {
                letterIndexes.put(letter, i + offset);
            }
        }
    }

    private static String pinyin(City city) {
        // A null pinyin becomes "", which getLetter turns into "#". Locale.US keeps lowercasing
        // independent of the device language.
        return city.getInfo1() == null ? "" : city.getInfo1().toLowerCase(Locale.US);
    }

    /**
     * 城市的分组字母：拼音首字母大写，非字母为“#”
     */
    static String getLetter(City city) {
        String pinyin = pinyin(city);
        if (pinyin.length() > 0) {
            char first = Character.toUpperCase(pinyin.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return "#";
    }

    /**
     * 定位城市和历史/热门两行
     */
    private int getHeaderCount() {
        return showLocate ? 2 : 1;
    }

    /**
     * 定位结果：城市名，空串表示定位失败
     */
    public void updateLocateState(String city) {
        // null and "" both mean failure. On the next redraw the located row changes its text and
        // what a click on it does.
        locatedCity = city;
        locateState = city == null || city.length() == 0 ? LOCATE_FAILED : LOCATE_SUCCESS;
        notifyDataSetChanged();
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    /**
     * 字母（或“历史/热门”）在列表里的位置，没有返回-1
     */
    public int getLetterPosition(String letter) {
        // Returns -1 for a letter with no cities, for example "I" when no pinyin starts with i.
        Integer position = letterIndexes.get(letter);
        return position == null ? -1 : position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the located row only when that row is shown; otherwise position 0 falls
        // through to the grid row.
        if (showLocate && position == 0) {
            return TYPE_LOCATE;
        }
        return position < getHeaderCount() ? TYPE_COMMON : TYPE_CITY;
    }

    @Override
    public int getCount() {
        return cities.size() + getHeaderCount();
    }

    @Override
    public City getItem(int position) {
        // Header rows return null. City rows map back by subtracting the header count, so position
        // 5 with two headers is the city at index 3.
        int index = position - getHeaderCount();
        return index >= 0 && index < cities.size() ? cities.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case TYPE_LOCATE:
                return getLocateView(convertView, parent);
            case TYPE_COMMON:
                return getCommonView(convertView, parent);
            default:
                return getCityView(position, convertView, parent);
        }
    }

    private View getLocateView(View convertView, ViewGroup parent) {
        ItemListCityLocationBinding binding;
        if (convertView == null) {
            binding = ItemListCityLocationBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemListCityLocationBinding) convertView.getTag();
        }
        // LOCATE_SUCCESS falls through to default and shows the located name.
        switch (locateState) {
            case LOCATING:
                binding.tvLocatedCity.setText("正在定位…");
                break;
            case LOCATE_FAILED:
                binding.tvLocatedCity.setText("定位失败，点击重试");
                break;
            default:
                binding.tvLocatedCity.setText(locatedCity);
                break;
        }
        binding.layoutLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click while still locating does nothing. After a failure the row asks the
                // listener to locate again; after a success it looks up the located name among the
                // cities.
                if (onCityClickListener == null) {
                    return;
                }
                if (locateState == LOCATE_FAILED) {
                    onCityClickListener.onLocateClick();
                } else if (locateState == LOCATE_SUCCESS) {
                    City city = findCity(locatedCity);
                    if (city != null) {
                        // If the located name matches no city, the click is ignored.
                        onCityClickListener.onCityClick(city.getName(), city.getInfo4(), city.getInfo7());
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * 定位到的城市在列表里对应的城市：同名优先，否则取以该名开头的第一个
     */
    private City findCity(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
        for (City city : cities) {
            if (name.equals(city.getName())) {
                return city;
            }
        }
        for (City city : cities) {
            if (city.getName() != null && city.getName().startsWith(name)) {
                return city;
            }
        }
        return null;
    }

    private View getCommonView(View convertView, ViewGroup parent) {
        ItemListCityHotBinding binding;
        if (convertView == null) {
            binding = ItemListCityHotBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemListCityHotBinding) convertView.getTag();
        }
        binding.txtvLable.setText(R.string.city_label_history_common);
        boolean empty = commonCities.isEmpty();
        // With no common cities, the empty text replaces the grid.
        binding.commonEmptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.gridviewHotCity.setVisibility(empty ? View.GONE : View.VISIBLE);
        // A new grid adapter over the current commonCities list on each bind. The click handler
        // captures this adapter, so a tapped cell maps to the city it showed.
        final CommonCityAdapter gridAdapter = new CommonCityAdapter(inflater, commonCities);
        binding.gridviewHotCity.setAdapter(gridAdapter);
        binding.gridviewHotCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (onCityClickListener != null) {
                    City city = gridAdapter.getItem(position);
                    onCityClickListener.onCityClick(city.getName(), city.getInfo4(), city.getInfo7());
                }
            }
        });
        return convertView;
    }

    private View getCityView(int position, View convertView, ViewGroup parent) {
        ItemListCityNormalBinding binding;
        if (convertView == null) {
            binding = ItemListCityNormalBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemListCityNormalBinding) convertView.getTag();
        }
        int index = position - getHeaderCount();
        final City city = cities.get(index);
        String letter = getLetter(city);
        // The letter heading shows only on the first city of its group, found by comparing with
        // the previous sorted city. For example, baoding shows B, and beijing right after it shows
        // no heading.
        boolean firstOfLetter = index == 0 || !letter.equals(getLetter(cities.get(index - 1)));
        binding.tvItemCityListviewLetter.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
        binding.tvItemCityListviewLetter.setText(letter);
        binding.tvItemCityListviewName.setText(city.getName());
        binding.tvItemCityListviewName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(city.getName(), city.getInfo4(), city.getInfo7());
                }
            }
        });
        return convertView;
    }

    /**
     * 历史/热门城市九宫格
     */
    private static class CommonCityAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<City> cities;

        CommonCityAdapter(LayoutInflater inflater, List<City> cities) {
            this.inflater = inflater;
            // Keeps the given list without copying; getCommonView passes it the current
            // commonCities on each bind.
            this.cities = cities;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public City getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemGridHotCityBinding binding;
            if (convertView == null) {
                binding = ItemGridHotCityBinding.inflate(inflater, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ItemGridHotCityBinding) convertView.getTag();
            }
            binding.tvHotCityName.setText(cities.get(position).getName());
            return convertView;
        }
    }

    /**
     * Receives every city choice, from the located row, the grid and the city rows, plus the retry
     * request after a failed locate.
     */
    public interface OnCityClickListener {
        /**
         * name, info4 and info7 are passed straight from the chosen City.
         */
        void onCityClick(String name, String info4, String info7);

        void onLocateClick();
    }
}

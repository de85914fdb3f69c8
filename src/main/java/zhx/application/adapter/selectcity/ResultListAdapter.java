/*
 * Shows city search results as one text row each: the city name, followed by its code in
 * parentheses when there is one. changeData swaps in a new result list and refreshes the view.
 */
package zhx.application.adapter.selectcity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import zhx.application.bean.selectcity.City;
import zhx.application.databinding.ItemListCityResultBinding;

/**
 * 城市搜索结果列表
 */
public class ResultListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<City> cities;

    public ResultListAdapter(Context context, List<City> cities) {
        this.inflater = LayoutInflater.from(context);
        // A null list is stored as empty, so getCount returns 0 instead of failing.
        this.cities = cities == null ? new ArrayList<City>() : cities;
    }

    /**
     * 换成新的搜索结果并刷新
     */
    public void changeData(List<City> cities) {
        // The list is replaced as given, not merged with the old results, and null again becomes
        // an empty list.
        this.cities = cities == null ? new ArrayList<City>() : cities;
        notifyDataSetChanged();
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
        ItemListCityResultBinding binding;
        if (convertView == null) {
            binding = ItemListCityResultBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemListCityResultBinding) convertView.getTag();
        }
        City city = cities.get(position);
        String code = city.getInfo4();
        // For example, name Beijing with info4 PEK shows "Beijing(PEK)", while a null or empty
        // info4 shows just the name.
        binding.tvItemResultListviewName.setText(code == null || code.length() == 0 ? city.getName() : city.getName() + "(" + code + ")");
        return convertView;
    }
}

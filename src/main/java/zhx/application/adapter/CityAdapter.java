/*
 * Second column of the mailing-address picker. PlaceAdapter supplies the list, view recycling and
 * the selected position. This class only inflates the city row and paints it: the selected row
 * gets a light blue background (#EEF5FE) and a blue name, and every other row is white.
 */
package zhx.application.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import zhx.application.bean.place.City;
import zhx.application.databinding.ItemPlace3Binding;

/**
 * 邮寄地址的城市列表（三列选择的第二列），选中项浅蓝底蓝字
 */
public class CityAdapter extends PlaceAdapter<City, ItemPlace3Binding> {

    public CityAdapter(List<City> list, Context context) {
        super(list, context);
    }

    @Override
    protected ItemPlace3Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemPlace3Binding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemPlace3Binding binding, City item, boolean selected) {
        showName(binding.tvPlaceName, item.getName(), selected);
        binding.tvPlaceLy.setBackgroundColor(selected ? Color.parseColor("#EEF5FE") : Color.WHITE);
    }
}

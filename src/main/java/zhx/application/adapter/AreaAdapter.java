/*
 * Third column of the mailing-address picker. PlaceAdapter supplies the list, view recycling and
 * the selected position. This class only inflates the district row and paints it: the selected row
 * gets a light blue background (#EEF5FE) and a blue name, and every other row is white.
 */
package zhx.application.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import zhx.application.bean.place.Area;
import zhx.application.databinding.ItemPlace4Binding;

/**
 * 邮寄地址的区县列表（三列选择的第三列），选中项浅蓝底蓝字
 */
public class AreaAdapter extends PlaceAdapter<Area, ItemPlace4Binding> {

    public AreaAdapter(List<Area> list, Context context) {
        super(list, context);
    }

    @Override
    protected ItemPlace4Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemPlace4Binding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemPlace4Binding binding, Area item, boolean selected) {
        showName(binding.tvPlaceName, item.getName(), selected);
        binding.tvPlaceLy.setBackgroundColor(selected ? Color.parseColor("#EEF5FE") : Color.WHITE);
    }
}

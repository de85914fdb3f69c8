/*
 * First column of the picker used when changing a mailing address. PlaceAdapter supplies the list,
 * recycling and the selected position. This class inflates the province row, turns the selected
 * name blue through showName and shows the select mark only on that row. Other rows keep the
 * mark's space but hide it.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import zhx.application.bean.place.Province;
import zhx.application.databinding.ItemPlace2Binding;

/**
 * 修改邮寄地址时的省份列表（三列选择的第一列），选中项蓝字并显示标记
 */
public class ProvinceAdapter extends PlaceAdapter<Province, ItemPlace2Binding> {

    public ProvinceAdapter(List<Province> list, Context context) {
        super(list, context);
    }

    @Override
    protected ItemPlace2Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemPlace2Binding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemPlace2Binding binding, Province item, boolean selected) {
        showName(binding.tvPlaceName, item.getName(), selected);
        binding.imSelect.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}

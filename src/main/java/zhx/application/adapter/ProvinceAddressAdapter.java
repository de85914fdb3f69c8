/*
 * First column of the picker for a new mailing address. PlaceAdapter supplies the list, recycling
 * and the selected position. Here the selected row is white and every other row is light grey
 * (#F5F5F5). The selected row also gets a blue name and a visible select mark, while other rows
 * keep the mark's space but hide it.
 */
package zhx.application.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import zhx.application.bean.place.Province;
import zhx.application.databinding.ItemPlaceAddAddressBinding;

/**
 * 新增邮寄地址时的省份列表（三列选择的第一列），选中项白底蓝字并显示标记
 */
public class ProvinceAddressAdapter extends PlaceAdapter<Province, ItemPlaceAddAddressBinding> {

    public ProvinceAddressAdapter(List<Province> list, Context context) {
        super(list, context);
    }

    @Override
    protected ItemPlaceAddAddressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemPlaceAddAddressBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemPlaceAddAddressBinding binding, Province item, boolean selected) {
        showName(binding.tvPlaceName, item.getName(), selected);
        binding.imSelect.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        binding.tvPlaceLy.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
    }
}

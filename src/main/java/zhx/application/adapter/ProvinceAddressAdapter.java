package zhx.application.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import zhx.application.bean.place.Province;
import zhx.application.databinding.ItemPlaceAddAddressBinding;

/**
 * 新增邮寄地址时的省份列表（三列选择的第一列），选中项白底蓝字并显示标记
 */
public class ProvinceAddressAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Province> list;
    private int selectItem = -1;

    public ProvinceAddressAdapter(List<Province> list, Context context) {
        this.list = list == null ? new ArrayList<Province>() : list;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 标出选中的一项
     */
    public void setSeletItem(int position) {
        this.selectItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Province getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemPlaceAddAddressBinding binding;
        if (convertView == null) {
            binding = ItemPlaceAddAddressBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemPlaceAddAddressBinding) convertView.getTag();
        }
        boolean selected = position == selectItem;
        binding.tvPlaceName.setText(list.get(position).getName());
        binding.tvPlaceName.setTextColor(Color.parseColor(selected ? "#157FEC" : "#333333"));
        binding.imSelect.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        binding.tvPlaceLy.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
        return convertView;
    }
}

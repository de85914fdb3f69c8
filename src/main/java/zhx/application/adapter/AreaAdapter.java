package zhx.application.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import zhx.application.bean.place.Area;
import zhx.application.databinding.ItemPlace4Binding;

/**
 * 邮寄地址的区县列表（三列选择的第三列），选中项浅蓝底蓝字
 */
public class AreaAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Area> list;
    private int selectItem = -1;

    public AreaAdapter(List<Area> list, Context context) {
        this.list = list == null ? new ArrayList<Area>() : list;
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
    public Area getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemPlace4Binding binding;
        if (convertView == null) {
            binding = ItemPlace4Binding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemPlace4Binding) convertView.getTag();
        }
        boolean selected = position == selectItem;
        binding.tvPlaceName.setText(list.get(position).getName());
        binding.tvPlaceName.setTextColor(Color.parseColor(selected ? "#157FEC" : "#333333"));
        binding.tvPlaceLy.setBackgroundColor(selected ? Color.parseColor("#EEF5FE") : Color.WHITE);
        return convertView;
    }
}

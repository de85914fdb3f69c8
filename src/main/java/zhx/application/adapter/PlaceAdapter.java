/*
 * Shared base for the place-name pickers. It owns the item list, view recycling and one selected
 * position, and leaves the row layout to subclasses through inflate and bind. getView inflates a
 * new binding only when no recycled view is given, stores it in the view's tag and casts it back
 * later. It then calls bind with selected set to true only for the position last passed to
 * setSeletItem.
 */
package zhx.application.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 地名列表（邮寄地址三列选择的省份、城市、区县，服务商地区的省、市）：一项一个地名，可标出选中的一项
 */
public abstract class PlaceAdapter<T, B extends ViewBinding> extends BaseAdapter {
    private LayoutInflater inflater;
    private List<T> list;
    /**
     * -1 matches no position, so nothing is highlighted until setSeletItem is called; a position
     * past the end also highlights nothing.
     */
    private int selectItem = -1;

    protected PlaceAdapter(List<T> list, Context context) {
        this.list = list == null ? new ArrayList<T>() : list;
        this.inflater = LayoutInflater.from(context);
    }

    protected abstract B inflate(LayoutInflater inflater, ViewGroup parent);

    /**
     * 显示一项，selected 为选中项
     */
    protected abstract void bind(B binding, T item, boolean selected);

    /**
     * 地名，选中项蓝字
     */
    protected static void showName(TextView view, String name, boolean selected) {
        view.setText(name);
        view.setTextColor(Color.parseColor(selected ? "#157FEC" : "#333333"));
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
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        B binding;
        if (convertView == null) {
            binding = inflate(inflater, parent);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // The cast holds because every row this adapter creates carries a binding from this
            // subclass's inflate in its tag.
            binding = (B) convertView.getTag();
        }
        bind(binding, list.get(position), position == selectItem);
        return convertView;
    }
}

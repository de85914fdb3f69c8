/*
 * Shows rating tags in a grid where each tap toggles a tag's check flag and repaints that cell.
 * The selection lives on the PerfectBean objects themselves, so whoever holds the same list reads
 * the chosen tags from isCheck. updateList swaps in another list, not a copy, and redraws. getView
 * paints each cell from the bean's current flag on every bind, so a recycled cell shows the state
 * of the tag it now holds.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.serviceproviders.ProviderTagResponse;
import zhx.application.databinding.ItemGridTagBinding;

/**
 * 评价标签（多选）：点一下选中、再点取消，选中状态记在标签的 check 上。
 */
public class GridTagAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ProviderTagResponse.PerfectBean> list;

    public GridTagAdapter(Context context, List<ProviderTagResponse.PerfectBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list == null ? new ArrayList<ProviderTagResponse.PerfectBean>() : list;
    }

    /**
     * 换一组标签（null 为清空）并刷新
     */
    public void updateList(List<ProviderTagResponse.PerfectBean> list) {
        this.list = list == null ? new ArrayList<ProviderTagResponse.PerfectBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ProviderTagResponse.PerfectBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ItemGridTagBinding binding;
        if (convertView == null) {
            binding = ItemGridTagBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemGridTagBinding) convertView.getTag();
        }
        final ProviderTagResponse.PerfectBean tag = list.get(position);
        binding.tagItemText.setText(tag.getName());
        showChecked(binding, tag.isCheck());
        // A new listener is set on every bind, so a recycled cell toggles the tag it shows now and
        // not the one it showed before.
        binding.tagItemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tag.setCheck(!tag.isCheck());
                showChecked(binding, tag.isCheck());
            }
        });
        return convertView;
    }

    /**
     * Checked tags get the selected star shape with color_FFBD00 text; unchecked tags get the
     * normal filter shape with color_999999 text.
     */
    private void showChecked(ItemGridTagBinding binding, boolean checked) {
        binding.tagItemText.setBackgroundResource(checked ? R.drawable.service_shape_star_selected : R.drawable.service_shape_filter_normal);
        binding.tagItemText.setTextColor(ContextCompat.getColor(context, checked ? R.color.color_FFBD00 : R.color.color_999999));
    }
}

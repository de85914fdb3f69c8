/*
 * Shows airlines as rows with an icon and a name. The adapter keeps its own list: the constructor
 * copies the given items into it, and addAirlines appends more, so adding to or removing from the
 * caller's list later does not change the rows. getView reuses a recycled row by reading the
 * binding stored in its tag. It takes the icon from the airline code through AppUtil.getFlightIcon
 * and the text from the airline name.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import zhx.application.bean.flight.AirLineResponseNew;
import zhx.application.databinding.ItemListAirlinesBinding;
import zhx.application.util.AppUtil;

/**
 * 航空公司列表：图标 + 名称
 */
public class AirlinesAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Owned list that starts empty, so a null list passed to the constructor or to addAirlines
     * leaves zero rows instead of failing.
     */
    private List<AirLineResponseNew.AirlinesBean> mList = new ArrayList<>();

    public AirlinesAdapter(Context context, List<AirLineResponseNew.AirlinesBean> list) {
        this.inflater = LayoutInflater.from(context);
        if (list != null) {
            mList.addAll(list);
        }
    }

    /**
     * 追加航空公司并刷新
     */
    public void addAirlines(List<AirLineResponseNew.AirlinesBean> list) {
        if (list != null) {
            mList.addAll(list);
        }
        // Runs even when list is null, which just redraws the current rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public AirLineResponseNew.AirlinesBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemListAirlinesBinding binding;
        if (convertView == null) {
            binding = ItemListAirlinesBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemListAirlinesBinding) convertView.getTag();
        }
        AirLineResponseNew.AirlinesBean airline = mList.get(position);
        binding.flightIcon.setImageResource(AppUtil.getFlightIcon(airline.getAirlineCode()));
        binding.tvAirlinesName.setText(airline.getAirlineName());
        return convertView;
    }
}

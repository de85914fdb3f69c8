/*
 * Lists service providers with name, a type badge, overall score, address and phone. Rows use the
 * shared ItemPlaceBinding layout. Fields this list has no data for are hidden once, when a row is
 * first inflated, and stay hidden across reuse because no later bind touches them. Each bind sets
 * the badge from the type, the score text and stars from general through
 * OtherEvaluateAdapter.parseScore, and shows address and phone only when present.
 */
package zhx.application.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.ProviderList;
import zhx.application.databinding.ItemPlaceBinding;

/**
 * 服务商列表：名称、类型（代售点 / 互联网代售点）、总评分、地址、电话
 */
public class ProviderAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ProviderList> list;

    public ProviderAdapter(Context context, List<ProviderList> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list == null ? new ArrayList<ProviderList>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ProviderList getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemPlaceBinding binding;
        if (convertView == null) {
            binding = ItemPlaceBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
            // 列表数据里没有的信息不显示
            binding.hour24Text.setVisibility(View.GONE);
            binding.flightInterText.setVisibility(View.GONE);
            binding.flightInternationalText.setVisibility(View.GONE);
            binding.wenhaoImage.setVisibility(View.GONE);
            binding.evaluateLayout.setVisibility(View.GONE);
        } else {
            binding = (ItemPlaceBinding) convertView.getTag();
        }
        ProviderList provider = list.get(position);
        binding.tvPlaceName.setText(provider.getName());
        // 服务商类型  0:代售点；1:互联网代售点
        boolean agent = "0".equals(provider.getType());
        binding.agentText.setVisibility(agent ? View.VISIBLE : View.GONE);
        binding.sellingText.setVisibility(agent ? View.GONE : View.VISIBLE);

        String general = provider.getGeneral();
        if (TextUtils.isEmpty(general)) {
            // Both are reset explicitly, because a recycled row would otherwise keep the previous
            // provider's score.
            binding.pointText.setText("");
            binding.starBar.setRate(0);
        } else {
            // For example, general "4.8" fills string_total_number with 4.8 and sets a star rate
            // of 4.8. A non-numeric value still shows its text but gives 0 stars.
            binding.pointText.setText(context.getString(R.string.string_total_number, general));
            binding.starBar.setRate(OtherEvaluateAdapter.parseScore(general));
        }
        if (TextUtils.isEmpty(provider.getAddress())) {
            // INVISIBLE keeps the address line's space in the layout, while a missing phone uses
            // GONE and removes its space.
            binding.locationText.setVisibility(View.INVISIBLE);
        } else {
            binding.locationText.setVisibility(View.VISIBLE);
            binding.locationText.setText(provider.getAddress());
        }
        if (TextUtils.isEmpty(provider.getTicketSellerTel())) {
            binding.phoneText.setVisibility(View.GONE);
        } else {
            binding.phoneText.setVisibility(View.VISIBLE);
            binding.phoneText.setText(provider.getTicketSellerTel());
        }
        return convertView;
    }
}

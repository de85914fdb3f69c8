/*
 * Lists other users' evaluations of a provider: user, time, a star rating from the score and a
 * nested grid of tags. Two package-level helpers here are also used by MyEvaluateAdapter and
 * ProviderAdapter. parseScore turns a score string into a star rate. TagAdapter splits a
 * comma-separated tag string into grid cells. Each bind makes a new TagAdapter for the row's
 * evaluation, so a recycled row does not keep its previous item's tags.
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

import zhx.application.bean.serviceproviders.EvaluateListResponse;
import zhx.application.databinding.ItemGridEvaluateBinding;
import zhx.application.databinding.ItemOtherEvaluateBinding;

/**
 * 其他用户对服务商的评价：用户、评分（星级）、时间、标签
 */
public class OtherEvaluateAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<EvaluateListResponse> list;

    public OtherEvaluateAdapter(Context context, List<EvaluateListResponse> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list == null ? new ArrayList<EvaluateListResponse>() : list;
    }

    /**
     * 换成新的评价列表并刷新
     */
    public void updateList(List<EvaluateListResponse> list) {
        // Copies the new list so later changes to the caller's list don't alter the rows; the
        // constructor instead keeps the given list itself.
        this.list = list == null ? new ArrayList<EvaluateListResponse>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public EvaluateListResponse getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemOtherEvaluateBinding binding;
        if (convertView == null) {
            binding = ItemOtherEvaluateBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemOtherEvaluateBinding) convertView.getTag();
        }
        EvaluateListResponse evaluate = list.get(position);
        binding.userNameText.setText(evaluate.getUserName());
        binding.timeText.setText(evaluate.getEvaluateTime());
        binding.starBar.setRate(parseScore(evaluate.getScore()));
        binding.gridviewTag.setAdapter(new TagAdapter(inflater, evaluate.getTags()));
        return convertView;
    }

    /**
     * 评分字符串转数字，空或非数字为0
     */
    static float parseScore(String score) {
        if (TextUtils.isEmpty(score)) {
            return 0;
        }
        try {
            return Float.parseFloat(score.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 一条评价的标签（逗号分隔），每个标签一格
     */
    static class TagAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<String> tags = new ArrayList<>();

        /**
         * Splits on commas, trims each piece and drops blank ones. For example, "quick, ,kind,"
         * gives two tags, quick and kind, while null or "" gives an empty grid.
         */
        TagAdapter(LayoutInflater inflater, String tags) {
            this.inflater = inflater;
            if (!TextUtils.isEmpty(tags)) {
                for (String tag : tags.split(",")) {
                    if (tag.trim().length() > 0) {
                        this.tags.add(tag.trim());
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return tags.size();
        }

        @Override
        public String getItem(int position) {
            return tags.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemGridEvaluateBinding binding;
            if (convertView == null) {
                binding = ItemGridEvaluateBinding.inflate(inflater, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ItemGridEvaluateBinding) convertView.getTag();
            }
            binding.itemText.setText(tags.get(position));
            return convertView;
        }
    }
}

/*
 * Lists the user's own evaluations of service providers: name, user, time, score text, star rating
 * and a tag grid, reusing OtherEvaluateAdapter's parseScore and TagAdapter. The re-evaluate button
 * passes no data through the Intent. Instead it writes the provider's gpCode and from = 1 into the
 * ServiceLoginResponse singleton, which the evaluation activity reads. updateList copies the new
 * list, while the constructor keeps the caller's list as given.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.bean.serviceproviders.EvaluateListResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.databinding.ItemMyEvaluateBinding;

/**
 * 我的评价：服务商、评分（星级）、时间、标签；“再次评价”打开该服务商的评价页，评价后回到这里。
 */
public class MyEvaluateAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<EvaluateListResponse> list;

    public MyEvaluateAdapter(Context context, List<EvaluateListResponse> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list == null ? new ArrayList<EvaluateListResponse>() : list;
    }

    /**
     * 换成新的评价列表并刷新
     */
    public void updateList(List<EvaluateListResponse> list) {
        // Copies here, unlike the constructor, so the caller can reuse or clear its list after
        // this call without changing the rows.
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
        ItemMyEvaluateBinding binding;
        if (convertView == null) {
            binding = ItemMyEvaluateBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemMyEvaluateBinding) convertView.getTag();
        }
        final EvaluateListResponse evaluate = list.get(position);
        binding.tvPlaceName.setText(evaluate.getName());
        // 列表不带服务商类型，不显示类型标签
        binding.agentText.setVisibility(View.GONE);
        binding.sellingText.setVisibility(View.GONE);
        binding.userNameText.setText(evaluate.getUserName());
        binding.timeText.setText(evaluate.getEvaluateTime());
        String score = evaluate.getScore();
        // An empty score shows no text. Otherwise the score is placed into string_total_number,
        // and the star bar gets 0 from parseScore when the score is empty or not a number.
        binding.eveluateCountText.setText(TextUtils.isEmpty(score) ? "" : context.getString(R.string.string_total_number, score));
        binding.starBar.setRate(OtherEvaluateAdapter.parseScore(score));
        // A fresh TagAdapter on each bind, built from this evaluation's comma-separated tags, so a
        // recycled row never keeps its previous tags.
        binding.gridviewTag.setAdapter(new OtherEvaluateAdapter.TagAdapter(inflater, evaluate.getTags()));
        binding.eveluateAgainText.setText("再次评价");
        binding.eveluateAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 评价页从这里取服务商；from = 1 时评价成功后直接返回
                ServiceLoginResponse.getInstance().setGpCode(evaluate.getGpCode());
                ServiceLoginResponse.getInstance().setFrom(1);
                context.startActivity(new Intent(context, ServiceProviderEvaluateActivity.class));
            }
        });
        return convertView;
    }
}

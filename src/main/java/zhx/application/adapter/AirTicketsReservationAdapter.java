/*
 * Turns a list of fare prices into list rows, reusing each row's binding through the view tag. The
 * caller sets segType and the two transfer flags before the list is shown. getView uses them to
 * choose which cabin blocks are visible and fills those blocks in order from the price's cabin
 * list through bindCabin. Tapping a row's booking area passes that price to the registered
 * PositionOnclick, and each cabin's refund link opens ShowRulesActivity with that cabin's rules.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zhx.application.activity.ShowRulesActivity;
import zhx.application.bean.flight.PostionResopnse;
import zhx.application.databinding.ItemAirticketsReserveBinding;

/**
 * 国际机票“更多舱位”列表：每行一个价格（剩余票数、价格、已减、各航段舱位和退改签），点“预订”回调所选价格。
 * 舱位顺序：去程、[去程中转]、返程、[返程中转]（单程只有前两项）。
 */
public class AirTicketsReservationAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PostionResopnse.IFlightsVOBean.PricesBean> mList;
    /**
     * Whether the outbound or return trip has a transfer; each adds one cabin block and uses one
     * more cabin entry.
     */
    private boolean mIsGoTran;
    private boolean mIsBackTran;
    /**
     * "R" means round trip and shows the return blocks; any other value, including the default
     * "S", is treated as one way.
     */
    private String segType = "S";
    private PositionOnclick positionOnclick;

    public AirTicketsReservationAdapter(Context context, List<PostionResopnse.IFlightsVOBean.PricesBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
        this.mList = list == null ? new ArrayList<PostionResopnse.IFlightsVOBean.PricesBean>() : list;
    }

    public void setmIsGoTran(boolean mIsGoTran) {
        this.mIsGoTran = mIsGoTran;
    }

    public void setmIsBackTran(boolean mIsBackTran) {
        this.mIsBackTran = mIsBackTran;
    }

    public void setSegType(String segType) {
        this.segType = segType;
    }

    /**
     * The list is replaced without notifying observers, so rows change only after
     * notifyDataSetChanged is called.
     */
    public void setmList(List<PostionResopnse.IFlightsVOBean.PricesBean> list) {
        this.mList = list == null ? new ArrayList<PostionResopnse.IFlightsVOBean.PricesBean>() : list;
    }

    public void setPositionOnclick(PositionOnclick positionOnclick) {
        this.positionOnclick = positionOnclick;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PostionResopnse.IFlightsVOBean.PricesBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemAirticketsReserveBinding binding;
        // Rows are recycled: a new row keeps its binding in the view tag and a recycled row reads
        // it back, so every field below must be set on each call to clear values from the row's
        // earlier use.
        if (convertView == null) {
            binding = ItemAirticketsReserveBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemAirticketsReserveBinding) convertView.getTag();
        }
        final PostionResopnse.IFlightsVOBean.PricesBean price = mList.get(position);

        String leftTicketNum = price.getLeftTicketNum();
        // A missing count or "A" shows nothing; any other value is shown inside the
        // remaining-tickets text.
        if (leftTicketNum == null || "A".equals(leftTicketNum)) {
            binding.leftTicketNum.setText("");
        } else {
            binding.leftTicketNum.setText("剩" + leftTicketNum + "张");
        }
        binding.gpPrice.setText(price.getGpPrice());
        // The discount is the full price minus the sale price, e.g. 1200 and 980 give 已减220.0. A
        // missing or non-numeric price leaves it blank.
        try {
            binding.youhui.setText("已减" + Double.toString(Double.parseDouble(price.getFdPrice()) - Double.parseDouble(price.getGpPrice())));
        } catch (Exception e) {
            binding.youhui.setText("");
        }

        boolean isRound = "R".equals(segType);
        binding.routeText.setVisibility(isRound ? View.VISIBLE : View.GONE);
        binding.backText.setVisibility(isRound ? View.VISIBLE : View.GONE);
        int cabin = 0;
        // Only a one-way trip without a transfer uses the single-block layout, which reads cabin
        // 0.
        if (!isRound && !mIsGoTran) {
            // 单程直飞
            binding.oneWayLayout.setVisibility(View.VISIBLE);
            binding.twoLayout1.setVisibility(View.GONE);
            binding.twoLayout1t.setVisibility(View.GONE);
            binding.twoLayout2.setVisibility(View.GONE);
            binding.twoLayout2t.setVisibility(View.GONE);
            bindCabin(price, cabin, binding.oneServiceLevel, binding.oneRefundInfo);
        } else {
            binding.oneWayLayout.setVisibility(View.GONE);
            binding.twoLayout1.setVisibility(View.VISIBLE);
            // In the multi-block layout, cabin counts up as blocks are filled. For a round trip
            // with only an outbound transfer: outbound gets 0, the outbound transfer gets 1 and
            // the return gets 2.
            bindCabin(price, cabin++, binding.serviceLevel, binding.refundInfo1);
            binding.twoLayout1t.setVisibility(mIsGoTran ? View.VISIBLE : View.GONE);
            if (mIsGoTran) {
                bindCabin(price, cabin++, binding.serviceLevelt, binding.refundInfo1t);
            }
            binding.twoLayout2.setVisibility(isRound ? View.VISIBLE : View.GONE);
            binding.twoLayout2t.setVisibility(isRound && mIsBackTran ? View.VISIBLE : View.GONE);
            if (isRound) {
                bindCabin(price, cabin++, binding.serviceLeve2, binding.refundInfo2);
                if (mIsBackTran) {
                    // The return transfer block takes the current index without incrementing, as
                    // no block follows it.
                    bindCabin(price, cabin, binding.serviceLeve2t, binding.refundInfo2t);
                }
            }
        }

        // A new listener is set on every call, so a recycled row books its current price.
        binding.submitLalyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positionOnclick != null) {
                    positionOnclick.onPositionClick(price);
                }
            }
        });
        return convertView;
    }

    /**
     * 第 index 个舱位：“公务舱Y舱”，点退改签看规则
     */
    private void bindCabin(PostionResopnse.IFlightsVOBean.PricesBean price, int index, TextView levelView, TextView refundView) {
        // If the price has fewer cabins than the blocks shown, the block is blanked and its refund
        // link disabled instead of reading past the list.
        if (price.getCabins() == null || index >= price.getCabins().size()) {
            levelView.setText("");
            refundView.setOnClickListener(null);
            return;
        }
        final PostionResopnse.IFlightsVOBean.PricesBean.CabinsBean cabin = price.getCabins().get(index);
        // Shows the service level, then the seat code, each followed by 舱.
        levelView.setText(cabin.getServiceLevel() + "舱" + cabin.getSeatCode() + "舱");
        refundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rules screen with a fixed title and this cabin's refund text as the
                // message.
                context.startActivity(new Intent(context, ShowRulesActivity.class)
                        .putExtra("title", "退改签规则")
                        .putExtra("message", cabin.getRefundInfo()));
            }
        });
    }

    /**
     * Receives the price of the row whose booking area was tapped.
     */
    public interface PositionOnclick {
        void onPositionClick(PostionResopnse.IFlightsVOBean.PricesBean pricesBean);
    }
}

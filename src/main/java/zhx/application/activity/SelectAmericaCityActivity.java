/*
 * Builds a fixed list of 51 US entries (the 50 states plus DC) from a static code/name table,
 * shows them in a list and hands the tapped entry back to the caller as the result. onCreate fills
 * mStates once and then attaches StateAdapter, which reads that same list, so a list position is
 * also the index the click handler uses. The back button finishes without calling setResult, so
 * the caller gets a cancelled result.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.AmericaBean;
import zhx.application.databinding.ActivitySelectAmericaStateBinding;
import zhx.application.databinding.ItemSelectAmericaStateBinding;

/**
 * 选择美国的州（前往美国的国际订单须填写美国目的地地址）。
 * 由 TicketOrderActivity 以请求码 1003 打开，选定后以 RESULT_OK 返回 america_state（AmericaBean：州代码、名称）。
 */
public class SelectAmericaCityActivity extends BaseActivity {

    /**
     * 美国各州及哥伦比亚特区：代码、名称
     */
    private static final String[][] STATES = {
            {"AL", "阿拉巴马州"}, {"AK", "阿拉斯加州"}, {"AZ", "亚利桑那州"}, {"AR", "阿肯色州"},
            {"CA", "加利福尼亚州"}, {"CO", "科罗拉多州"}, {"CT", "康涅狄格州"}, {"DE", "特拉华州"},
            {"DC", "哥伦比亚特区"}, {"FL", "佛罗里达州"}, {"GA", "佐治亚州"}, {"HI", "夏威夷州"},
            {"ID", "爱达荷州"}, {"IL", "伊利诺伊州"}, {"IN", "印第安纳州"}, {"IA", "艾奥瓦州"},
            {"KS", "堪萨斯州"}, {"KY", "肯塔基州"}, {"LA", "路易斯安那州"}, {"ME", "缅因州"},
            {"MD", "马里兰州"}, {"MA", "马萨诸塞州"}, {"MI", "密歇根州"}, {"MN", "明尼苏达州"},
            {"MS", "密西西比州"}, {"MO", "密苏里州"}, {"MT", "蒙大拿州"}, {"NE", "内布拉斯加州"},
            {"NV", "内华达州"}, {"NH", "新罕布什尔州"}, {"NJ", "新泽西州"}, {"NM", "新墨西哥州"},
            {"NY", "纽约州"}, {"NC", "北卡罗来纳州"}, {"ND", "北达科他州"}, {"OH", "俄亥俄州"},
            {"OK", "俄克拉何马州"}, {"OR", "俄勒冈州"}, {"PA", "宾夕法尼亚州"}, {"RI", "罗得岛州"},
            {"SC", "南卡罗来纳州"}, {"SD", "南达科他州"}, {"TN", "田纳西州"}, {"TX", "得克萨斯州"},
            {"UT", "犹他州"}, {"VT", "佛蒙特州"}, {"VA", "弗吉尼亚州"}, {"WA", "华盛顿州"},
            {"WV", "西弗吉尼亚州"}, {"WI", "威斯康星州"}, {"WY", "怀俄明州"}
    };

    private ActivitySelectAmericaStateBinding binding;
    /**
     * Filled once in onCreate in STATES order and never changed afterwards; the adapter and the
     * click handler share it so their positions line up.
     */
    private final List<AmericaBean> mStates = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_america_state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectAmericaStateBinding.bind(findViewById(R.id.select_bank));
        // Each two-element row becomes one bean: index 0 is the code and index 1 is the name, e.g.
        // {"NY", "纽约州"} gives code NY and name 纽约州.
        for (String[] state : STATES) {
            AmericaBean bean = new AmericaBean();
            bean.setCode(state[0]);
            bean.setName(state[1]);
            mStates.add(bean);
        }
        binding.tvSelectState.setText("选择州");
        View back = findViewById(R.id.im_title_back);
        // The title bar back view may be absent from this layout, so the listener is attached only
        // when it is found.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        binding.lvSelectState.setAdapter(new StateAdapter());
        binding.lvSelectState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position indexes mStates directly because the adapter adds no header rows;
                // the whole bean is returned under the america_state key.
                intent.putExtra("america_state", mStates.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private class StateAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mStates.size();
        }

        @Override
        public AmericaBean getItem(int position) {
            return mStates.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemSelectAmericaStateBinding itemBinding;
            // Rows are recycled: a new row inflates its binding and stores it in the view tag, and
            // a reused row takes the binding back from the tag instead of inflating again.
            if (convertView == null) {
                itemBinding = ItemSelectAmericaStateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (ItemSelectAmericaStateBinding) convertView.getTag();
            }
            AmericaBean bean = mStates.get(position);
            // Shown as the name, a space, then the code, for example "纽约州 NY".
            itemBinding.tvStateName.setText(bean.getName() + " " + bean.getCode());
            return convertView;
        }
    }
}

/*
 * Shows a cabin's change and refund rules from four string extras on a page that closes on a tap
 * on it or outside it. The class line joins the label and the cabin name. Each rule is shown as
 * HTML, or as "无" when it is empty.
 */
package zhx.application.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import zhx.application.R;
import zhx.application.databinding.ActivityRuleBinding;
import zhx.application.util.HtmlUtil;

/**
 * 舱位的退改签说明（没有分段手续费表时）。extras：class_label（舱位等级）、class_name（舱位）、
 * change_rule（变更说明）、refund_rule（退票说明）。点击页面关闭。
 */
public class RuleActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside the activity's window finishes it, alongside the root click listener
        // below that finishes on a tap inside.
        setFinishOnTouchOutside(true);
        ActivityRuleBinding binding = ActivityRuleBinding.bind(
                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.getRoot().setBackgroundColor(Color.WHITE);

        String label = getIntent().getStringExtra("class_label");
        String name = getIntent().getStringExtra("class_name");
        // Either part may be missing: label "A" and name "Y" give "A Y舱", only name "Y" gives
        // "Y舱", and neither gives an empty line.
        StringBuilder classText = new StringBuilder();
        if (!TextUtils.isEmpty(label)) {
            classText.append(label);
        }
        if (!TextUtils.isEmpty(name)) {
            if (classText.length() > 0) {
                classText.append(" ");
            }
            classText.append(name).append("舱");
        }
        binding.classText.setText(classText);
        binding.changeLabel.setText("变更规定");
        binding.changeText.setText(ruleText(getIntent().getStringExtra("change_rule")));
        binding.refundLabel.setText("退票规定");
        binding.refundText.setText(ruleText(getIntent().getStringExtra("refund_rule")));

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private CharSequence ruleText(String rule) {
        // An empty or missing rule shows "无"; any other text is parsed as HTML by HtmlUtil.
        return TextUtils.isEmpty(rule) ? "无" : HtmlUtil.fromHtml(rule);
    }
}

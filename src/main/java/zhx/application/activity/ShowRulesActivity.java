/*
 * Shows a title and an HTML-formatted message, both taken from the launching Intent's "title" and
 * "message" extras. A back button finishes the screen and a home button opens the main screen.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.util.HtmlUtil;

public class ShowRulesActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private ImageView mIvHome;
    private TextView mTxtvTitle;
    private TextView txtv_rules;
    private TextView txtv_rules_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        // mTxtvTitle and txtv_rules_title both look up R.id.txtv_rules_title, so the same view
        // gets the title twice.
        mTxtvTitle = (TextView) findViewById(R.id.txtv_rules_title);
        mTxtvTitle.setText(getIntent().getStringExtra("title"));

        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        txtv_rules_title = (TextView) findViewById(R.id.txtv_rules_title);
        txtv_rules_title.setText(getIntent().getStringExtra("title"));
        txtv_rules = (TextView) findViewById(R.id.txtv_rules);
        final  String txt = getIntent().getStringExtra("message");

        // The message is rendered through HtmlUtil.fromHtml, so markup in the extra is shown as
        // styled text.
        txtv_rules.setText(HtmlUtil.fromHtml(txt));
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            // Home opens MainActivity without calling finish, so this screen stays on the back
            // stack, unlike with the back button.
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_rules;
    }
}

/*
 * Base for screens with a title bar. onCreate builds a vertical layout with the title bar on top
 * and a content area filling the rest, asks the subclass for its content binding, and then calls
 * onBindView with the intent extras. The protected helpers for the title and home button rely on
 * titleBarBinding, so they work only from onBindView onward.
 */
package zhx.application.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import zhx.application.activity.MainActivity;
import zhx.application.databinding.IncludeTitlebarThreeBinding;

/**
 * 带标题栏的页面基类：标题栏（返回、标题、回首页）在上，页面的 ViewBinding 在下
 */
public abstract class ActionBarActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected View rootView;
    protected IncludeTitlebarThreeBinding titleBarBinding;
    protected VB viewBinding;

    /**
     * Called during onCreate, and the base class adds the returned root to parent itself.
     * Implementations must inflate without attaching, or addView fails because the view already
     * has a parent.
     */
    protected abstract VB getViewBinding(LayoutInflater inflater, RelativeLayout parent);

    /**
     * @param bundle 页面的 Intent extras
     */
    protected abstract void onBindView(Bundle bundle);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout titleBar = new RelativeLayout(this);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBarBinding = IncludeTitlebarThreeBinding.inflate(inflater, titleBar);
        RelativeLayout content = new RelativeLayout(this);
        // Height 0 with weight 1 makes the content take all the space left under the title bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        viewBinding = getViewBinding(inflater, content);
        content.addView(viewBinding.getRoot());
        rootView = root;
        setContentView(root);

        titleBarBinding.imTitleBack.setOnClickListener(v -> finish());
        // The home button and city text start hidden; setTitleBarRightHome shows the home button
        // again.
        titleBarBinding.imTitleMyHome.setVisibility(View.GONE);
        titleBarBinding.chooseCityText.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        // Subclasses always receive a non-null bundle, which is empty when the intent carried no
        // extras.
        onBindView(extras != null ? extras : new Bundle());
    }

    protected void setTitleBarTitle(String title) {
        titleBarBinding.tvTitle.setText(title);
    }

    /**
     * 标题栏右侧显示回首页
     */
    protected void setTitleBarRightHome() {
        titleBarBinding.imTitleMyHome.setVisibility(View.VISIBLE);
        titleBarBinding.imTitleMyHome.setOnClickListener(v -> {
            // CLEAR_TOP brings back an existing MainActivity in the task and closes the screens
            // above it, and finish also closes this screen.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
    }

    public AppCompatActivity getBaseActivity() {
        return this;
    }
}

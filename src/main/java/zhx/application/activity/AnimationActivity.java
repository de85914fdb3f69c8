/*
 * Shows a two-page first-run guide in a ViewPager and leaves it for the home page when the user
 * taps the second page's next button or the skip label. Both pages are inflated once in onCreate
 * and handed to a PagerAdapter that adds and removes those same views as the pager needs them.
 * enterHome records the guide as seen through SharedPrefUtil, starts MainActivity and finishes, so
 * pressing back does not return to the guide.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.databinding.ActivityGuideBinding;
import zhx.application.databinding.FragmentGuideFirstBinding;
import zhx.application.databinding.FragmentGuideSecondBinding;
import zhx.application.util.SharedPrefUtil;

/**
 * 首次启动引导页：两页介绍，最后一页“进入”或“跳过”后记下已看过引导，进入首页
 */
public class AnimationActivity extends BaseActivity implements View.OnClickListener {

    private ActivityGuideBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        final List<View> pages = new ArrayList<>();
        // The pages are inflated without attaching them, because the adapter adds each page to the
        // container itself in instantiateItem.
        FragmentGuideFirstBinding first = FragmentGuideFirstBinding.inflate(getLayoutInflater(), binding.splashViewpager, false);
        FragmentGuideSecondBinding second = FragmentGuideSecondBinding.inflate(getLayoutInflater(), binding.splashViewpager, false);
        // Only the second page gets a click listener; no button on the first page is handled here.
        second.next.setOnClickListener(this);
        pages.add(first.getRoot());
        pages.add(second.getRoot());

        binding.splashViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key object returned by instantiateItem is the page view itself, so an
                // identity comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view lets instantiateItem add it again later, since a view that
                // still has a parent cannot be added a second time.
                container.removeView((View) object);
            }
        });

        binding.tvSkip.setText("跳过");
        binding.tvSkip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
            case R.id.tv_skip:
                enterHome();
                break;
            default:
                break;
        }
    }

    /**
     * 记下引导已看过，进入首页
     */
    private void enterHome() {
        SharedPrefUtil.setNotFirst(this, true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

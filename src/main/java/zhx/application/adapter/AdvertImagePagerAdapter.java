/*
 * Builds and removes banner pages for a ViewPager from a list of pictures. Each image is loaded
 * through the supplied ImageLoader and options, and a tap on a picture with a link starts
 * WebViewActivity.
 */
package zhx.application.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import zhx.application.activity.WebViewActivity;
import zhx.application.bean.appupdate.IndexPics;
import zhx.application.databinding.AdatperItemBannerBinding;

/**
 * 首页广告轮播：多于一张时页数为 Integer.MAX_VALUE，第 position 页显示第 position % 张，可无限左右滑动；
 * 点击有链接的广告打开网页。
 */
public class AdvertImagePagerAdapter extends PagerAdapter {
    private Activity activity;
    private ArrayList<IndexPics> indexPics;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public AdvertImagePagerAdapter(Activity activity, ArrayList<IndexPics> indexPics, ImageLoader imageLoader, DisplayImageOptions options) {
        this.activity = activity;
        // A null list becomes empty, so getCount returns 0 and no page is created.
        this.indexPics = indexPics == null ? new ArrayList<IndexPics>() : indexPics;
        this.imageLoader = imageLoader;
        this.options = options;
    }

    /**
     * 实际的广告张数（指示器用）
     */
    public int getRealCount() {
        return indexPics.size();
    }

    @Override
    public int getCount() {
        // A single picture gives a count of 1, so it does not scroll; two or more give
        // Integer.MAX_VALUE.
        return indexPics.size() > 1 ? Integer.MAX_VALUE : indexPics.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Wraps the pager position onto the list, e.g. with 3 pictures, position 7 shows picture 7
        // % 3 = 1.
        final IndexPics pic = indexPics.get(position % indexPics.size());
        // Inflated without attaching. The root is added to the container below and returned as the
        // page key, which isViewFromObject compares by identity.
        AdatperItemBannerBinding binding = AdatperItemBannerBinding.inflate(LayoutInflater.from(activity), container, false);
        imageLoader.displayImage(pic.getUrl(), binding.imageview, options);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pictures without a link do nothing when tapped.
                if (!TextUtils.isEmpty(pic.getLink())) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", pic.getLink());
                    // An empty title is sent instead of null; WebViewActivity treats it as no
                    // fixed title and shows the page's own title.
                    intent.putExtra("title", pic.getTitle() == null ? "" : pic.getTitle());
                    activity.startActivity(intent);
                }
            }
        });
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

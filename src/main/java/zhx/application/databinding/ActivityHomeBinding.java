/*
 * Binds the activity_home layout, rooted at a DrawerLayout, to typed fields: a GridView,
 * ImageViews img1, img2, ivHome and ivHomeRead, a CirclePageIndicatorB, two LinearLayouts and an
 * AutoScrollViewPager. The inflate overloads create the tree and pass it to bind. bind takes the
 * root as drawerlayout, then looks up nine children by id in a fixed order. It throws a
 * NullPointerException naming the first absent id, or returns a holder built from all of them.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.autoscrollviewpager.AutoScrollViewPager;
import zhx.application.view.autoscrollviewpager.CirclePageIndicatorB;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * rootView and drawerlayout are the same object, since both are set from the view passed to
   * bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerlayout;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final CirclePageIndicatorB indicator;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivHomeRead;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout rlZong;

  @NonNull
  public final AutoScrollViewPager viewPager;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerlayout,
      @NonNull GridView gridview, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull CirclePageIndicatorB indicator, @NonNull ImageView ivHome,
      @NonNull ImageView ivHomeRead, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout rlZong, @NonNull AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.drawerlayout = drawerlayout;
    this.gridview = gridview;
    this.img1 = img1;
    this.img2 = img2;
    this.indicator = indicator;
    this.ivHome = ivHome;
    this.ivHomeRead = ivHomeRead;
    this.linearLayout1 = linearLayout1;
    this.rlZong = rlZong;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taking the root before any id is set is allowed, because no break can run until id gets
      // its first value on the next lookup. The cast throws ClassCastException, not the
      // missing-view error, if the root is not a DrawerLayout.
      DrawerLayout drawerlayout = (DrawerLayout) rootView;

      id = R.id.gridview;
      GridView gridview = (GridView) rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The lookup returns whatever view carries this id, and the cast then checks its class. An
      // id placed on a view of another type fails with ClassCastException instead of reaching the
      // name report.
      CirclePageIndicatorB indicator = (CirclePageIndicatorB) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = (ImageView) rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_home_read;
      ImageView ivHomeRead = (ImageView) rootView.findViewById(id);
      if (ivHomeRead == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_zong;
      LinearLayout rlZong = (LinearLayout) rootView.findViewById(id);
      if (rlZong == null) {
        break missingId;
      }

      id = R.id.viewPager;
      AutoScrollViewPager viewPager = (AutoScrollViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, drawerlayout, gridview, img1, img2,
          indicator, ivHome, ivHomeRead, linearLayout1, rlZong, viewPager);
    }
    // id is the last one assigned. For example, with rl_zong absent, the message names rl_zong and
    // viewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

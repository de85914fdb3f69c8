/*
 * Binds the activity_guide layout, whose root is a FrameLayout, to typed fields for a ViewPager
 * and a TextView. The inflate overloads build the tree and delegate to bind. bind finds the two
 * children by id in order and either returns the holder or throws a NullPointerException naming
 * the first id it could not find.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import zhx.application.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager splashViewpager;

  @NonNull
  public final TextView tvSkip;

  private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull ViewPager splashViewpager,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.splashViewpager = splashViewpager;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved from it. With attachToParent true
    // and a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.splash_viewpager;
      ViewPager splashViewpager = (ViewPager) rootView.findViewById(id);
      if (splashViewpager == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivityGuideBinding((FrameLayout) rootView, splashViewpager, tvSkip);
    }
    // id still holds the last id tried, which is the one that returned null. For example, if
    // splash_viewpager is missing, tv_skip is never looked up and splash_viewpager is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

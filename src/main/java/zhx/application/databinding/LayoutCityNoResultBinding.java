/*
 * Wraps a layout whose root LinearLayout is also the emptyView, so both fields point to one view.
 * inflate builds R.layout.layout_city_no_result, and bind casts the root once it is known to be
 * non-null.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class LayoutCityNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  private LayoutCityNoResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCityNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCityNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_city_no_result, parent, false);
    // attachToParent set to true needs a non-null parent. With false, the caller adds getRoot()
    // wherever it wants.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityNoResultBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what stops bind from building a binding with
    // null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout emptyView = (LinearLayout) rootView;

    return new LayoutCityNoResultBinding((LinearLayout) rootView, emptyView);
  }
}

/*
 * Holds the inflated R.layout.layout_city_no_resulti, whose root LinearLayout serves as both
 * rootView and emptyViewi. inflate builds the tree, and bind checks the root and casts it.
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

public final class LayoutCityNoResultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyViewi;

  private LayoutCityNoResultiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyViewi) {
    this.rootView = rootView;
    this.emptyViewi = emptyViewi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCityNoResultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCityNoResultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a given parent supply layout params, while the
    // explicit addView below decides whether the root actually joins it. addView needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_city_no_resulti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityNoResultiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than LinearLayout makes this cast throw ClassCastException.
    LinearLayout emptyViewi = (LinearLayout) rootView;

    return new LayoutCityNoResultiBinding((LinearLayout) rootView, emptyViewi);
  }
}

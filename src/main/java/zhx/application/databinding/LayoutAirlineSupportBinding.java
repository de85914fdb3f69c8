/*
 * Wraps a layout made of one TextView. inflate builds R.layout.layout_airline_support and attaches
 * it only when asked. bind passes that same view as both the root and tvAirlineInfo.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class LayoutAirlineSupportBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAirlineInfo;

  private LayoutAirlineSupportBinding(@NonNull TextView rootView,
      @NonNull TextView tvAirlineInfo) {
    this.rootView = rootView;
    this.tvAirlineInfo = tvAirlineInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirlineSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirlineSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_airline_support, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirlineSupportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the info text view is the root, so tvAirlineInfo and getRoot()
    // are the same object.
    TextView tvAirlineInfo = (TextView) rootView;

    return new LayoutAirlineSupportBinding((TextView) rootView, tvAirlineInfo);
  }
}

/*
 * Wraps a layout whose root is a single CheckBox, exposed both through getRoot() and as
 * cbAirportItem. Both inflate overloads build the view from R.layout.include_filter_info and hand
 * it to bind, which also accepts an already inflated view of the same shape.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class IncludeFilterInfoBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox cbAirportItem;

  private IncludeFilterInfoBinding(@NonNull CheckBox rootView, @NonNull CheckBox cbAirportItem) {
    this.rootView = rootView;
    this.cbAirportItem = cbAirportItem;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFilterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFilterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and attaching happens in
    // the explicit step below.
    View root = inflater.inflate(R.layout.include_filter_info, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFilterInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and cbAirportItem are one object; a root that is not a CheckBox fails here with
    // ClassCastException.
    CheckBox cbAirportItem = (CheckBox) rootView;

    return new IncludeFilterInfoBinding((CheckBox) rootView, cbAirportItem);
  }
}

/*
 * Wraps a layout whose root is a single TextView, exposed both through getRoot() and as
 * tvChangeText. Both inflate overloads build the view from R.layout.include_change_text and pass
 * it to bind, so an already inflated view of the same shape can also be bound directly.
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

public final class IncludeChangeTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvChangeText;

  private IncludeChangeTextBinding(@NonNull TextView rootView, @NonNull TextView tvChangeText) {
    this.rootView = rootView;
    this.tvChangeText = tvChangeText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChangeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChangeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and attaching is left to
    // the explicit step below.
    View root = inflater.inflate(R.layout.include_change_text, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChangeTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the text view itself; a root of another type fails
    // here with ClassCastException.
    TextView tvChangeText = (TextView) rootView;

    return new IncludeChangeTextBinding((TextView) rootView, tvChangeText);
  }
}

/*
 * Binds the w02_home_action layout, a RelativeLayout root with one ImageView and one TextView, and
 * exposes both children as final fields. Each inflate overload ends in bind. bind checks the two
 * ids in order and throws a NullPointerException naming the first one missing.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class W02HomeActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView s02Iv;

  @NonNull
  public final TextView s02Tv;

  private W02HomeActionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView s02Iv,
      @NonNull TextView s02Tv) {
    this.rootView = rootView;
    this.s02Iv = s02Iv;
    this.s02Tv = s02Tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W02HomeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W02HomeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout parameters while returning the
    // layout root for bind. The attaching is done just below.
    View root = inflater.inflate(R.layout.w02_home_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W02HomeActionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // If both children are absent, s02_iv is checked first, so the exception names s02_iv.
    missingId: {
      id = R.id.s02_iv;
      ImageView s02Iv = (ImageView) rootView.findViewById(id);
      if (s02Iv == null) {
        break missingId;
      }

      id = R.id.s02_tv;
      TextView s02Tv = (TextView) rootView.findViewById(id);
      if (s02Tv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout, even after both
      // lookups succeed.
      return new W02HomeActionBinding((RelativeLayout) rootView, s02Iv, s02Tv);
    }
    // id holds the id of the lookup that broke out of the block. It is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

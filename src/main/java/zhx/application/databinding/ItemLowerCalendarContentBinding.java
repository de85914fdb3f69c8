/*
 * Binds the item_lower_calendar_content layout, whose root is a RelativeLayout, and exposes a flag
 * image and a price view of the custom DrawableCenterTextView type. inflate creates the tree and
 * bind looks up both children in order. The holder is returned only when both are present; the
 * first missing one is named in a NullPointerException.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.DrawableCenterTextView;

public final class ItemLowerCalendarContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLowerFlag;

  @NonNull
  public final DrawableCenterTextView tvPrice;

  private ItemLowerCalendarContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLowerFlag, @NonNull DrawableCenterTextView tvPrice) {
    this.rootView = rootView;
    this.ivLowerFlag = ivLowerFlag;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLowerCalendarContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLowerCalendarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against the parent's layout params but attached only by addView below,
    // which throws if attach is requested with a null parent.
    View root = inflater.inflate(R.layout.item_lower_calendar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLowerCalendarContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_lower_flag;
      ImageView ivLowerFlag = rootView.findViewById(id);
      if (ivLowerFlag == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // The view with tv_price must be a DrawableCenterTextView here; if it has another type, the
      // assignment throws ClassCastException rather than the missing-view error.
      DrawableCenterTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Unlike most list items here, this root is cast to RelativeLayout, matching the return type
      // of getRoot.
      return new ItemLowerCalendarContentBinding((RelativeLayout) rootView, ivLowerFlag, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

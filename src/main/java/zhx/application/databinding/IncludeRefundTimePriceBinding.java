/*
 * Binds include_refund_time_price, a ConstraintLayout root holding two TextViews for the first
 * refund price and time. The inflate overloads create the tree and pass it to bind. bind looks up
 * both children by ID and throws a NullPointerException naming the first one it cannot find.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class IncludeRefundTimePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRefundFirstPrice;

  @NonNull
  public final TextView tvRefundFirstTime;

  private IncludeRefundTimePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRefundFirstPrice, @NonNull TextView tvRefundFirstTime) {
    this.rootView = rootView;
    this.tvRefundFirstPrice = tvRefundFirstPrice;
    this.tvRefundFirstTime = tvRefundFirstTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRefundTimePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRefundTimePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and attaching is done
    // below.
    View root = inflater.inflate(R.layout.include_refund_time_price, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRefundTimePriceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. Price is checked before time, so when both are missing the
    // message names tv_refund_first_price.
    missingId: {
      id = R.id.tv_refund_first_price;
      TextView tvRefundFirstPrice = rootView.findViewById(id);
      if (tvRefundFirstPrice == null) {
        break missingId;
      }

      id = R.id.tv_refund_first_time;
      TextView tvRefundFirstTime = rootView.findViewById(id);
      if (tvRefundFirstTime == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new IncludeRefundTimePriceBinding((ConstraintLayout) rootView, tvRefundFirstPrice,
          tvRefundFirstTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds include_rule_refund, a LinearLayout root with a detail container and a title TextView. The
 * inflate overloads create the tree and pass it to bind. bind finds both children by ID and throws
 * a NullPointerException naming the first one missing, so callers fill the title and add detail
 * rows to llDetailInfo only after a successful bind.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class IncludeRuleRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetailInfo;

  @NonNull
  public final TextView tvRefundTitle;

  private IncludeRuleRefundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetailInfo, @NonNull TextView tvRefundTitle) {
    this.rootView = rootView;
    this.llDetailInfo = llDetailInfo;
    this.tvRefundTitle = tvRefundTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRuleRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRuleRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and attaching is done in
    // the next step.
    View root = inflater.inflate(R.layout.include_rule_refund, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRuleRefundBinding bind(@NonNull View rootView) {
    int id;
    // The detail container is checked before the title; with both missing, the message names
    // ll_detail_info.
    missingId: {
      id = R.id.ll_detail_info;
      LinearLayout llDetailInfo = rootView.findViewById(id);
      if (llDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_refund_title;
      TextView tvRefundTitle = rootView.findViewById(id);
      if (tvRefundTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new IncludeRuleRefundBinding((LinearLayout) rootView, llDetailInfo, tvRefundTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

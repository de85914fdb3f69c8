/*
 * Binds include_rule_extrapack, a LinearLayout root holding two ConstraintLayout sections and six
 * TextViews. The root is also exposed as llPackageIntro. The inflate overloads create the tree and
 * pass it to bind. bind resolves each child by ID in field order and builds the binding only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing
 * resource.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class IncludeRuleExtrapackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutPackageAmount;

  @NonNull
  public final ConstraintLayout layoutPackageRemark;

  @NonNull
  public final LinearLayout llPackageIntro;

  @NonNull
  public final TextView tvExtraOne;

  @NonNull
  public final TextView tvExtraRemarkInfo;

  @NonNull
  public final TextView tvExtraRemarkTitle;

  @NonNull
  public final TextView tvExtraTitle;

  @NonNull
  public final TextView tvExtraTwo;

  @NonNull
  public final TextView tvTitle;

  private IncludeRuleExtrapackBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutPackageAmount,
      @NonNull ConstraintLayout layoutPackageRemark, @NonNull LinearLayout llPackageIntro,
      @NonNull TextView tvExtraOne, @NonNull TextView tvExtraRemarkInfo,
      @NonNull TextView tvExtraRemarkTitle, @NonNull TextView tvExtraTitle,
      @NonNull TextView tvExtraTwo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutPackageAmount = layoutPackageAmount;
    this.layoutPackageRemark = layoutPackageRemark;
    this.llPackageIntro = llPackageIntro;
    this.tvExtraOne = tvExtraOne;
    this.tvExtraRemarkInfo = tvExtraRemarkInfo;
    this.tvExtraRemarkTitle = tvExtraRemarkTitle;
    this.tvExtraTitle = tvExtraTitle;
    this.tvExtraTwo = tvExtraTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRuleExtrapackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRuleExtrapackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.include_rule_extrapack, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRuleExtrapackBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup last attempted, so the error path after the block can
    // name the missing view.
    int id;
    // Each failed lookup breaks out past the return and stops the sequence. Example: if both
    // ConstraintLayouts and tv_extra_one resolve but tv_extra_remark_info does not, id equals
    // R.id.tv_extra_remark_info, and the later IDs are never checked.
    missingId: {
      id = R.id.layout_package_amount;
      ConstraintLayout layoutPackageAmount = rootView.findViewById(id);
      if (layoutPackageAmount == null) {
        break missingId;
      }

      id = R.id.layout_package_remark;
      ConstraintLayout layoutPackageRemark = rootView.findViewById(id);
      if (layoutPackageRemark == null) {
        break missingId;
      }

      // llPackageIntro is the root itself, not a looked-up child, so it shares the object returned
      // by getRoot(). A root that is not a LinearLayout fails here with ClassCastException. That
      // happens after the two section lookups but before the text view lookups.
      LinearLayout llPackageIntro = (LinearLayout) rootView;

      id = R.id.tv_extra_one;
      TextView tvExtraOne = rootView.findViewById(id);
      if (tvExtraOne == null) {
        break missingId;
      }

      id = R.id.tv_extra_remark_info;
      TextView tvExtraRemarkInfo = rootView.findViewById(id);
      if (tvExtraRemarkInfo == null) {
        break missingId;
      }

      id = R.id.tv_extra_remark_title;
      TextView tvExtraRemarkTitle = rootView.findViewById(id);
      if (tvExtraRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_extra_title;
      TextView tvExtraTitle = rootView.findViewById(id);
      if (tvExtraTitle == null) {
        break missingId;
      }

      id = R.id.tv_extra_two;
      TextView tvExtraTwo = rootView.findViewById(id);
      if (tvExtraTwo == null) {
        break missingId;
      }

      // tv_title is checked last, so it is reported only when every earlier view was found.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast a second time, yielding
      // the same object stored in llPackageIntro.
      return new IncludeRuleExtrapackBinding((LinearLayout) rootView, layoutPackageAmount,
          layoutPackageRemark, llPackageIntro, tvExtraOne, tvExtraRemarkInfo, tvExtraRemarkTitle,
          tvExtraTitle, tvExtraTwo, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

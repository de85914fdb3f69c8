/*
 * Wraps the product-rules layout so its views can be reached as typed final fields. Both inflate
 * methods build the tree from R.layout.activity_product_rules and pass its root to bind. bind
 * resolves each required child by id in a fixed order, then either builds the binding or throws,
 * naming the first id it did not find. The root also serves as llShowRules, so the layout's top
 * element must be a LinearLayout.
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
import zhx.application.layout.TitleBar;

/**
 * Only bind creates instances, so each field is set once and holds a view found under that same
 * root.
 */
public final class ActivityProductRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRuleInfo;

  @NonNull
  public final LinearLayout llShowRules;

  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TextView tvTripInfo;

  @NonNull
  public final TextView txtvRulesTitle;

  private ActivityProductRulesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRuleInfo, @NonNull LinearLayout llShowRules,
      @NonNull TitleBar rlTitle, @NonNull TextView tvTripInfo, @NonNull TextView txtvRulesTitle) {
    this.rootView = rootView;
    this.llRuleInfo = llRuleInfo;
    this.llShowRules = llShowRules;
    this.rlTitle = rlTitle;
    this.tvTripInfo = tvTripInfo;
    this.txtvRulesTitle = txtvRulesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false, and attaching happens on the next lines. The parent can
    // therefore supply layout parameters while attaching stays optional. If attachToParent is true
    // and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_product_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductRulesBinding bind(@NonNull View rootView) {
    // id is set before each lookup. After a break it still holds the id whose view came back null,
    // which is the id the error reports.
    int id;
    missingId: {
      id = R.id.ll_rule_info;
      LinearLayout llRuleInfo = (LinearLayout) rootView.findViewById(id);
      if (llRuleInfo == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is taken. A root that is not a LinearLayout
      // throws ClassCastException, not the missing-view error.
      LinearLayout llShowRules = (LinearLayout) rootView;

      id = R.id.rl_title;
      TitleBar rlTitle = (TitleBar) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_trip_info;
      TextView tvTripInfo = (TextView) rootView.findViewById(id);
      if (tvTripInfo == null) {
        break missingId;
      }

      id = R.id.txtv_rules_title;
      TextView txtvRulesTitle = (TextView) rootView.findViewById(id);
      if (txtvRulesTitle == null) {
        break missingId;
      }

      return new ActivityProductRulesBinding((LinearLayout) rootView, llRuleInfo, llShowRules,
          rlTitle, tvTripInfo, txtvRulesTitle);
    }
    // For example, if tv_trip_info is absent, the exception message ends with its full resource
    // name, in the form package:id/tv_trip_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

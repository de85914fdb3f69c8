/*
 * Binds the activity_show_rules layout, whose LinearLayout root holds a title bar and two text
 * views for a rules heading and rules text. The inflate methods build the tree and pass it to
 * bind; bind can also be called directly on a tree inflated elsewhere. bind looks up the three
 * children by id, fails with the first one missing, and stores the root both as rootView and as
 * llShowRules.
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

public final class ActivityShowRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShowRules;

  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TextView txtvRules;

  @NonNull
  public final TextView txtvRulesTitle;

  private ActivityShowRulesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShowRules, @NonNull TitleBar rlTitle, @NonNull TextView txtvRules,
      @NonNull TextView txtvRulesTitle) {
    this.rootView = rootView;
    this.llShowRules = llShowRules;
    this.rlTitle = rlTitle;
    this.txtvRules = txtvRules;
    this.txtvRulesTitle = txtvRulesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so that the root is added once, below, and only when asked.
    View root = inflater.inflate(R.layout.activity_show_rules, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowRulesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than a missing-view message.
      LinearLayout llShowRules = (LinearLayout) rootView;

      // If rl_title and txtv_rules are found but txtv_rules_title is not, the break leaves id at
      // R.id.txtv_rules_title and that name is reported.
      id = R.id.rl_title;
      TitleBar rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.txtv_rules;
      TextView txtvRules = rootView.findViewById(id);
      if (txtvRules == null) {
        break missingId;
      }

      id = R.id.txtv_rules_title;
      TextView txtvRulesTitle = rootView.findViewById(id);
      if (txtvRulesTitle == null) {
        break missingId;
      }

      return new ActivityShowRulesBinding((LinearLayout) rootView, llShowRules, rlTitle, txtvRules,
          txtvRulesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

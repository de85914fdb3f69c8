/*
 * Binds R.layout.activity_rules_web: a Button, a LinearLayout and a WebView are looked up by id
 * under a LinearLayout root. The root is also exposed as llHelpCenterDetailTitle. Both inflate
 * overloads end in bind, which returns an instance only when every lookup succeeds and otherwise
 * throws with the missing id's name.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityRulesWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final LinearLayout llDetailError;

  /**
   * The same object as getRoot's result: bind assigns the root here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout llHelpCenterDetailTitle;

  @NonNull
  public final WebView wvRulesDetail;

  private ActivityRulesWebBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull LinearLayout llDetailError, @NonNull LinearLayout llHelpCenterDetailTitle,
      @NonNull WebView wvRulesDetail) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.llDetailError = llDetailError;
    this.llHelpCenterDetailTitle = llHelpCenterDetailTitle;
    this.wvRulesDetail = wvRulesDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulesWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulesWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. The manual addView afterwards requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rules_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulesWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The order of lookups fixes which id is reported when several are missing: bt_retry first,
    // then ll_detail_error, then wv_rules_detail.
    missingId: {
      id = R.id.bt_retry;
      Button btRetry = rootView.findViewById(id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.ll_detail_error;
      LinearLayout llDetailError = rootView.findViewById(id);
      if (llDetailError == null) {
        break missingId;
      }

      // The root is reused without a lookup, so id is left at R.id.ll_detail_error. A root that is
      // not a LinearLayout throws a ClassCastException here, before the WebView is checked.
      LinearLayout llHelpCenterDetailTitle = (LinearLayout) rootView;

      id = R.id.wv_rules_detail;
      // The assignment casts to WebView, so a view of another class with this id ends in a
      // ClassCastException, not the missing-view message.
      WebView wvRulesDetail = rootView.findViewById(id);
      if (wvRulesDetail == null) {
        break missingId;
      }

      return new ActivityRulesWebBinding((LinearLayout) rootView, btRetry, llDetailError,
          llHelpCenterDetailTitle, wvRulesDetail);
    }
    // id holds the lookup that returned null, and its resource name becomes part of the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

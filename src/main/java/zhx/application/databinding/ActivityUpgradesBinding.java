/*
 * Holds typed references to the views of the upgrades layout: a retry button, an error container,
 * a title and a web view, with the root layout itself exposed as llUpgrades. Both inflate methods
 * end in bind, which resolves each id in turn and throws on the first one missing, so every field
 * is set once an instance exists.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityUpgradesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final LinearLayout llUpgrades;

  @NonNull
  public final LinearLayout llUpgradesError;

  @NonNull
  public final TextView tvUpgradesTitle;

  @NonNull
  public final WebView wvUpgrades;

  private ActivityUpgradesBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull LinearLayout llUpgrades, @NonNull LinearLayout llUpgradesError,
      @NonNull TextView tvUpgradesTitle, @NonNull WebView wvUpgrades) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.llUpgrades = llUpgrades;
    this.llUpgradesError = llUpgradesError;
    this.tvUpgradesTitle = tvUpgradesTitle;
    this.wvUpgrades = wvUpgrades;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upgrades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_retry;
      Button btRetry = rootView.findViewById(id);
      if (btRetry == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so llUpgrades and rootView are the same object;
      // a root that is not a LinearLayout throws ClassCastException here, after bt_retry was
      // already found.
      LinearLayout llUpgrades = (LinearLayout) rootView;

      id = R.id.ll_upgrades_error;
      LinearLayout llUpgradesError = rootView.findViewById(id);
      if (llUpgradesError == null) {
        break missingId;
      }

      id = R.id.tv_upgrades_title;
      TextView tvUpgradesTitle = rootView.findViewById(id);
      if (tvUpgradesTitle == null) {
        break missingId;
      }

      id = R.id.wv_upgrades;
      WebView wvUpgrades = rootView.findViewById(id);
      if (wvUpgrades == null) {
        break missingId;
      }

      return new ActivityUpgradesBinding((LinearLayout) rootView, btRetry, llUpgrades,
          llUpgradesError, tvUpgradesTitle, wvUpgrades);
    }
    // id still holds the id whose lookup failed, for example wv_upgrades if only the web view is
    // absent, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

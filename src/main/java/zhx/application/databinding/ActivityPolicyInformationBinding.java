/*
 * Binds the policy information screen: a LinearLayout root holding a retry button, an error
 * container, a title TextView and a WebView. bind() checks the four child ids in order and throws
 * naming the first missing one. The root itself becomes the llPolicyInfoTitle field. inflate()
 * inflates the layout and passes its root on to bind().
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

public final class ActivityPolicyInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  /**
   * Not looked up by id; bind() sets it to the root, so it is the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout llPolicyInfoTitle;

  @NonNull
  public final LinearLayout llPolicyInformationError;

  @NonNull
  public final TextView tvPolicyInfoTitle;

  /**
   * Only the reference is held. Loading pages and any WebView settings are left to the code that
   * uses this binding.
   */
  @NonNull
  public final WebView wvPolicyInfo;

  private ActivityPolicyInformationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btRetry, @NonNull LinearLayout llPolicyInfoTitle,
      @NonNull LinearLayout llPolicyInformationError, @NonNull TextView tvPolicyInfoTitle,
      @NonNull WebView wvPolicyInfo) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.llPolicyInfoTitle = llPolicyInfoTitle;
    this.llPolicyInformationError = llPolicyInformationError;
    this.tvPolicyInfoTitle = tvPolicyInfoTitle;
    this.wvPolicyInfo = wvPolicyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params during inflation. A true attachToParent with a null
    // parent fails at the addView below.
    View root = inflater.inflate(R.layout.activity_policy_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyInformationBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.bt_retry;
      Button btRetry = rootView.findViewById(id);
      if (btRetry == null) {
        break missingId;
      }

      // Cast from the root between lookups, with no id set. A missing child after this still
      // reports its own id, and a non-LinearLayout root throws ClassCastException here.
      LinearLayout llPolicyInfoTitle = (LinearLayout) rootView;

      id = R.id.ll_policy_information_error;
      LinearLayout llPolicyInformationError = rootView.findViewById(id);
      if (llPolicyInformationError == null) {
        break missingId;
      }

      id = R.id.tv_policy_info_title;
      TextView tvPolicyInfoTitle = rootView.findViewById(id);
      if (tvPolicyInfoTitle == null) {
        break missingId;
      }

      id = R.id.wv_policy_info;
      WebView wvPolicyInfo = rootView.findViewById(id);
      if (wvPolicyInfo == null) {
        break missingId;
      }

      // All four lookups have passed. The root is passed twice, as rootView and as
      // llPolicyInfoTitle.
      return new ActivityPolicyInformationBinding((LinearLayout) rootView, btRetry,
          llPolicyInfoTitle, llPolicyInformationError, tvPolicyInfoTitle, wvPolicyInfo);
    }
    // Reports the id left by the break, for example wv_policy_info when the layout has no WebView
    // under that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

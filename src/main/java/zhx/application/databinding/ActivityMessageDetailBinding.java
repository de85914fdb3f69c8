/*
 * Binds the message-detail layout, which pairs a WebView with an error panel holding a retry
 * button. bind resolves the four child ids and takes the root LinearLayout as
 * llHelpCenterDetailTitle, so that field and getRoot return the same object.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final RelativeLayout detailRl;

  @NonNull
  public final LinearLayout llDetailError;

  @NonNull
  public final LinearLayout llHelpCenterDetailTitle;

  @NonNull
  public final WebView wvDetail;

  /**
   * Private; bind is the only caller, and it passes this constructor only non-null views.
   */
  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull RelativeLayout detailRl, @NonNull LinearLayout llDetailError,
      @NonNull LinearLayout llHelpCenterDetailTitle, @NonNull WebView wvDetail) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.detailRl = detailRl;
    this.llDetailError = llDetailError;
    this.llHelpCenterDetailTitle = llHelpCenterDetailTitle;
    this.wvDetail = wvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind requires, while still
    // letting a given parent supply LayoutParams.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    // This branch calls addView on parent, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block and leaves id holding the missing view's id for the
    // message below.
    missingId: {
      id = R.id.bt_retry;
      Button btRetry = rootView.findViewById(id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.detail_rl;
      RelativeLayout detailRl = rootView.findViewById(id);
      if (detailRl == null) {
        break missingId;
      }

      id = R.id.ll_detail_error;
      LinearLayout llDetailError = rootView.findViewById(id);
      if (llDetailError == null) {
        break missingId;
      }

      // The root cast sets no id; the next lookup overwrites id before any break can happen, so
      // the error message always names the view that failed.
      LinearLayout llHelpCenterDetailTitle = (LinearLayout) rootView;

      id = R.id.wv_detail;
      WebView wvDetail = rootView.findViewById(id);
      if (wvDetail == null) {
        break missingId;
      }

      // Reached only after btRetry, detailRl, llDetailError and wvDetail were all found.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, btRetry, detailRl,
          llDetailError, llHelpCenterDetailTitle, wvDetail);
    }
    // A missing wv_detail, for example, yields a message ending in ":id/wv_detail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

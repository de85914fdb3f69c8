/*
 * Binds the reserve layout's views to typed public fields, including a WebView, a retry button and
 * an error container. Both inflate methods build the tree from R.layout.activity_reserve and pass
 * its root to bind. bind resolves four ids in order, failing with a NullPointerException that
 * names the first one missing. The root is kept both as rootView and as llReserve.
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

/**
 * Only bind constructs this class, so each field refers to a view found under one root.
 */
public final class ActivityReserveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final LinearLayout llReserve;

  @NonNull
  public final LinearLayout llReserveError;

  @NonNull
  public final TextView tvReserveTitle;

  @NonNull
  public final WebView wvReserve;

  private ActivityReserveBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull LinearLayout llReserve, @NonNull LinearLayout llReserveError,
      @NonNull TextView tvReserveTitle, @NonNull WebView wvReserve) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.llReserve = llReserve;
    this.llReserveError = llReserveError;
    this.tvReserveTitle = tvReserveTitle;
    this.wvReserve = wvReserve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attaching happens on the next lines, and a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReserveBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it holds the id that produced null.
    int id;
    missingId: {
      id = R.id.bt_retry;
      Button btRetry = (Button) rootView.findViewById(id);
      if (btRetry == null) {
        break missingId;
      }

      // The root itself becomes llReserve, so the layout's top element must be a LinearLayout or
      // this cast throws.
      LinearLayout llReserve = (LinearLayout) rootView;

      id = R.id.ll_reserve_error;
      LinearLayout llReserveError = (LinearLayout) rootView.findViewById(id);
      if (llReserveError == null) {
        break missingId;
      }

      id = R.id.tv_reserve_title;
      TextView tvReserveTitle = (TextView) rootView.findViewById(id);
      if (tvReserveTitle == null) {
        break missingId;
      }

      id = R.id.wv_reserve;
      // The WebView is only located and stored here; nothing is loaded or configured in this
      // class.
      WebView wvReserve = (WebView) rootView.findViewById(id);
      if (wvReserve == null) {
        break missingId;
      }

      return new ActivityReserveBinding((LinearLayout) rootView, btRetry, llReserve,
          llReserveError, tvReserveTitle, wvReserve);
    }
    // For example, if wv_reserve is absent, the message ends with a name in the form
    // package:id/wv_reserve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

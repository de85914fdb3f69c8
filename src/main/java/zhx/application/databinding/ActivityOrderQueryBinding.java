/*
 * Binds the order query layout, activity_order_query, exposing its root LinearLayout, a retry
 * Button, an error LinearLayout and a WebView; llOrderQuery is the root itself. inflate passes the
 * new tree to bind, which returns the binding only when the three id lookups succeed and otherwise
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

public final class ActivityOrderQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final LinearLayout llOrderQuery;

  @NonNull
  public final LinearLayout llOrderQueryError;

  @NonNull
  public final WebView wvOrderQuery;

  private ActivityOrderQueryBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull LinearLayout llOrderQuery, @NonNull LinearLayout llOrderQueryError,
      @NonNull WebView wvOrderQuery) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.llOrderQuery = llOrderQuery;
    this.llOrderQueryError = llOrderQueryError;
    this.wvOrderQuery = wvOrderQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, not the parent; with attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_order_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderQueryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_retry;
      Button btRetry = rootView.findViewById(id);
      if (btRetry == null) {
        break missingId;
      }

      // Aliases the root instead of looking it up, so no id is recorded; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout llOrderQuery = (LinearLayout) rootView;

      id = R.id.ll_order_query_error;
      LinearLayout llOrderQueryError = rootView.findViewById(id);
      if (llOrderQueryError == null) {
        break missingId;
      }

      id = R.id.wv_order_query;
      WebView wvOrderQuery = rootView.findViewById(id);
      if (wvOrderQuery == null) {
        break missingId;
      }

      // rootView and llOrderQuery passed here are the same object, so either field reaches the
      // root.
      return new ActivityOrderQueryBinding((LinearLayout) rootView, btRetry, llOrderQuery,
          llOrderQueryError, wvOrderQuery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

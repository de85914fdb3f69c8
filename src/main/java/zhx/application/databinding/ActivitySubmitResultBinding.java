/*
 * Binds the activity_submit_result layout: a LinearLayout root holding a retry button, a relative
 * layout, an error container, a title bar, a title text and a WebView. inflate builds the tree and
 * always finishes through bind, which can also take a tree inflated elsewhere. bind looks up the
 * six children in a fixed order, casts the root for the one view that is the root itself, and
 * builds the binding only once all lookups succeed. The root is kept both as rootView and as
 * llFlightPrice.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class ActivitySubmitResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final RelativeLayout detailRl;

  @NonNull
  public final LinearLayout llFlightPrice;

  @NonNull
  public final LinearLayout llOrderQueryError;

  @NonNull
  public final TitleBar rlFlightPrice;

  @NonNull
  public final TextView tvSubmitResultTitle;

  @NonNull
  public final WebView wvFlightPrice;

  /**
   * Private; only bind calls it, after every view was found, so callers never see a null field.
   */
  private ActivitySubmitResultBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull RelativeLayout detailRl, @NonNull LinearLayout llFlightPrice,
      @NonNull LinearLayout llOrderQueryError, @NonNull TitleBar rlFlightPrice,
      @NonNull TextView tvSubmitResultTitle, @NonNull WebView wvFlightPrice) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.detailRl = detailRl;
    this.llFlightPrice = llFlightPrice;
    this.llOrderQueryError = llOrderQueryError;
    this.rlFlightPrice = rlFlightPrice;
    this.tvSubmitResultTitle = tvSubmitResultTitle;
    this.wvFlightPrice = wvFlightPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, since no parent is given and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below, so the root is added once at most.
    View root = inflater.inflate(R.layout.activity_submit_result, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is written before each lookup so the failure path knows which view was absent; if
      // bt_retry is missing, the loop of checks stops here and bt_retry is reported.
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

      // The root fills this field by cast, without a lookup; a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout llFlightPrice = (LinearLayout) rootView;

      id = R.id.ll_order_query_error;
      LinearLayout llOrderQueryError = rootView.findViewById(id);
      if (llOrderQueryError == null) {
        break missingId;
      }

      id = R.id.rl_flight_price;
      TitleBar rlFlightPrice = rootView.findViewById(id);
      if (rlFlightPrice == null) {
        break missingId;
      }

      id = R.id.tv_submit_result_title;
      TextView tvSubmitResultTitle = rootView.findViewById(id);
      if (tvSubmitResultTitle == null) {
        break missingId;
      }

      id = R.id.wv_flight_price;
      // The WebView is only looked up here; no settings are applied to it in this class.
      WebView wvFlightPrice = rootView.findViewById(id);
      if (wvFlightPrice == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, since several share the type
      // LinearLayout and a swap would still compile.
      return new ActivitySubmitResultBinding((LinearLayout) rootView, btRetry, detailRl,
          llFlightPrice, llOrderQueryError, rlFlightPrice, tvSubmitResultTitle, wvFlightPrice);
    }
    // Converts the last id tried into its resource name for the message; an unknown id makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

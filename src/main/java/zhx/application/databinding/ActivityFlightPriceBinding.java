/*
 * Binds the views of the activity_flight_price layout to typed fields, either through inflate,
 * which inflates and then calls bind, or through bind on an existing root. bind resolves each
 * required id in turn and throws an exception naming the first one that is missing. llFlightPrice
 * is not looked up: it is the LinearLayout root itself, so it and getRoot refer to the same view.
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

public final class ActivityFlightPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final LinearLayout llFlightPrice;

  @NonNull
  public final LinearLayout llOrderQueryError;

  @NonNull
  public final TitleBar rlFlightPrice;

  @NonNull
  public final RelativeLayout rlFlightWebview;

  @NonNull
  public final TextView tvFlightPriceTitle;

  @NonNull
  public final WebView wvFlightPrice;

  private ActivityFlightPriceBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull LinearLayout llFlightPrice, @NonNull LinearLayout llOrderQueryError,
      @NonNull TitleBar rlFlightPrice, @NonNull RelativeLayout rlFlightWebview,
      @NonNull TextView tvFlightPriceTitle, @NonNull WebView wvFlightPrice) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.llFlightPrice = llFlightPrice;
    this.llOrderQueryError = llOrderQueryError;
    this.rlFlightPrice = rlFlightPrice;
    this.rlFlightWebview = rlFlightWebview;
    this.tvFlightPriceTitle = tvFlightPriceTitle;
    this.wvFlightPrice = wvFlightPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout parameters for the root without attaching
    // it; attaching happens below. A true flag with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_flight_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null lookup leaves id naming that view and breaks out past the return to the exception.
    // The lookups run top to bottom, so the earliest missing id in this order is the one reported.
    missingId: {
      id = R.id.bt_retry;
      Button btRetry = rootView.findViewById(id);
      if (btRetry == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root; the cast throws ClassCastException if
      // the root is some other view type.
      LinearLayout llFlightPrice = (LinearLayout) rootView;

      id = R.id.ll_order_query_error;
      LinearLayout llOrderQueryError = rootView.findViewById(id);
      if (llOrderQueryError == null) {
        break missingId;
      }

      id = R.id.rl_flight_price;
      // TitleBar is a project view class; if the view with this id is of another class, the
      // assignment throws ClassCastException.
      TitleBar rlFlightPrice = rootView.findViewById(id);
      if (rlFlightPrice == null) {
        break missingId;
      }

      id = R.id.rl_flight_webview;
      RelativeLayout rlFlightWebview = rootView.findViewById(id);
      if (rlFlightWebview == null) {
        break missingId;
      }

      id = R.id.tv_flight_price_title;
      TextView tvFlightPriceTitle = rootView.findViewById(id);
      if (tvFlightPriceTitle == null) {
        break missingId;
      }

      id = R.id.wv_flight_price;
      WebView wvFlightPrice = rootView.findViewById(id);
      if (wvFlightPrice == null) {
        break missingId;
      }

      return new ActivityFlightPriceBinding((LinearLayout) rootView, btRetry, llFlightPrice,
          llOrderQueryError, rlFlightPrice, rlFlightWebview, tvFlightPriceTitle, wvFlightPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

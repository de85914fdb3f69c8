/*
 * Binds the lower-calendar layout, exposing its three RecyclerViews, its price and date text views
 * and its bottom containers as typed fields resolved once at bind time. inflate builds the tree
 * from R.layout.activity_lower_calendar and passes the root to bind. bind performs eleven id
 * lookups, then either returns a fully populated binding or throws, naming the first missing id.
 * viewRoot is not looked up: it is the root RelativeLayout itself, the same object getRoot
 * returns.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityLowerCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTravelPrice;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final TextView tvBackTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTicketTip;

  @NonNull
  public final TextView tvTravelDateWeek;

  @NonNull
  public final TextView tvTravelPrice;

  @NonNull
  public final TextView tvTravelPriceTitle;

  /**
   * Alias of rootView, taken from the root by a cast rather than by findViewById.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * Stores its arguments without checks; bind has already ensured that none of them is null.
   */
  private ActivityLowerCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTravelPrice,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvTop, @NonNull RecyclerView sectionList,
      @NonNull TextView tvBackTitle, @NonNull TextView tvConfirm, @NonNull TextView tvTicketTip,
      @NonNull TextView tvTravelDateWeek, @NonNull TextView tvTravelPrice,
      @NonNull TextView tvTravelPriceTitle, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.rlBottom = rlBottom;
    this.rlTravelPrice = rlTravelPrice;
    this.rvLeft = rvLeft;
    this.rvTop = rvTop;
    this.sectionList = sectionList;
    this.tvBackTitle = tvBackTitle;
    this.tvConfirm = tvConfirm;
    this.tvTicketTip = tvTicketTip;
    this.tvTravelDateWeek = tvTravelDateWeek;
    this.tvTravelPrice = tvTravelPrice;
    this.tvTravelPriceTitle = tvTravelPriceTitle;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the view is created detached, and the root's
   * layout_ attributes are not resolved against any container.
   */
  @NonNull
  public static ActivityLowerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLowerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; inflating with attach true would return the
    // parent, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.activity_lower_calendar, parent, false);
    // A true flag with a null parent fails at addView, so callers attaching must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLowerCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names exactly
    // the view that was not found.
    missingId: {
      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_travel_price;
      RelativeLayout rlTravelPrice = rootView.findViewById(id);
      if (rlTravelPrice == null) {
        break missingId;
      }

      // These three fields are androidx RecyclerViews; a view with the same id but another class
      // fails the implicit cast with ClassCastException.
      id = R.id.rv_left;
      RecyclerView rvLeft = rootView.findViewById(id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.section_list;
      RecyclerView sectionList = rootView.findViewById(id);
      if (sectionList == null) {
        break missingId;
      }

      id = R.id.tv_back_title;
      TextView tvBackTitle = rootView.findViewById(id);
      if (tvBackTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ticket_tip;
      TextView tvTicketTip = rootView.findViewById(id);
      if (tvTicketTip == null) {
        break missingId;
      }

      id = R.id.tv_travel_date_week;
      TextView tvTravelDateWeek = rootView.findViewById(id);
      if (tvTravelDateWeek == null) {
        break missingId;
      }

      id = R.id.tv_travel_price;
      TextView tvTravelPrice = rootView.findViewById(id);
      if (tvTravelPrice == null) {
        break missingId;
      }

      id = R.id.tv_travel_price_title;
      TextView tvTravelPriceTitle = rootView.findViewById(id);
      if (tvTravelPriceTitle == null) {
        break missingId;
      }

      // The root is cast last and without a null check, so a root that is not a RelativeLayout
      // throws only after all eleven lookups have succeeded.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      // rootView is cast a second time, so the same object is passed as both the root and
      // viewRoot.
      return new ActivityLowerCalendarBinding((RelativeLayout) rootView, rlBottom, rlTravelPrice,
          rvLeft, rvTop, sectionList, tvBackTitle, tvConfirm, tvTicketTip, tvTravelDateWeek,
          tvTravelPrice, tvTravelPriceTitle, viewRoot);
    }
    // For example, if tv_confirm is absent, the message ends with that id's full resource name,
    // such as ":id/tv_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_home_new layout, whose root is a
 * RelativeLayout. Either inflate overload inflates that layout and hands its root to bind. bind
 * finds each required child by ID and passes them all to the private constructor, so every binding
 * it returns holds non-null views. If a required view is absent, bind throws a
 * NullPointerException naming that ID instead of returning a partly filled binding, and getRoot
 * hands back the same root that bind received.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.layout.TitleBar;
import zhx.application.view.autoscrollviewpager.AutoScrollViewPager;
import zhx.application.view.autoscrollviewpager.CirclePageIndicatorB;
import zhx.application.view.ticket.TicketQryView;

public final class ActivityHomeNewBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicatorB indicator;

  @NonNull
  public final ImageView insuranceIag;

  @NonNull
  public final ImageView ivHomeRead;

  @NonNull
  public final ImageView ivHomeScan;

  @NonNull
  public final ImageView ivHomeUnread;

  @NonNull
  public final TicketQryView layoutTicketQry;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final TitleBar rlToolbar;

  @NonNull
  public final TextView tvBusinessGive;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvInternetLine;

  @NonNull
  public final TextView tvServiceGive;

  @NonNull
  public final TextView tvTicketQry;

  @NonNull
  public final AutoScrollViewPager viewPager;

  /**
   * Private, so bind is the only way to build a binding, and bind calls it only after every lookup
   * has found a view.
   */
  private ActivityHomeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicatorB indicator, @NonNull ImageView insuranceIag,
      @NonNull ImageView ivHomeRead, @NonNull ImageView ivHomeScan, @NonNull ImageView ivHomeUnread,
      @NonNull TicketQryView layoutTicketQry, @NonNull TextView phoneTxt,
      @NonNull TitleBar rlToolbar, @NonNull TextView tvBusinessGive, @NonNull TextView tvHome,
      @NonNull TextView tvInternetLine, @NonNull TextView tvServiceGive,
      @NonNull TextView tvTicketQry, @NonNull AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.insuranceIag = insuranceIag;
    this.ivHomeRead = ivHomeRead;
    this.ivHomeScan = ivHomeScan;
    this.ivHomeUnread = ivHomeUnread;
    this.layoutTicketQry = layoutTicketQry;
    this.phoneTxt = phoneTxt;
    this.rlToolbar = rlToolbar;
    this.tvBusinessGive = tvBusinessGive;
    this.tvHome = tvHome;
    this.tvInternetLine = tvInternetLine;
    this.tvServiceGive = tvServiceGive;
    this.tvTicketQry = tvTicketQry;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is left detached and its own layout_ attributes get no
   * container to build layout params from.
   */
  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies the root's layout params, and the view is attached
    // at most once, by the addView below. When attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a view is missing the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id holding exactly the
    // missing view's ID, and reaching the return means all fourteen were found. Example: if
    // tv_home and viewPager are both absent, the tv_home check breaks first and only tv_home is
    // reported.
    missingId: {
      id = R.id.indicator;
      // findViewById checks rootView and its descendants and is generic, so a view with this ID
      // but of another class fails with ClassCastException rather than yielding null.
      CirclePageIndicatorB indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.insurance_iag;
      ImageView insuranceIag = rootView.findViewById(id);
      if (insuranceIag == null) {
        break missingId;
      }

      id = R.id.iv_home_read;
      ImageView ivHomeRead = rootView.findViewById(id);
      if (ivHomeRead == null) {
        break missingId;
      }

      id = R.id.iv_home_scan;
      ImageView ivHomeScan = rootView.findViewById(id);
      if (ivHomeScan == null) {
        break missingId;
      }

      id = R.id.iv_home_unread;
      ImageView ivHomeUnread = rootView.findViewById(id);
      if (ivHomeUnread == null) {
        break missingId;
      }

      id = R.id.layout_ticket_qry;
      TicketQryView layoutTicketQry = rootView.findViewById(id);
      if (layoutTicketQry == null) {
        break missingId;
      }

      id = R.id.phone_txt;
      TextView phoneTxt = rootView.findViewById(id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      TitleBar rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_business_give;
      TextView tvBusinessGive = rootView.findViewById(id);
      if (tvBusinessGive == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_internet_line;
      TextView tvInternetLine = rootView.findViewById(id);
      if (tvInternetLine == null) {
        break missingId;
      }

      id = R.id.tv_service_give;
      TextView tvServiceGive = rootView.findViewById(id);
      if (tvServiceGive == null) {
        break missingId;
      }

      id = R.id.tv_ticket_qry;
      TextView tvTicketQry = rootView.findViewById(id);
      if (tvTicketQry == null) {
        break missingId;
      }

      id = R.id.viewPager;
      AutoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHomeNewBinding((RelativeLayout) rootView, indicator, insuranceIag,
          ivHomeRead, ivHomeScan, ivHomeUnread, layoutTicketQry, phoneTxt, rlToolbar,
          tvBusinessGive, tvHome, tvInternetLine, tvServiceGive, tvTicketQry, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/name form, ending in id/tv_home
    // for example, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

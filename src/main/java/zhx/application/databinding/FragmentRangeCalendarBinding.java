/*
 * Inflates or wraps the range-calendar layout and exposes its three required child views as typed
 * final fields. Both inflate overloads build the tree and pass it to bind. bind finds each child
 * by id, stops at the first one that is missing, and otherwise builds a holder whose getRoot
 * returns the top RelativeLayout.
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
import zhx.application.common.calendar.indicator.WeekView;

public final class FragmentRangeCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recylerViewCalendar;

  @NonNull
  public final TextView tvTicketTip;

  @NonNull
  public final WeekView tvWeekView;

  private FragmentRangeCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recylerViewCalendar, @NonNull TextView tvTicketTip,
      @NonNull WeekView tvWeekView) {
    this.rootView = rootView;
    this.recylerViewCalendar = recylerViewCalendar;
    this.tvTicketTip = tvTicketTip;
    this.tvWeekView = tvWeekView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRangeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRangeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout params against it, while false
    // leaves attaching to addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_range_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRangeCalendarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw. For example, if
    // tv_ticket_tip is absent, the recycler view is found first, id becomes R.id.tv_ticket_tip and
    // the break fires, so tv_week_view is never searched.
    missingId: {
      id = R.id.recyler_view_calendar;
      RecyclerView recylerViewCalendar = rootView.findViewById(id);
      if (recylerViewCalendar == null) {
        break missingId;
      }

      id = R.id.tv_ticket_tip;
      TextView tvTicketTip = rootView.findViewById(id);
      if (tvTicketTip == null) {
        break missingId;
      }

      id = R.id.tv_week_view;
      WeekView tvWeekView = rootView.findViewById(id);
      if (tvWeekView == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentRangeCalendarBinding((RelativeLayout) rootView, recylerViewCalendar,
          tvTicketTip, tvWeekView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

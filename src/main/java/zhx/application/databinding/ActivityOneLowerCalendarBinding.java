/*
 * Binds the calendar layout, activity_one_lower_calendar, to its root RelativeLayout and six
 * descendant views found by id: a RecyclerView, two TextViews, the app's WeekView, a
 * charting-library BarChart and the app's CalendarTransView. inflate builds the tree and passes it
 * to bind. bind returns a binding only when all six lookups succeed and otherwise throws naming
 * the first missing id.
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

import com.github.mikephil.charting.charts.BarChart;

import zhx.application.R;
import zhx.application.common.calendar.indicator.WeekView;
import zhx.application.view.CalendarTransView;

public final class ActivityOneLowerCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recylerViewCalendar;

  @NonNull
  public final TextView tvDateCurrent;

  @NonNull
  public final TextView tvTicketTip;

  @NonNull
  public final WeekView tvWeekView;

  @NonNull
  public final BarChart viewBarChart;

  @NonNull
  public final CalendarTransView viewBottom;

  /**
   * Only bind calls this, after confirming all six views exist; the root is stored separately, and
   * no child field aliases it.
   */
  private ActivityOneLowerCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recylerViewCalendar, @NonNull TextView tvDateCurrent,
      @NonNull TextView tvTicketTip, @NonNull WeekView tvWeekView, @NonNull BarChart viewBarChart,
      @NonNull CalendarTransView viewBottom) {
    this.rootView = rootView;
    this.recylerViewCalendar = recylerViewCalendar;
    this.tvDateCurrent = tvDateCurrent;
    this.tvTicketTip = tvTicketTip;
    this.tvWeekView = tvWeekView;
    this.viewBarChart = viewBarChart;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneLowerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneLowerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's RelativeLayout; when attachToParent
    // is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_one_lower_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneLowerCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a null result breaks to the throw below with id unchanged;
    // if both tv_week_view and view_bottom are missing, only tv_week_view is named.
    missingId: {
      id = R.id.recyler_view_calendar;
      RecyclerView recylerViewCalendar = rootView.findViewById(id);
      if (recylerViewCalendar == null) {
        break missingId;
      }

      id = R.id.tv_date_current;
      TextView tvDateCurrent = rootView.findViewById(id);
      if (tvDateCurrent == null) {
        break missingId;
      }

      id = R.id.tv_ticket_tip;
      TextView tvTicketTip = rootView.findViewById(id);
      if (tvTicketTip == null) {
        break missingId;
      }

      id = R.id.tv_week_view;
      // findViewById is generic, so if the layout declares another class under this id the
      // assignment throws ClassCastException rather than breaking to the named error.
      WeekView tvWeekView = rootView.findViewById(id);
      if (tvWeekView == null) {
        break missingId;
      }

      id = R.id.view_bar_chart;
      BarChart viewBarChart = rootView.findViewById(id);
      if (viewBarChart == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      CalendarTransView viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so bind requires a tree whose root is one.
      return new ActivityOneLowerCalendarBinding((RelativeLayout) rootView, recylerViewCalendar,
          tvDateCurrent, tvTicketTip, tvWeekView, viewBarChart, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

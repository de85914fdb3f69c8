/*
 * Gives typed access to the views of R.layout.activity_flight_dynamics. inflate creates the tree
 * and bind resolves every required child by id, so callers get an object whose public final fields
 * point at live views of one hierarchy. Lookups run in a fixed order; the first id that resolves
 * to null stops the search and is reported by name through a NullPointerException. The root must
 * be a LinearLayout, and bind checks this before any id lookup.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

/**
 * Built only by bind through the private constructor, so a returned instance always has all of its
 * fields set and never changes them.
 */
public final class ActivityFlightDynamicsBinding implements ViewBinding {
  /**
   * Same object as activityFlightDynamics; kept separately so getRoot can return it with its
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself rather than a child found by id.
   */
  @NonNull
  public final LinearLayout activityFlightDynamics;

  @NonNull
  public final TextView flLoc;

  @NonNull
  public final RelativeLayout flLocLay;

  @NonNull
  public final TextView flNo;

  @NonNull
  public final LinearLayout flNoLay;

  @NonNull
  public final TextView flSee;

  @NonNull
  public final FrameLayout flSeeLay;

  @NonNull
  public final ImageView locChange;

  @NonNull
  public final TextView locDate;

  @NonNull
  public final LinearLayout locDateSec;

  @NonNull
  public final ImageView locDateSelect;

  @NonNull
  public final TextView locEnd;

  @NonNull
  public final RelativeLayout locSearch;

  @NonNull
  public final TextView locStart;

  @NonNull
  public final TextView locWeek;

  @NonNull
  public final TextView noDate;

  @NonNull
  public final LinearLayout noDateSec;

  @NonNull
  public final EditText noEdit;

  @NonNull
  public final RelativeLayout noSearch;

  @NonNull
  public final ImageView noTimeSelect;

  @NonNull
  public final TextView noWeek;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView tvPassword1;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only stores what bind already verified; it does no lookups or checks of its own.
   */
  private ActivityFlightDynamicsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFlightDynamics, @NonNull TextView flLoc,
      @NonNull RelativeLayout flLocLay, @NonNull TextView flNo, @NonNull LinearLayout flNoLay,
      @NonNull TextView flSee, @NonNull FrameLayout flSeeLay, @NonNull ImageView locChange,
      @NonNull TextView locDate, @NonNull LinearLayout locDateSec, @NonNull ImageView locDateSelect,
      @NonNull TextView locEnd, @NonNull RelativeLayout locSearch, @NonNull TextView locStart,
      @NonNull TextView locWeek, @NonNull TextView noDate, @NonNull LinearLayout noDateSec,
      @NonNull EditText noEdit, @NonNull RelativeLayout noSearch, @NonNull ImageView noTimeSelect,
      @NonNull TextView noWeek, @NonNull TableLayout table, @NonNull TextView tvPassword1,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.activityFlightDynamics = activityFlightDynamics;
    this.flLoc = flLoc;
    this.flLocLay = flLocLay;
    this.flNo = flNo;
    this.flNoLay = flNoLay;
    this.flSee = flSee;
    this.flSeeLay = flSeeLay;
    this.locChange = locChange;
    this.locDate = locDate;
    this.locDateSec = locDateSec;
    this.locDateSelect = locDateSelect;
    this.locEnd = locEnd;
    this.locSearch = locSearch;
    this.locStart = locStart;
    this.locWeek = locWeek;
    this.noDate = noDate;
    this.noDateSec = noDateSec;
    this.noEdit = noEdit;
    this.noSearch = noSearch;
    this.noTimeSelect = noTimeSelect;
    this.noWeek = noWeek;
    this.table = table;
    this.tvPassword1 = tvPassword1;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the stored root each time without inflating or searching again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the result has no parent-supplied layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root and not the
    // parent; the parent only serves to create matching layout parameters.
    View root = inflater.inflate(R.layout.activity_flight_dynamics, parent, false);
    // With attachToParent true the root is added to parent after inflation, so parent must be
    // non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightDynamicsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break exits this block with id set to the failing lookup; the code after it turns that id
    // into the exception message.
    missingId: {
      // The cast runs before id is first assigned, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error; every break below follows an
      // assignment to id, which keeps it definitely assigned where it is read.
      LinearLayout activityFlightDynamics = (LinearLayout) rootView;

      // Setting id before each findViewById is what lets a failure name the right view; a view
      // found under this id but of another class throws ClassCastException on the typed
      // assignment.
      id = R.id.fl_loc;
      TextView flLoc = rootView.findViewById(id);
      if (flLoc == null) {
        break missingId;
      }

      id = R.id.fl_loc_lay;
      RelativeLayout flLocLay = rootView.findViewById(id);
      if (flLocLay == null) {
        break missingId;
      }

      id = R.id.fl_no;
      TextView flNo = rootView.findViewById(id);
      if (flNo == null) {
        break missingId;
      }

      id = R.id.fl_no_lay;
      LinearLayout flNoLay = rootView.findViewById(id);
      if (flNoLay == null) {
        break missingId;
      }

      id = R.id.fl_see;
      TextView flSee = rootView.findViewById(id);
      if (flSee == null) {
        break missingId;
      }

      id = R.id.fl_see_lay;
      FrameLayout flSeeLay = rootView.findViewById(id);
      if (flSeeLay == null) {
        break missingId;
      }

      id = R.id.loc_change;
      ImageView locChange = rootView.findViewById(id);
      if (locChange == null) {
        break missingId;
      }

      id = R.id.loc_date;
      TextView locDate = rootView.findViewById(id);
      if (locDate == null) {
        break missingId;
      }

      id = R.id.loc_date_sec;
      LinearLayout locDateSec = rootView.findViewById(id);
      if (locDateSec == null) {
        break missingId;
      }

      id = R.id.loc_date_select;
      ImageView locDateSelect = rootView.findViewById(id);
      if (locDateSelect == null) {
        break missingId;
      }

      id = R.id.loc_end;
      TextView locEnd = rootView.findViewById(id);
      if (locEnd == null) {
        break missingId;
      }

      id = R.id.loc_search;
      RelativeLayout locSearch = rootView.findViewById(id);
      if (locSearch == null) {
        break missingId;
      }

      id = R.id.loc_start;
      TextView locStart = rootView.findViewById(id);
      if (locStart == null) {
        break missingId;
      }

      id = R.id.loc_week;
      TextView locWeek = rootView.findViewById(id);
      if (locWeek == null) {
        break missingId;
      }

      id = R.id.no_date;
      TextView noDate = rootView.findViewById(id);
      if (noDate == null) {
        break missingId;
      }

      id = R.id.no_date_sec;
      LinearLayout noDateSec = rootView.findViewById(id);
      if (noDateSec == null) {
        break missingId;
      }

      // Declared as EditText, so a view with this id must be an EditText or one of its subclasses
      // for the assignment to succeed.
      id = R.id.no_edit;
      EditText noEdit = rootView.findViewById(id);
      if (noEdit == null) {
        break missingId;
      }

      id = R.id.no_search;
      RelativeLayout noSearch = rootView.findViewById(id);
      if (noSearch == null) {
        break missingId;
      }

      id = R.id.no_time_select;
      ImageView noTimeSelect = rootView.findViewById(id);
      if (noTimeSelect == null) {
        break missingId;
      }

      id = R.id.no_week;
      TextView noWeek = rootView.findViewById(id);
      if (noWeek == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tv_password1;
      TextView tvPassword1 = rootView.findViewById(id);
      if (tvPassword1 == null) {
        break missingId;
      }

      // Last lookup in the chain; with several views missing, only the earliest in this order, for
      // example fl_loc before tv_username, appears in the message.
      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and activityFlightDynamics, so those two fields name
      // one view.
      return new ActivityFlightDynamicsBinding((LinearLayout) rootView, activityFlightDynamics,
          flLoc, flLocLay, flNo, flNoLay, flSee, flSeeLay, locChange, locDate, locDateSec,
          locDateSelect, locEnd, locSearch, locStart, locWeek, noDate, noDateSec, noEdit, noSearch,
          noTimeSelect, noWeek, table, tvPassword1, tvUsername);
    }
    // Maps the numeric id to its package:type/entry name; this throws Resources.NotFoundException
    // instead if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

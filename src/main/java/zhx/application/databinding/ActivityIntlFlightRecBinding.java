/*
 * Gives typed access to the views of the activity_intl_flight_rec layout, whose root is a
 * LinearLayout. inflate inflates the layout and passes its root to bind. bind looks up thirteen
 * children by ID, reuses the root as one more field, and only then builds the binding. The first
 * child it cannot find stops it with a NullPointerException carrying that view's resource name.
 * getRoot returns the root that bind was given.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.ClearEditTextView;

public final class ActivityIntlFlightRecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  /**
   * Typed as TextView, so the view with ID etDst may be a TextView or any subclass of it, an
   * EditText included.
   */
  @NonNull
  public final TextView etDst;

  @NonNull
  public final TextView etOrg;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivFlight;

  /**
   * Same object as rootView, since bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout llIntlFlightRec;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlFlightTitle;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvReserveTitle;

  /**
   * bind requires the view with ID txtDstDate to be a ClearEditTextView, while txtOrgDate only
   * needs to be a TextView.
   */
  @NonNull
  public final ClearEditTextView txtDstDate;

  @NonNull
  public final TextView txtOrgDate;

  @NonNull
  public final TextView txtRec;

  @NonNull
  public final TextView txtRecs;

  /**
   * Private, so instances exist only after bind has found every required view, which keeps each
   * public field non-null.
   */
  private ActivityIntlFlightRecBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull TextView etDst, @NonNull TextView etOrg, @NonNull ImageView ivDown,
      @NonNull ImageView ivFlight, @NonNull LinearLayout llIntlFlightRec,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlFlightTitle,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvReserveTitle,
      @NonNull ClearEditTextView txtDstDate, @NonNull TextView txtOrgDate, @NonNull TextView txtRec,
      @NonNull TextView txtRecs) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etDst = etDst;
    this.etOrg = etOrg;
    this.ivDown = ivDown;
    this.ivFlight = ivFlight;
    this.llIntlFlightRec = llIntlFlightRec;
    this.llSearch = llSearch;
    this.rlFlightTitle = rlFlightTitle;
    this.rlSearch = rlSearch;
    this.tvReserveTitle = tvReserveTitle;
    this.txtDstDate = txtDstDate;
    this.txtOrgDate = txtOrgDate;
    this.txtRec = txtRec;
    this.txtRecs = txtRecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntlFlightRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntlFlightRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is attached by the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intl_flight_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntlFlightRecBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before every lookup, so after a break it holds the missing view's ID. The check
    // order decides which one is reported: if txtRec and txtRecs are both absent, only txtRec
    // appears in the message, because it is checked first.
    missingId: {
      id = R.id.btnSearch;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etDst;
      TextView etDst = rootView.findViewById(id);
      if (etDst == null) {
        break missingId;
      }

      id = R.id.etOrg;
      TextView etOrg = rootView.findViewById(id);
      if (etOrg == null) {
        break missingId;
      }

      id = R.id.ivDown;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivFlight;
      ImageView ivFlight = rootView.findViewById(id);
      if (ivFlight == null) {
        break missingId;
      }

      // The root is this container, so there is no lookup to fail; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llIntlFlightRec = (LinearLayout) rootView;

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_flight_title;
      RelativeLayout rlFlightTitle = rootView.findViewById(id);
      if (rlFlightTitle == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_reserve_title;
      TextView tvReserveTitle = rootView.findViewById(id);
      if (tvReserveTitle == null) {
        break missingId;
      }

      id = R.id.txtDstDate;
      // The generic findViewById casts at this assignment, so a view with this ID of another class
      // throws ClassCastException instead of returning null.
      ClearEditTextView txtDstDate = rootView.findViewById(id);
      if (txtDstDate == null) {
        break missingId;
      }

      id = R.id.txtOrgDate;
      TextView txtOrgDate = rootView.findViewById(id);
      if (txtOrgDate == null) {
        break missingId;
      }

      id = R.id.txtRec;
      TextView txtRec = rootView.findViewById(id);
      if (txtRec == null) {
        break missingId;
      }

      id = R.id.txtRecs;
      TextView txtRecs = rootView.findViewById(id);
      if (txtRecs == null) {
        break missingId;
      }

      return new ActivityIntlFlightRecBinding((LinearLayout) rootView, btnSearch, etDst, etOrg,
          ivDown, ivFlight, llIntlFlightRec, llSearch, rlFlightTitle, rlSearch, tvReserveTitle,
          txtDstDate, txtOrgDate, txtRec, txtRecs);
    }
    // getResourceName maps the int ID to its package:type/name string, so the exception names the
    // view, for example a name ending in id/txtRecs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

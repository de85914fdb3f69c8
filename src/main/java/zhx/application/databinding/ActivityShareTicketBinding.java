/*
 * Wraps the activity_share_ticket layout so callers get typed references to its share button,
 * email input, result and explanation texts, containers and title bar without repeated lookups.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated tree to bind. Both routes end in bind, which resolves every view once and hands them to
 * the private constructor. The root LinearLayout is held twice, as rootView and as rlShareTickets,
 * because the root itself is treated as that view. All fields are final, so a binding keeps
 * pointing at the tree it was built from.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class ActivityShareTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final EditText etInputEmail;

  @NonNull
  public final LinearLayout llEtEmail;

  @NonNull
  public final LinearLayout llShowResult;

  @NonNull
  public final LinearLayout rlShareTickets;

  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TextView tvShareExplain;

  @NonNull
  public final TextView tvShareResult;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup succeeded, which keeps each field non-null.
   */
  private ActivityShareTicketBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
      @NonNull EditText etInputEmail, @NonNull LinearLayout llEtEmail,
      @NonNull LinearLayout llShowResult, @NonNull LinearLayout rlShareTickets,
      @NonNull TitleBar rlTitle, @NonNull TextView tvShareExplain, @NonNull TextView tvShareResult,
      @NonNull TextView txtvTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.etInputEmail = etInputEmail;
    this.llEtEmail = llEtEmail;
    this.llShowResult = llShowResult;
    this.rlShareTickets = rlShareTickets;
    this.rlTitle = rlTitle;
    this.tvShareExplain = tvShareExplain;
    this.tvShareResult = tvShareResult;
    this.txtvTitle = txtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, which is also stored in rlShareTickets.
    return rootView;
  }

  @NonNull
  public static ActivityShareTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the new tree stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added at most once, below; a
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_share_ticket, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareTicketBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so after a break id holds the id that failed: if
    // btn_share is found but et_input_email is not, the message names et_input_email.
    missingId: {
      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.et_input_email;
      EditText etInputEmail = rootView.findViewById(id);
      if (etInputEmail == null) {
        break missingId;
      }

      id = R.id.ll_et_email;
      LinearLayout llEtEmail = rootView.findViewById(id);
      if (llEtEmail == null) {
        break missingId;
      }

      id = R.id.ll_show_result;
      LinearLayout llShowResult = rootView.findViewById(id);
      if (llShowResult == null) {
        break missingId;
      }

      // The root is taken as this view instead of being searched for. The cast throws
      // ClassCastException if the root is not a LinearLayout, and no missing-view check covers it.
      LinearLayout rlShareTickets = (LinearLayout) rootView;

      id = R.id.rl_title;
      TitleBar rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_explain;
      TextView tvShareExplain = rootView.findViewById(id);
      if (tvShareExplain == null) {
        break missingId;
      }

      id = R.id.tv_share_result;
      TextView tvShareResult = rootView.findViewById(id);
      if (tvShareResult == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView txtvTitle = rootView.findViewById(id);
      if (txtvTitle == null) {
        break missingId;
      }

      return new ActivityShareTicketBinding((LinearLayout) rootView, btnShare, etInputEmail,
          llEtEmail, llShowResult, rlShareTickets, rlTitle, tvShareExplain, tvShareResult,
          txtvTitle);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

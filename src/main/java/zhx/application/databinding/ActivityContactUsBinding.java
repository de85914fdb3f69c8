/*
 * Holds typed references to the views of the activity_contact_us layout so callers avoid repeated
 * lookups. Either inflate builds the view tree and passes its root to bind, or a caller passes an
 * already inflated root straight to bind. bind resolves each required child by id and hands them
 * all to the private constructor, so a successfully created instance never has a null field. The
 * root must be a LinearLayout, and a missing view ends in an exception rather than a half-filled
 * binding.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIndexPicsLinkError;

  @NonNull
  public final LinearLayout llIndexPicsTitle;

  @NonNull
  public final TextView mailTxt;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final TextView tvIndexPicsTitle;

  @NonNull
  public final TextView tvVersionn;

  @NonNull
  public final TextView wwwGpticketOrg;

  /**
   * Private, so instances only come from bind, which has already null-checked every reference
   * passed in.
   */
  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIndexPicsLinkError, @NonNull LinearLayout llIndexPicsTitle,
      @NonNull TextView mailTxt, @NonNull TextView phoneTxt, @NonNull TextView tvIndexPicsTitle,
      @NonNull TextView tvVersionn, @NonNull TextView wwwGpticketOrg) {
    this.rootView = rootView;
    this.llIndexPicsLinkError = llIndexPicsLinkError;
    this.llIndexPicsTitle = llIndexPicsTitle;
    this.mailTxt = mailTxt;
    this.phoneTxt = phoneTxt;
    this.tvIndexPicsTitle = tvIndexPicsTitle;
    this.tvVersionn = tvVersionn;
    this.wwwGpticketOrg = wwwGpticketOrg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; the addView below does the attaching, so attachToParent true with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.ll_index_pics_link_error;
      LinearLayout llIndexPicsLinkError = rootView.findViewById(id);
      if (llIndexPicsLinkError == null) {
        break missingId;
      }

      // No lookup here: llIndexPicsTitle is the root itself, so it and getRoot return the same
      // object and 'id' keeps its previous value; a root of another type throws
      // ClassCastException.
      LinearLayout llIndexPicsTitle = (LinearLayout) rootView;

      id = R.id.mail_txt;
      TextView mailTxt = rootView.findViewById(id);
      if (mailTxt == null) {
        break missingId;
      }

      id = R.id.phone_txt;
      TextView phoneTxt = rootView.findViewById(id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.tv_index_pics_title;
      TextView tvIndexPicsTitle = rootView.findViewById(id);
      if (tvIndexPicsTitle == null) {
        break missingId;
      }

      id = R.id.tv_versionn;
      TextView tvVersionn = rootView.findViewById(id);
      if (tvVersionn == null) {
        break missingId;
      }

      id = R.id.www_gpticket_org;
      TextView wwwGpticketOrg = rootView.findViewById(id);
      if (wwwGpticketOrg == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((LinearLayout) rootView, llIndexPicsLinkError,
          llIndexPicsTitle, mailTxt, phoneTxt, tvIndexPicsTitle, tvVersionn, wwwGpticketOrg);
    }
    // Only the first missing id in lookup order is reported; if both mail_txt and tv_versionn are
    // absent, the message names mail_txt only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

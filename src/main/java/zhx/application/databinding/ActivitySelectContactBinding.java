/*
 * Binds the activity_select_contact layout: a LinearLayout root holding a ScrollListView and a
 * TextView. bind looks both children up by id. Both inflate overloads create the tree and call
 * bind, which throws NullPointerException naming the first id not found.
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
import zhx.application.view.ScrollListView;

public final class ActivitySelectContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a ScrollListView; a plain ListView under lv_contacts throws ClassCastException on
   * assignment.
   */
  @NonNull
  public final ScrollListView lvContacts;

  @NonNull
  public final TextView txtvNoContact;

  private ActivitySelectContactBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollListView lvContacts, @NonNull TextView txtvNoContact) {
    this.rootView = rootView;
    this.lvContacts = lvContacts;
    this.txtvNoContact = txtvNoContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated layout root as the view passed to bind.
    View root = inflater.inflate(R.layout.activity_select_contact, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_contacts;
      ScrollListView lvContacts = rootView.findViewById(id);
      if (lvContacts == null) {
        break missingId;
      }

      // Checked only after lv_contacts is found, so a layout missing both reports lv_contacts.
      id = R.id.txtv_no_contact;
      TextView txtvNoContact = rootView.findViewById(id);
      if (txtvNoContact == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A non-LinearLayout root that has
      // both ids therefore fails here with ClassCastException.
      return new ActivitySelectContactBinding((LinearLayout) rootView, lvContacts, txtvNoContact);
    }
    // id holds the failed lookup, for example R.id.txtv_no_contact when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_select_contact layout: a LinearLayout root with two required TextViews,
 * txtv_contact_name and txtv_contact_tel. inflate builds the tree and always defers to bind, which
 * checks both ids in that order. bind either returns a fully filled binding or throws, so no
 * instance holds a null field.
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

public final class ItemSelectContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtvContactName;

  @NonNull
  public final TextView txtvContactTel;

  private ItemSelectContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtvContactName, @NonNull TextView txtvContactTel) {
    this.rootView = rootView;
    this.txtvContactName = txtvContactName;
    this.txtvContactTel = txtvContactTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, parent.addView below throws, so that combination
    // needs a container.
    View root = inflater.inflate(R.layout.item_select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss. If txtv_contact_name is absent, txtv_contact_tel is never
    // searched, and the exception names txtv_contact_name even when both are missing.
    missingId: {
      id = R.id.txtv_contact_name;
      TextView txtvContactName = (TextView) rootView.findViewById(id);
      if (txtvContactName == null) {
        break missingId;
      }

      id = R.id.txtv_contact_tel;
      TextView txtvContactTel = (TextView) rootView.findViewById(id);
      if (txtvContactTel == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, matching the @NonNull promise on the fields.
      return new ItemSelectContactBinding((LinearLayout) rootView, txtvContactName, txtvContactTel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

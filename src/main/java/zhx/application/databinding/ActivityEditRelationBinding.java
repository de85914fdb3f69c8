/*
 * Exposes the views of the activity_edit_relation layout: two Buttons, four ClearEditText inputs
 * with one TextView each, an ImageView, an extra TextView and the LinearLayout root. inflate
 * produces the view tree and passes its root to bind. bind checks each id in order and throws on
 * the first one absent; otherwise it passes everything to the private constructor, so every field
 * of a returned binding is set. The root is stored twice, as rootView for getRoot and as
 * contactEditMassage.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.ClearEditText;

public final class ActivityEditRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btEdit;

  @NonNull
  public final LinearLayout contactEditMassage;

  @NonNull
  public final ClearEditText etEditContactEmail;

  @NonNull
  public final ClearEditText etEditContactName;

  @NonNull
  public final ClearEditText etEditContactPhone;

  @NonNull
  public final ClearEditText etEditContactTel;

  @NonNull
  public final ImageView ivErrorinfo;

  @NonNull
  public final TextView tvEditContactEmail;

  @NonNull
  public final TextView tvEditContactName;

  @NonNull
  public final TextView tvEditContactPhone;

  @NonNull
  public final TextView tvEditContactTel;

  @NonNull
  public final TextView tvErroy;

  /**
   * Private: bind is the only caller, so every argument has already passed a null check.
   */
  private ActivityEditRelationBinding(@NonNull LinearLayout rootView, @NonNull Button btDelete,
      @NonNull Button btEdit, @NonNull LinearLayout contactEditMassage,
      @NonNull ClearEditText etEditContactEmail, @NonNull ClearEditText etEditContactName,
      @NonNull ClearEditText etEditContactPhone, @NonNull ClearEditText etEditContactTel,
      @NonNull ImageView ivErrorinfo, @NonNull TextView tvEditContactEmail,
      @NonNull TextView tvEditContactName, @NonNull TextView tvEditContactPhone,
      @NonNull TextView tvEditContactTel, @NonNull TextView tvErroy) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btEdit = btEdit;
    this.contactEditMassage = contactEditMassage;
    this.etEditContactEmail = etEditContactEmail;
    this.etEditContactName = etEditContactName;
    this.etEditContactPhone = etEditContactPhone;
    this.etEditContactTel = etEditContactTel;
    this.ivErrorinfo = ivErrorinfo;
    this.tvEditContactEmail = tvEditContactEmail;
    this.tvEditContactName = tvEditContactName;
    this.tvEditContactPhone = tvEditContactPhone;
    this.tvEditContactTel = tvEditContactTel;
    this.tvErroy = tvErroy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; when attachToParent is true, addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRelationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Any null lookup leaves this block for the error path below; reaching the return inside it
    // means all lookups succeeded.
    missingId: {
      id = R.id.bt_delete;
      Button btDelete = rootView.findViewById(id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_edit;
      Button btEdit = rootView.findViewById(id);
      if (btEdit == null) {
        break missingId;
      }

      // contactEditMassage is the root itself rather than a looked-up child, so it equals getRoot
      // and 'id' still holds R.id.bt_edit here.
      LinearLayout contactEditMassage = (LinearLayout) rootView;

      // Resource ids are case-sensitive, so et_edit_contact_Email with its capital E must match
      // the layout exactly, as must tv_edit_contact_Email below.
      id = R.id.et_edit_contact_Email;
      // The generic findViewById infers ClearEditText, so a view of another class under this id
      // throws ClassCastException here instead of returning null.
      ClearEditText etEditContactEmail = rootView.findViewById(id);
      if (etEditContactEmail == null) {
        break missingId;
      }

      id = R.id.et_edit_contact_name;
      ClearEditText etEditContactName = rootView.findViewById(id);
      if (etEditContactName == null) {
        break missingId;
      }

      id = R.id.et_edit_contact_phone;
      ClearEditText etEditContactPhone = rootView.findViewById(id);
      if (etEditContactPhone == null) {
        break missingId;
      }

      id = R.id.et_edit_contact_tel;
      ClearEditText etEditContactTel = rootView.findViewById(id);
      if (etEditContactTel == null) {
        break missingId;
      }

      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = rootView.findViewById(id);
      if (ivErrorinfo == null) {
        break missingId;
      }

      id = R.id.tv_edit_contact_Email;
      TextView tvEditContactEmail = rootView.findViewById(id);
      if (tvEditContactEmail == null) {
        break missingId;
      }

      id = R.id.tv_edit_contact_name;
      TextView tvEditContactName = rootView.findViewById(id);
      if (tvEditContactName == null) {
        break missingId;
      }

      id = R.id.tv_edit_contact_phone;
      TextView tvEditContactPhone = rootView.findViewById(id);
      if (tvEditContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_edit_contact_tel;
      TextView tvEditContactTel = rootView.findViewById(id);
      if (tvEditContactTel == null) {
        break missingId;
      }

      id = R.id.tv_erroy;
      TextView tvErroy = rootView.findViewById(id);
      if (tvErroy == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; the four ClearEditText and five TextView
      // parameters share types, so a swap would compile but bind the wrong views.
      return new ActivityEditRelationBinding((LinearLayout) rootView, btDelete, btEdit,
          contactEditMassage, etEditContactEmail, etEditContactName, etEditContactPhone,
          etEditContactTel, ivErrorinfo, tvEditContactEmail, tvEditContactName, tvEditContactPhone,
          tvEditContactTel, tvErroy);
    }
    // Example: if tv_edit_contact_phone is absent, id holds R.id.tv_edit_contact_phone at the
    // break, the tel and erroy lookups are skipped, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

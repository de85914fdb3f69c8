/*
 * Binds the activity_add_relation layout, with its button, four ClearEditText inputs and their
 * labels, plus an error image and text, to typed final fields. inflate creates the tree and passes
 * it to bind, which checks each required child in a fixed order and builds the binding only when
 * all are present. The root LinearLayout is held twice: once as rootView for getRoot and once as
 * contactAddMassage.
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

public final class ActivityAddRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAdd;

  /**
   * This is the root view itself rather than a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout contactAddMassage;

  @NonNull
  public final ClearEditText etContactEmail;

  @NonNull
  public final ClearEditText etContactName;

  @NonNull
  public final ClearEditText etContactPhone;

  @NonNull
  public final ClearEditText etContactTel;

  @NonNull
  public final ImageView ivErrorinfo;

  @NonNull
  public final TextView tvContactEmail;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvContactTel;

  @NonNull
  public final TextView tvErroy;

  /**
   * Private, so instances only come from bind, which guarantees every argument was found before
   * construction.
   */
  private ActivityAddRelationBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd,
      @NonNull LinearLayout contactAddMassage, @NonNull ClearEditText etContactEmail,
      @NonNull ClearEditText etContactName, @NonNull ClearEditText etContactPhone,
      @NonNull ClearEditText etContactTel, @NonNull ImageView ivErrorinfo,
      @NonNull TextView tvContactEmail, @NonNull TextView tvContactName,
      @NonNull TextView tvContactPhone, @NonNull TextView tvContactTel, @NonNull TextView tvErroy) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.contactAddMassage = contactAddMassage;
    this.etContactEmail = etContactEmail;
    this.etContactName = etContactName;
    this.etContactPhone = etContactPhone;
    this.etContactTel = etContactTel;
    this.ivErrorinfo = ivErrorinfo;
    this.tvContactEmail = tvContactEmail;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvContactTel = tvContactTel;
    this.tvErroy = tvErroy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies layout params; the add below is the one place
    // the view joins the parent.
    View root = inflater.inflate(R.layout.activity_add_relation, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException here, so callers that attach
      // must pass a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRelationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Ten lookups run in order, each recording its id first; for example, if only tv_erroy is
    // absent, every earlier check passes, id holds R.id.tv_erroy, and the break leads to an error
    // naming that view.
    missingId: {
      id = R.id.bt_add;
      Button btAdd = rootView.findViewById(id);
      if (btAdd == null) {
        break missingId;
      }

      // The root is cast here instead of looked up, so id keeps the previous value; a root that is
      // not a LinearLayout fails with ClassCastException, not the missing-view error.
      LinearLayout contactAddMassage = (LinearLayout) rootView;

      // Resource ids are case-sensitive, so the layout must declare et_contact_Email with the
      // capital E for this lookup to succeed.
      id = R.id.et_contact_Email;
      ClearEditText etContactEmail = rootView.findViewById(id);
      if (etContactEmail == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      ClearEditText etContactName = rootView.findViewById(id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_contact_phone;
      ClearEditText etContactPhone = rootView.findViewById(id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.et_contact_tel;
      ClearEditText etContactTel = rootView.findViewById(id);
      if (etContactTel == null) {
        break missingId;
      }

      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = rootView.findViewById(id);
      if (ivErrorinfo == null) {
        break missingId;
      }

      id = R.id.tv_contact_Email;
      TextView tvContactEmail = rootView.findViewById(id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = rootView.findViewById(id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_contact_tel;
      TextView tvContactTel = rootView.findViewById(id);
      if (tvContactTel == null) {
        break missingId;
      }

      id = R.id.tv_erroy;
      TextView tvErroy = rootView.findViewById(id);
      if (tvErroy == null) {
        break missingId;
      }

      // The root cast repeats the one made for contactAddMassage, so both constructor arguments
      // refer to the same LinearLayout.
      return new ActivityAddRelationBinding((LinearLayout) rootView, btAdd, contactAddMassage,
          etContactEmail, etContactName, etContactPhone, etContactTel, ivErrorinfo, tvContactEmail,
          tvContactName, tvContactPhone, tvContactTel, tvErroy);
    }
    // Reached only through a break, so id names a view that findViewById could not find beneath
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

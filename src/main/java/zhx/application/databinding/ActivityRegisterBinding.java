/*
 * Binds the registration layout's views to typed public fields. The inflate methods create the
 * tree from R.layout.activity_register and hand its root to bind. bind looks up seventeen child
 * ids in sequence and passes them, along with the root, to the private constructor. A null from
 * any lookup aborts the whole bind with a NullPointerException that names that id, so a binding
 * that exists has no absent view. The root is stored twice, as rootView and as llRegister.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.ClearEditText;

/**
 * Three inputs are typed as ClearEditText. The casts happen in bind, so a layout element of
 * another class fails there with ClassCastException rather than when the field is first used.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The root is kept private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other public fields are final, so they keep pointing at the views found at bind
   * time even if the layout later gains or loses children.
   */
  @NonNull
  public final CheckBox agreeCheckbox;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ClearEditText etRegisterId;

  @NonNull
  public final ClearEditText etRegisterName;

  @NonNull
  public final ClearEditText etRegisterName2;

  @NonNull
  public final ImageView ivErrorinfo;

  @NonNull
  public final ImageView ivSelectBank;

  @NonNull
  public final ImageView ivSelectCertType;

  /**
   * This is the same object as rootView, not a separate child looked up by id.
   */
  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView tvRegisterBank;

  @NonNull
  public final TextView tvRegisterBankError;

  @NonNull
  public final TextView tvRegisterCertType;

  @NonNull
  public final TextView tvRegisterError;

  @NonNull
  public final TextView tvRegisterId;

  @NonNull
  public final TextView tvRegisterName;

  @NonNull
  public final TextView tvRegisterName2;

  @NonNull
  public final TextView tvRegisterSelectCertType;

  /**
   * The constructor checks nothing. bind has already confirmed that each argument is non-null
   * before calling it.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCheckbox,
      @NonNull Button btnRegister, @NonNull ClearEditText etRegisterId,
      @NonNull ClearEditText etRegisterName, @NonNull ClearEditText etRegisterName2,
      @NonNull ImageView ivErrorinfo, @NonNull ImageView ivSelectBank,
      @NonNull ImageView ivSelectCertType, @NonNull LinearLayout llRegister,
      @NonNull TextView privacyPolicyText, @NonNull TextView tvRegisterBank,
      @NonNull TextView tvRegisterBankError, @NonNull TextView tvRegisterCertType,
      @NonNull TextView tvRegisterError, @NonNull TextView tvRegisterId,
      @NonNull TextView tvRegisterName, @NonNull TextView tvRegisterName2,
      @NonNull TextView tvRegisterSelectCertType) {
    this.rootView = rootView;
    this.agreeCheckbox = agreeCheckbox;
    this.btnRegister = btnRegister;
    this.etRegisterId = etRegisterId;
    this.etRegisterName = etRegisterName;
    this.etRegisterName2 = etRegisterName2;
    this.ivErrorinfo = ivErrorinfo;
    this.ivSelectBank = ivSelectBank;
    this.ivSelectCertType = ivSelectCertType;
    this.llRegister = llRegister;
    this.privacyPolicyText = privacyPolicyText;
    this.tvRegisterBank = tvRegisterBank;
    this.tvRegisterBankError = tvRegisterBankError;
    this.tvRegisterCertType = tvRegisterCertType;
    this.tvRegisterError = tvRegisterError;
    this.tvRegisterId = tvRegisterId;
    this.tvRegisterName = tvRegisterName;
    this.tvRegisterName2 = tvRegisterName2;
    this.tvRegisterSelectCertType = tvRegisterSelectCertType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree comes back detached. Its root gets no layout
    // parameters from any container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When requested, attaching is done by addView below, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. The throw after the block depends on this to name
    // the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to one shared throw site, skipping the
    // constructor call.
    missingId: {
      // Lookups run in alphabetical order of field name. When several views are missing, only the
      // first in this order is reported, and the next run fails on the next one.
      id = R.id.agree_checkbox;
      CheckBox agreeCheckbox = (CheckBox) rootView.findViewById(id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = (Button) rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_register_id;
      ClearEditText etRegisterId = (ClearEditText) rootView.findViewById(id);
      if (etRegisterId == null) {
        break missingId;
      }

      id = R.id.et_register_name;
      ClearEditText etRegisterName = (ClearEditText) rootView.findViewById(id);
      if (etRegisterName == null) {
        break missingId;
      }

      id = R.id.et_register_name2;
      ClearEditText etRegisterName2 = (ClearEditText) rootView.findViewById(id);
      if (etRegisterName2 == null) {
        break missingId;
      }

      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = (ImageView) rootView.findViewById(id);
      if (ivErrorinfo == null) {
        break missingId;
      }

      id = R.id.iv_select_bank;
      ImageView ivSelectBank = (ImageView) rootView.findViewById(id);
      if (ivSelectBank == null) {
        break missingId;
      }

      id = R.id.iv_select_cert_type;
      ImageView ivSelectCertType = (ImageView) rootView.findViewById(id);
      if (ivSelectCertType == null) {
        break missingId;
      }

      // The root is cast instead of searched for. A non-LinearLayout root fails with
      // ClassCastException even when every id exists.
      LinearLayout llRegister = (LinearLayout) rootView;

      // findViewById walks the whole subtree, so views nested at any depth under the root are
      // found.
      id = R.id.privacy_policy_text;
      TextView privacyPolicyText = (TextView) rootView.findViewById(id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.tv_register_bank;
      TextView tvRegisterBank = (TextView) rootView.findViewById(id);
      if (tvRegisterBank == null) {
        break missingId;
      }

      id = R.id.tv_register_bank_error;
      TextView tvRegisterBankError = (TextView) rootView.findViewById(id);
      if (tvRegisterBankError == null) {
        break missingId;
      }

      id = R.id.tv_register_cert_type;
      TextView tvRegisterCertType = (TextView) rootView.findViewById(id);
      if (tvRegisterCertType == null) {
        break missingId;
      }

      id = R.id.tv_register_error;
      TextView tvRegisterError = (TextView) rootView.findViewById(id);
      if (tvRegisterError == null) {
        break missingId;
      }

      id = R.id.tv_register_id;
      TextView tvRegisterId = (TextView) rootView.findViewById(id);
      if (tvRegisterId == null) {
        break missingId;
      }

      id = R.id.tv_register_name;
      TextView tvRegisterName = (TextView) rootView.findViewById(id);
      if (tvRegisterName == null) {
        break missingId;
      }

      id = R.id.tv_register_name2;
      TextView tvRegisterName2 = (TextView) rootView.findViewById(id);
      if (tvRegisterName2 == null) {
        break missingId;
      }

      id = R.id.tv_register_select_cert_type;
      TextView tvRegisterSelectCertType = (TextView) rootView.findViewById(id);
      if (tvRegisterSelectCertType == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeed. The root is passed twice, as
      // rootView and as llRegister.
      return new ActivityRegisterBinding((LinearLayout) rootView, agreeCheckbox, btnRegister,
          etRegisterId, etRegisterName, etRegisterName2, ivErrorinfo, ivSelectBank,
          ivSelectCertType, llRegister, privacyPolicyText, tvRegisterBank, tvRegisterBankError,
          tvRegisterCertType, tvRegisterError, tvRegisterId, tvRegisterName, tvRegisterName2,
          tvRegisterSelectCertType);
    }
    // For example, if tv_register_error is absent, id still holds that id, and the message ends
    // with a name in the form package:id/tv_register_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

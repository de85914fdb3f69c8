/*
 * Wraps the passenger edit screen's inflated view tree and gives typed access to its buttons,
 * containers, list and custom input layouts. Callers either inflate the layout here or hand an
 * already inflated root to bind(). Either way, bind() looks up each required child by id in a
 * fixed order. It builds an instance only when every child is found, and otherwise throws naming
 * the first missing id. The finished object only holds references to views it was given and keeps
 * no other state.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.layout.BankLayout;
import zhx.application.layout.DateLayout;
import zhx.application.layout.GenderLayout;
import zhx.application.layout.IDNoLayout;
import zhx.application.layout.IDTypeLayout;
import zhx.application.layout.NameLayout;
import zhx.application.layout.NationLayout;
import zhx.application.layout.PhoneLayout;
import zhx.application.widget.GPButton;

/**
 * Instances are built only through bind(), so every public field here points at a view that really
 * exists under the root.
 */
public final class ActivityPassengerEditBinding implements ViewBinding {
  /**
   * The view bind() received, cast to NestedScrollView. getRoot() hands back this same object,
   * which callers normally pass to setContentView or attach to a parent.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The first view bind() looks up. When the layout lacks it, the failure message names
   * btn_add_ffp before any other id is checked.
   */
  @NonNull
  public final GPButton btnAddFfp;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llFfp;

  @NonNull
  public final LinearLayout llOther;

  /**
   * The RecyclerView under id rv_ffp. This binding only stores the reference, so the adapter and
   * layout manager must be set by whoever holds the binding.
   */
  @NonNull
  public final RecyclerView rvFfp;

  @NonNull
  public final BankLayout tlBank;

  /**
   * tlFirstName, tlLastName, tlOtherFirstName and tlOtherLastName all share the NameLayout type.
   * Only the id each was found under tells them apart, so swapping ids in the layout would
   * silently swap the fields.
   */
  @NonNull
  public final NameLayout tlFirstName;

  @NonNull
  public final IDNoLayout tlIdNo;

  @NonNull
  public final IDTypeLayout tlIdType;

  @NonNull
  public final NameLayout tlLastName;

  /**
   * tlOtherBirthday and tlOtherValidity are both DateLayout, taken from ids tl_other_birthday and
   * tl_other_validity respectively.
   */
  @NonNull
  public final DateLayout tlOtherBirthday;

  @NonNull
  public final NameLayout tlOtherFirstName;

  @NonNull
  public final GenderLayout tlOtherGender;

  @NonNull
  public final IDNoLayout tlOtherIdNo;

  @NonNull
  public final IDTypeLayout tlOtherIdType;

  /**
   * tlOtherIssue and tlOtherNation are both NationLayout, found under tl_other_issue and
   * tl_other_nation.
   */
  @NonNull
  public final NationLayout tlOtherIssue;

  @NonNull
  public final NameLayout tlOtherLastName;

  @NonNull
  public final NationLayout tlOtherNation;

  @NonNull
  public final DateLayout tlOtherValidity;

  @NonNull
  public final PhoneLayout tlPhone;

  /**
   * The TextView under tv_error. It is held like any other field; this class never sets its text
   * or visibility.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFfpTitle;

  @NonNull
  public final TextView tvOtherTitle;

  /**
   * Private, so a half-filled binding cannot be built. Each argument is stored unchanged in the
   * field of the same name.
   */
  private ActivityPassengerEditBinding(@NonNull NestedScrollView rootView,
      @NonNull GPButton btnAddFfp, @NonNull Button btnDelete, @NonNull Button btnSave,
      @NonNull LinearLayout llFfp, @NonNull LinearLayout llOther, @NonNull RecyclerView rvFfp,
      @NonNull BankLayout tlBank, @NonNull NameLayout tlFirstName, @NonNull IDNoLayout tlIdNo,
      @NonNull IDTypeLayout tlIdType, @NonNull NameLayout tlLastName,
      @NonNull DateLayout tlOtherBirthday, @NonNull NameLayout tlOtherFirstName,
      @NonNull GenderLayout tlOtherGender, @NonNull IDNoLayout tlOtherIdNo,
      @NonNull IDTypeLayout tlOtherIdType, @NonNull NationLayout tlOtherIssue,
      @NonNull NameLayout tlOtherLastName, @NonNull NationLayout tlOtherNation,
      @NonNull DateLayout tlOtherValidity, @NonNull PhoneLayout tlPhone, @NonNull TextView tvError,
      @NonNull TextView tvFfpTitle, @NonNull TextView tvOtherTitle) {
    this.rootView = rootView;
    this.btnAddFfp = btnAddFfp;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.llFfp = llFfp;
    this.llOther = llOther;
    this.rvFfp = rvFfp;
    this.tlBank = tlBank;
    this.tlFirstName = tlFirstName;
    this.tlIdNo = tlIdNo;
    this.tlIdType = tlIdType;
    this.tlLastName = tlLastName;
    this.tlOtherBirthday = tlOtherBirthday;
    this.tlOtherFirstName = tlOtherFirstName;
    this.tlOtherGender = tlOtherGender;
    this.tlOtherIdNo = tlOtherIdNo;
    this.tlOtherIdType = tlOtherIdType;
    this.tlOtherIssue = tlOtherIssue;
    this.tlOtherLastName = tlOtherLastName;
    this.tlOtherNation = tlOtherNation;
    this.tlOtherValidity = tlOtherValidity;
    this.tlPhone = tlPhone;
    this.tvError = tvError;
    this.tvFfpTitle = tvFfpTitle;
    this.tvOtherTitle = tvOtherTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassengerEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassengerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in so the inflater can build layout params from it. attachToParent is
    // forced to false here, and attaching is done by the explicit addView below instead.
    View root = inflater.inflate(R.layout.activity_passenger_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example by an activity. findViewById searches
   * the root and its descendants, so the ids may sit at any depth.
   */
  @NonNull
  public static ActivityPassengerEditBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in declaration order, and id is overwritten before each one. If btn_add_ffp
      // and btn_delete are found but btn_save is missing, id still holds R.id.btn_save when the
      // break happens, and that is the name reported.
      id = R.id.btn_add_ffp;
      GPButton btnAddFfp = rootView.findViewById(id);
      if (btnAddFfp == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_ffp;
      LinearLayout llFfp = rootView.findViewById(id);
      if (llFfp == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.rv_ffp;
      RecyclerView rvFfp = rootView.findViewById(id);
      if (rvFfp == null) {
        break missingId;
      }

      id = R.id.tl_bank;
      BankLayout tlBank = rootView.findViewById(id);
      if (tlBank == null) {
        break missingId;
      }

      id = R.id.tl_first_name;
      NameLayout tlFirstName = rootView.findViewById(id);
      if (tlFirstName == null) {
        break missingId;
      }

      id = R.id.tl_id_no;
      IDNoLayout tlIdNo = rootView.findViewById(id);
      if (tlIdNo == null) {
        break missingId;
      }

      id = R.id.tl_id_type;
      IDTypeLayout tlIdType = rootView.findViewById(id);
      if (tlIdType == null) {
        break missingId;
      }

      id = R.id.tl_last_name;
      NameLayout tlLastName = rootView.findViewById(id);
      if (tlLastName == null) {
        break missingId;
      }

      id = R.id.tl_other_birthday;
      DateLayout tlOtherBirthday = rootView.findViewById(id);
      if (tlOtherBirthday == null) {
        break missingId;
      }

      id = R.id.tl_other_first_name;
      NameLayout tlOtherFirstName = rootView.findViewById(id);
      if (tlOtherFirstName == null) {
        break missingId;
      }

      id = R.id.tl_other_gender;
      GenderLayout tlOtherGender = rootView.findViewById(id);
      if (tlOtherGender == null) {
        break missingId;
      }

      id = R.id.tl_other_id_no;
      IDNoLayout tlOtherIdNo = rootView.findViewById(id);
      if (tlOtherIdNo == null) {
        break missingId;
      }

      id = R.id.tl_other_id_type;
      IDTypeLayout tlOtherIdType = rootView.findViewById(id);
      if (tlOtherIdType == null) {
        break missingId;
      }

      id = R.id.tl_other_issue;
      NationLayout tlOtherIssue = rootView.findViewById(id);
      if (tlOtherIssue == null) {
        break missingId;
      }

      id = R.id.tl_other_last_name;
      NameLayout tlOtherLastName = rootView.findViewById(id);
      if (tlOtherLastName == null) {
        break missingId;
      }

      id = R.id.tl_other_nation;
      NationLayout tlOtherNation = rootView.findViewById(id);
      if (tlOtherNation == null) {
        break missingId;
      }

      id = R.id.tl_other_validity;
      DateLayout tlOtherValidity = rootView.findViewById(id);
      if (tlOtherValidity == null) {
        break missingId;
      }

      id = R.id.tl_phone;
      PhoneLayout tlPhone = rootView.findViewById(id);
      if (tlPhone == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_ffp_title;
      TextView tvFfpTitle = rootView.findViewById(id);
      if (tvFfpTitle == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = rootView.findViewById(id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The cast requires the root itself to
      // be a NestedScrollView, and any other root type throws ClassCastException here.
      return new ActivityPassengerEditBinding((NestedScrollView) rootView, btnAddFfp, btnDelete,
          btnSave, llFfp, llOther, rvFfp, tlBank, tlFirstName, tlIdNo, tlIdType, tlLastName,
          tlOtherBirthday, tlOtherFirstName, tlOtherGender, tlOtherIdNo, tlOtherIdType,
          tlOtherIssue, tlOtherLastName, tlOtherNation, tlOtherValidity, tlPhone, tvError,
          tvFfpTitle, tvOtherTitle);
    }
    // Turns the numeric id left by the break into its resource name string, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

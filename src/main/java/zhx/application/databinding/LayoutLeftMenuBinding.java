/*
 * Wraps the left menu layout and exposes its buttons, message icon, sections and text entries as
 * typed fields. inflate builds R.layout.layout_left_menu and passes the root to bind. bind looks
 * up each child in a fixed order and stops at the first absent one, reporting its resource name in
 * a NullPointerException. It builds the binding only when every lookup succeeds, so a returned
 * binding never holds a null field. llHome is not looked up, because it is the root LinearLayout.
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

public final class LayoutLeftMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btOut;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout layPersonCenter;

  @NonNull
  public final LinearLayout llHollyUser;

  /**
   * llHome is the root view itself, the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMessageCenter;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMineCenter;

  @NonNull
  public final TextView tvOrderManagement;

  @NonNull
  public final TextView tvPassenger;

  @NonNull
  public final TextView tvPostAddress;

  @NonNull
  public final TextView tvUserName;

  private LayoutLeftMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin,
      @NonNull Button btOut, @NonNull ImageView ivMessage, @NonNull LinearLayout layPersonCenter,
      @NonNull LinearLayout llHollyUser, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llMessageCenter, @NonNull TextView tvAboutUs,
      @NonNull TextView tvContacts, @NonNull TextView tvMessage, @NonNull TextView tvMineCenter,
      @NonNull TextView tvOrderManagement, @NonNull TextView tvPassenger,
      @NonNull TextView tvPostAddress, @NonNull TextView tvUserName) {
    // The constructor only stores references; every presence check happens in bind before it is
    // called.
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btOut = btOut;
    this.ivMessage = ivMessage;
    this.layPersonCenter = layPersonCenter;
    this.llHollyUser = llHollyUser;
    this.llHome = llHome;
    this.llMessageCenter = llMessageCenter;
    this.tvAboutUs = tvAboutUs;
    this.tvContacts = tvContacts;
    this.tvMessage = tvMessage;
    this.tvMineCenter = tvMineCenter;
    this.tvOrderManagement = tvOrderManagement;
    this.tvPassenger = tvPassenger;
    this.tvPostAddress = tvPostAddress;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_left_menu, parent, false);
    if (attachToParent) {
      // With attachToParent true, the caller must pass a parent, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of these checks decides which id is reported when several views are missing. For
    // example, if tv_contacts and tv_user_name are both absent, the block breaks at tv_contacts,
    // and only that name appears in the message.
    missingId: {
      id = R.id.bt_login;
      Button btLogin = rootView.findViewById(R.id.bt_login);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_out;
      Button btOut = rootView.findViewById(R.id.bt_out);
      if (btOut == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(R.id.iv_message);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.lay_person_center;
      LinearLayout layPersonCenter = rootView.findViewById(R.id.lay_person_center);
      if (layPersonCenter == null) {
        break missingId;
      }

      id = R.id.ll_holly_user;
      LinearLayout llHollyUser = rootView.findViewById(R.id.ll_holly_user);
      if (llHollyUser == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is cast. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      LinearLayout llHome = (LinearLayout) rootView;

      id = R.id.ll_message_center;
      LinearLayout llMessageCenter = rootView.findViewById(R.id.ll_message_center);
      if (llMessageCenter == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = rootView.findViewById(R.id.tv_about_us);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = rootView.findViewById(R.id.tv_contacts);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mine_center;
      TextView tvMineCenter = rootView.findViewById(R.id.tv_mine_center);
      if (tvMineCenter == null) {
        break missingId;
      }

      id = R.id.tv_order_management;
      TextView tvOrderManagement = rootView.findViewById(R.id.tv_order_management);
      if (tvOrderManagement == null) {
        break missingId;
      }

      id = R.id.tv_passenger;
      TextView tvPassenger = rootView.findViewById(R.id.tv_passenger);
      if (tvPassenger == null) {
        break missingId;
      }

      id = R.id.tv_post_address;
      TextView tvPostAddress = rootView.findViewById(R.id.tv_post_address);
      if (tvPostAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and llHome hold the same
      // object.
      return new LayoutLeftMenuBinding((LinearLayout) rootView, btLogin, btOut, ivMessage,
          layPersonCenter, llHollyUser, llHome, llMessageCenter, tvAboutUs, tvContacts, tvMessage,
          tvMineCenter, tvOrderManagement, tvPassenger, tvPostAddress, tvUserName);
    }
    // getResourceName turns the numeric id left by the break into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

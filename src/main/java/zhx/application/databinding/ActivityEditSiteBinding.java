/*
 * Connects the edit-site layout to typed view references. The inflate methods build the view tree
 * from R.layout.activity_edit_site and then call bind, which walks that tree once, finds each
 * required child by id and hands all of them to the private constructor. The returned object only
 * holds final references, so a caller inflates or binds once and then reads the public fields or
 * getRoot. A missing required view ends bind with a NullPointerException naming that view's
 * resource id, and a root that is not a LinearLayout fails on a cast instead.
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

/**
 * Instances come only from bind, so every field is non-null once an object is returned; the object
 * keeps no state beyond these view references.
 */
public final class ActivityEditSiteBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; bind stores the same object in editAddressMassage.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btEditPostAddres;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout editAddressMassage;

  @NonNull
  public final ClearEditText etEditPostAdrsAddress;

  @NonNull
  public final ClearEditText etEditPostAdrsName;

  @NonNull
  public final ClearEditText etEditPostAdrsNumber;

  @NonNull
  public final ClearEditText etEditPostAdrsPostCode;

  @NonNull
  public final ImageView ivErrorinfo;

  @NonNull
  public final TextView tvEditPostAddrCity;

  @NonNull
  public final TextView tvEditPostAdrsAddress;

  @NonNull
  public final TextView tvEditPostAdrsName;

  @NonNull
  public final TextView tvEditPostAdrsNumber;

  @NonNull
  public final TextView tvEditPostAdrsPostCode;

  @NonNull
  public final TextView tvErroy;

  private ActivityEditSiteBinding(@NonNull LinearLayout rootView, @NonNull Button btDelete,
      @NonNull Button btEditPostAddres, @NonNull LinearLayout editAddressMassage,
      @NonNull ClearEditText etEditPostAdrsAddress, @NonNull ClearEditText etEditPostAdrsName,
      @NonNull ClearEditText etEditPostAdrsNumber, @NonNull ClearEditText etEditPostAdrsPostCode,
      @NonNull ImageView ivErrorinfo, @NonNull TextView tvEditPostAddrCity,
      @NonNull TextView tvEditPostAdrsAddress, @NonNull TextView tvEditPostAdrsName,
      @NonNull TextView tvEditPostAdrsNumber, @NonNull TextView tvEditPostAdrsPostCode,
      @NonNull TextView tvErroy) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btEditPostAddres = btEditPostAddres;
    this.editAddressMassage = editAddressMassage;
    this.etEditPostAdrsAddress = etEditPostAdrsAddress;
    this.etEditPostAdrsName = etEditPostAdrsName;
    this.etEditPostAdrsNumber = etEditPostAdrsNumber;
    this.etEditPostAdrsPostCode = etEditPostAdrsPostCode;
    this.ivErrorinfo = ivErrorinfo;
    this.tvEditPostAddrCity = tvEditPostAddrCity;
    this.tvEditPostAdrsAddress = tvEditPostAdrsAddress;
    this.tvEditPostAdrsName = tvEditPostAdrsName;
    this.tvEditPostAdrsNumber = tvEditPostAdrsNumber;
    this.tvEditPostAdrsPostCode = tvEditPostAdrsPostCode;
    this.tvErroy = tvErroy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than the parent;
    // passing the parent still gives that root layout parameters generated by the parent.
    View root = inflater.inflate(R.layout.activity_edit_site, parent, false);
    // Attaching is done separately after inflation; when attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSiteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Every break leaves this block with id holding the resource id of the lookup that just
    // failed, so the code after the block can name it; reaching the return inside means all
    // lookups succeeded.
    missingId: {
      // The id is stored before its lookup so a failure reports this id; findViewById searches the
      // root and its descendants, and a view of another class under this id makes the typed
      // assignment throw ClassCastException.
      id = R.id.bt_delete;
      Button btDelete = rootView.findViewById(id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_edit_postAddres;
      Button btEditPostAddres = rootView.findViewById(id);
      if (btEditPostAddres == null) {
        break missingId;
      }

      // Uses the root itself with no lookup and no id update, so a root of any other class throws
      // ClassCastException here rather than the NullPointerException below.
      LinearLayout editAddressMassage = (LinearLayout) rootView;

      id = R.id.et_edit_postAdrs_address;
      ClearEditText etEditPostAdrsAddress = rootView.findViewById(id);
      if (etEditPostAdrsAddress == null) {
        break missingId;
      }

      id = R.id.et_edit_postAdrs_name;
      ClearEditText etEditPostAdrsName = rootView.findViewById(id);
      if (etEditPostAdrsName == null) {
        break missingId;
      }

      id = R.id.et_edit_postAdrs_number;
      ClearEditText etEditPostAdrsNumber = rootView.findViewById(id);
      if (etEditPostAdrsNumber == null) {
        break missingId;
      }

      id = R.id.et_edit_postAdrs_postCode;
      ClearEditText etEditPostAdrsPostCode = rootView.findViewById(id);
      if (etEditPostAdrsPostCode == null) {
        break missingId;
      }

      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = rootView.findViewById(id);
      if (ivErrorinfo == null) {
        break missingId;
      }

      id = R.id.tv_edit_postAddr_city;
      TextView tvEditPostAddrCity = rootView.findViewById(id);
      if (tvEditPostAddrCity == null) {
        break missingId;
      }

      id = R.id.tv_edit_postAdrs_address;
      TextView tvEditPostAdrsAddress = rootView.findViewById(id);
      if (tvEditPostAdrsAddress == null) {
        break missingId;
      }

      id = R.id.tv_edit_postAdrs_name;
      TextView tvEditPostAdrsName = rootView.findViewById(id);
      if (tvEditPostAdrsName == null) {
        break missingId;
      }

      id = R.id.tv_edit_postAdrs_number;
      TextView tvEditPostAdrsNumber = rootView.findViewById(id);
      if (tvEditPostAdrsNumber == null) {
        break missingId;
      }

      id = R.id.tv_edit_postAdrs_postCode;
      TextView tvEditPostAdrsPostCode = rootView.findViewById(id);
      if (tvEditPostAdrsPostCode == null) {
        break missingId;
      }

      // Only the first missing view in this order is reported: with both bt_edit_postAddres and
      // tv_erroy absent, the message names bt_edit_postAddres.
      id = R.id.tv_erroy;
      TextView tvErroy = rootView.findViewById(id);
      if (tvErroy == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as editAddressMassage, so both fields refer to
      // one view.
      return new ActivityEditSiteBinding((LinearLayout) rootView, btDelete, btEditPostAddres,
          editAddressMassage, etEditPostAdrsAddress, etEditPostAdrsName, etEditPostAdrsNumber,
          etEditPostAdrsPostCode, ivErrorinfo, tvEditPostAddrCity, tvEditPostAdrsAddress,
          tvEditPostAdrsName, tvEditPostAdrsNumber, tvEditPostAdrsPostCode, tvErroy);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; it throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

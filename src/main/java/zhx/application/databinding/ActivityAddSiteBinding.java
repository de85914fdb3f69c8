/*
 * Binds the activity_add_site layout, a form with four ClearEditText inputs, their labels, a city
 * text, an add button and an error image and text, to typed final fields. inflate creates the tree
 * and passes it to bind, which checks twelve children in a fixed order and constructs the binding
 * only after all are found. The root LinearLayout also serves as addAddressMassage, so two fields
 * share one object.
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

public final class ActivityAddSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same root LinearLayout as rootView, taken from the root cast in bind rather than a
   * child lookup.
   */
  @NonNull
  public final LinearLayout addAddressMassage;

  @NonNull
  public final Button btAddPostAddres;

  @NonNull
  public final ClearEditText etPostAdrsAddress;

  @NonNull
  public final ClearEditText etPostAdrsName;

  @NonNull
  public final ClearEditText etPostAdrsNumber;

  @NonNull
  public final ClearEditText etPostAdrsPostCode;

  @NonNull
  public final ImageView ivErrorinfo;

  @NonNull
  public final TextView tvErroy;

  @NonNull
  public final TextView tvPostAddrCity;

  @NonNull
  public final TextView tvPostAdrsAddress;

  @NonNull
  public final TextView tvPostAdrsName;

  @NonNull
  public final TextView tvPostAdrsNumber;

  @NonNull
  public final TextView tvPostAdrsPostCode;

  /**
   * Private, so bind is the only way in, and it passes every view only after confirming it is
   * non-null.
   */
  private ActivityAddSiteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAddressMassage, @NonNull Button btAddPostAddres,
      @NonNull ClearEditText etPostAdrsAddress, @NonNull ClearEditText etPostAdrsName,
      @NonNull ClearEditText etPostAdrsNumber, @NonNull ClearEditText etPostAdrsPostCode,
      @NonNull ImageView ivErrorinfo, @NonNull TextView tvErroy, @NonNull TextView tvPostAddrCity,
      @NonNull TextView tvPostAdrsAddress, @NonNull TextView tvPostAdrsName,
      @NonNull TextView tvPostAdrsNumber, @NonNull TextView tvPostAdrsPostCode) {
    this.rootView = rootView;
    this.addAddressMassage = addAddressMassage;
    this.btAddPostAddres = btAddPostAddres;
    this.etPostAdrsAddress = etPostAdrsAddress;
    this.etPostAdrsName = etPostAdrsName;
    this.etPostAdrsNumber = etPostAdrsNumber;
    this.etPostAdrsPostCode = etPostAdrsPostCode;
    this.ivErrorinfo = ivErrorinfo;
    this.tvErroy = tvErroy;
    this.tvPostAddrCity = tvPostAddrCity;
    this.tvPostAdrsAddress = tvPostAdrsAddress;
    this.tvPostAdrsName = tvPostAdrsName;
    this.tvPostAdrsNumber = tvPostAdrsNumber;
    this.tvPostAdrsPostCode = tvPostAdrsPostCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; whether the view is added is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.activity_add_site, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the one-argument inflate avoids this
      // by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSiteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Any null lookup breaks to the code after the block with id still set to that lookup, so the
    // first gap in the list decides the error message.
    missingId: {
      // Taken from the root before any id is assigned; a root that is not a LinearLayout throws
      // ClassCastException here, before any lookup.
      LinearLayout addAddressMassage = (LinearLayout) rootView;

      // Ids match case-sensitively, so the mixed-case names such as bt_add_postAddres must match
      // the layout exactly.
      id = R.id.bt_add_postAddres;
      Button btAddPostAddres = rootView.findViewById(id);
      if (btAddPostAddres == null) {
        break missingId;
      }

      id = R.id.et_postAdrs_address;
      ClearEditText etPostAdrsAddress = rootView.findViewById(id);
      if (etPostAdrsAddress == null) {
        break missingId;
      }

      id = R.id.et_postAdrs_name;
      ClearEditText etPostAdrsName = rootView.findViewById(id);
      if (etPostAdrsName == null) {
        break missingId;
      }

      id = R.id.et_postAdrs_number;
      ClearEditText etPostAdrsNumber = rootView.findViewById(id);
      if (etPostAdrsNumber == null) {
        break missingId;
      }

      id = R.id.et_postAdrs_postCode;
      ClearEditText etPostAdrsPostCode = rootView.findViewById(id);
      if (etPostAdrsPostCode == null) {
        break missingId;
      }

      // iv_errorinfo and tv_erroy are also looked up by the add-relation binding; findViewById
      // searches only beneath this rootView, so the matches come from this layout's own tree.
      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = rootView.findViewById(id);
      if (ivErrorinfo == null) {
        break missingId;
      }

      id = R.id.tv_erroy;
      TextView tvErroy = rootView.findViewById(id);
      if (tvErroy == null) {
        break missingId;
      }

      id = R.id.tv_postAddr_city;
      TextView tvPostAddrCity = rootView.findViewById(id);
      if (tvPostAddrCity == null) {
        break missingId;
      }

      id = R.id.tv_postAdrs_address;
      TextView tvPostAdrsAddress = rootView.findViewById(id);
      if (tvPostAdrsAddress == null) {
        break missingId;
      }

      id = R.id.tv_postAdrs_name;
      TextView tvPostAdrsName = rootView.findViewById(id);
      if (tvPostAdrsName == null) {
        break missingId;
      }

      id = R.id.tv_postAdrs_number;
      TextView tvPostAdrsNumber = rootView.findViewById(id);
      if (tvPostAdrsNumber == null) {
        break missingId;
      }

      id = R.id.tv_postAdrs_postCode;
      TextView tvPostAdrsPostCode = rootView.findViewById(id);
      if (tvPostAdrsPostCode == null) {
        break missingId;
      }

      // The first two arguments are the same root object cast twice, which keeps rootView and
      // addAddressMassage identical.
      return new ActivityAddSiteBinding((LinearLayout) rootView, addAddressMassage, btAddPostAddres,
          etPostAdrsAddress, etPostAdrsName, etPostAdrsNumber, etPostAdrsPostCode, ivErrorinfo,
          tvErroy, tvPostAddrCity, tvPostAdrsAddress, tvPostAdrsName, tvPostAdrsNumber,
          tvPostAdrsPostCode);
    }
    // Turns the id of the first missing view into its resource name for the message, for example
    // one ending in id/tv_postAdrs_postCode if only that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

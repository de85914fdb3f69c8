/*
 * Wraps the view tree inflated from the pop_service_filter layout and exposes its children as
 * typed final fields, so callers can reach them without their own lookups. Either inflate overload
 * builds the tree and hands it to bind. bind looks up each required child by resource ID and
 * throws a NullPointerException naming the first ID it cannot find; otherwise it passes every view
 * to the private constructor. The resulting object never changes after construction: it holds 23
 * check boxes, a background view, two text views and three linear layouts, and getRoot returns the
 * same object that llPopuwindow points to.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class PopServiceFilterBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to LinearLayout, so a layout whose top
   * element is another type fails with a ClassCastException before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so bg_view is the ID reported when the layout contains none of the
   * required IDs.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final CheckBox checkboxAccess;

  @NonNull
  public final CheckBox checkboxAfterPayment;

  @NonNull
  public final CheckBox checkboxAgent;

  @NonNull
  public final CheckBox checkboxAllChannel;

  @NonNull
  public final CheckBox checkboxAllDay;

  @NonNull
  public final CheckBox checkboxCash;

  @NonNull
  public final CheckBox checkboxCheque;

  @NonNull
  public final CheckBox checkboxDelivery;

  @NonNull
  public final CheckBox checkboxDirectSale;

  @NonNull
  public final CheckBox checkboxExpress;

  @NonNull
  public final CheckBox checkboxIn;

  @NonNull
  public final CheckBox checkboxMutualSale;

  @NonNull
  public final CheckBox checkboxNotAllDay;

  @NonNull
  public final CheckBox checkboxNotSupport;

  @NonNull
  public final CheckBox checkboxOfficialCard;

  @NonNull
  public final CheckBox checkboxOnlyInstitution;

  @NonNull
  public final CheckBox checkboxOut;

  @NonNull
  public final CheckBox checkboxProtocol;

  @NonNull
  public final CheckBox checkboxPublicTransfer;

  @NonNull
  public final CheckBox checkboxSelling;

  @NonNull
  public final CheckBox checkboxSupport;

  @NonNull
  public final CheckBox checkboxTeam;

  @NonNull
  public final CheckBox checkboxTourist;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRoot return the
   * same LinearLayout instance.
   */
  @NonNull
  public final LinearLayout llPopuwindow;

  @NonNull
  public final LinearLayout mutualSaleLayout;

  @NonNull
  public final TextView txtvClear;

  @NonNull
  public final TextView txtvComplete;

  @NonNull
  public final LinearLayout upgradeLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so every field is non-null from
   * construction on. Many parameters share the CheckBox type, so swapping two arguments would
   * still compile; the parameter order must match the argument order at the single call in bind.
   */
  private PopServiceFilterBinding(@NonNull LinearLayout rootView, @NonNull View bgView,
      @NonNull CheckBox checkboxAccess, @NonNull CheckBox checkboxAfterPayment,
      @NonNull CheckBox checkboxAgent, @NonNull CheckBox checkboxAllChannel,
      @NonNull CheckBox checkboxAllDay, @NonNull CheckBox checkboxCash,
      @NonNull CheckBox checkboxCheque, @NonNull CheckBox checkboxDelivery,
      @NonNull CheckBox checkboxDirectSale, @NonNull CheckBox checkboxExpress,
      @NonNull CheckBox checkboxIn, @NonNull CheckBox checkboxMutualSale,
      @NonNull CheckBox checkboxNotAllDay, @NonNull CheckBox checkboxNotSupport,
      @NonNull CheckBox checkboxOfficialCard, @NonNull CheckBox checkboxOnlyInstitution,
      @NonNull CheckBox checkboxOut, @NonNull CheckBox checkboxProtocol,
      @NonNull CheckBox checkboxPublicTransfer, @NonNull CheckBox checkboxSelling,
      @NonNull CheckBox checkboxSupport, @NonNull CheckBox checkboxTeam,
      @NonNull CheckBox checkboxTourist, @NonNull LinearLayout llPopuwindow,
      @NonNull LinearLayout mutualSaleLayout, @NonNull TextView txtvClear,
      @NonNull TextView txtvComplete, @NonNull LinearLayout upgradeLayout) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.checkboxAccess = checkboxAccess;
    this.checkboxAfterPayment = checkboxAfterPayment;
    this.checkboxAgent = checkboxAgent;
    this.checkboxAllChannel = checkboxAllChannel;
    this.checkboxAllDay = checkboxAllDay;
    this.checkboxCash = checkboxCash;
    this.checkboxCheque = checkboxCheque;
    this.checkboxDelivery = checkboxDelivery;
    this.checkboxDirectSale = checkboxDirectSale;
    this.checkboxExpress = checkboxExpress;
    this.checkboxIn = checkboxIn;
    this.checkboxMutualSale = checkboxMutualSale;
    this.checkboxNotAllDay = checkboxNotAllDay;
    this.checkboxNotSupport = checkboxNotSupport;
    this.checkboxOfficialCard = checkboxOfficialCard;
    this.checkboxOnlyInstitution = checkboxOnlyInstitution;
    this.checkboxOut = checkboxOut;
    this.checkboxProtocol = checkboxProtocol;
    this.checkboxPublicTransfer = checkboxPublicTransfer;
    this.checkboxSelling = checkboxSelling;
    this.checkboxSupport = checkboxSupport;
    this.checkboxTeam = checkboxTeam;
    this.checkboxTourist = checkboxTourist;
    this.llPopuwindow = llPopuwindow;
    this.mutualSaleLayout = mutualSaleLayout;
    this.txtvClear = txtvClear;
    this.txtvComplete = txtvComplete;
    this.upgradeLayout = upgradeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that bind received, so changes made through it show up in the inflated
    // or supplied tree.
    return rootView;
  }

  @NonNull
  public static PopServiceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without layout
    // parameters derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopServiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and leaves the adding to the branch below, so the
    // returned view is the layout's own root rather than the parent; bind needs that root because
    // it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.pop_service_filter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; with false, a parent may still be given so the inflater can build matching layout
    // parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if an ID is missing the exception is thrown while the
    // view is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static PopServiceFilterBinding bind(@NonNull View rootView) {
    // Set immediately before each lookup, so when a lookup fails and the block is left early, this
    // still holds the ID that came back null.
    int id;
    // Labeled block used as a forward jump: each break skips the construction at its end and falls
    // through to the error path, while a successful pass returns from inside it, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      // Lookups run in a fixed order and only the first null is reported; for example, if both
      // checkbox_access and checkbox_cash are absent, the message names checkbox_access, because
      // the break happens there and id is never overwritten.
      id = R.id.checkbox_access;
      CheckBox checkboxAccess = rootView.findViewById(id);
      if (checkboxAccess == null) {
        break missingId;
      }

      id = R.id.checkbox_after_payment;
      CheckBox checkboxAfterPayment = rootView.findViewById(id);
      if (checkboxAfterPayment == null) {
        break missingId;
      }

      id = R.id.checkbox_agent;
      CheckBox checkboxAgent = rootView.findViewById(id);
      if (checkboxAgent == null) {
        break missingId;
      }

      id = R.id.checkbox_all_channel;
      CheckBox checkboxAllChannel = rootView.findViewById(id);
      if (checkboxAllChannel == null) {
        break missingId;
      }

      id = R.id.checkbox_all_day;
      CheckBox checkboxAllDay = rootView.findViewById(id);
      if (checkboxAllDay == null) {
        break missingId;
      }

      id = R.id.checkbox_cash;
      CheckBox checkboxCash = rootView.findViewById(id);
      if (checkboxCash == null) {
        break missingId;
      }

      id = R.id.checkbox_cheque;
      CheckBox checkboxCheque = rootView.findViewById(id);
      if (checkboxCheque == null) {
        break missingId;
      }

      id = R.id.checkbox_delivery;
      CheckBox checkboxDelivery = rootView.findViewById(id);
      if (checkboxDelivery == null) {
        break missingId;
      }

      id = R.id.checkbox_direct_sale;
      CheckBox checkboxDirectSale = rootView.findViewById(id);
      if (checkboxDirectSale == null) {
        break missingId;
      }

      id = R.id.checkbox_express;
      CheckBox checkboxExpress = rootView.findViewById(id);
      if (checkboxExpress == null) {
        break missingId;
      }

      id = R.id.checkbox_in;
      CheckBox checkboxIn = rootView.findViewById(id);
      if (checkboxIn == null) {
        break missingId;
      }

      id = R.id.checkbox_mutual_sale;
      CheckBox checkboxMutualSale = rootView.findViewById(id);
      if (checkboxMutualSale == null) {
        break missingId;
      }

      id = R.id.checkbox_not_all_day;
      CheckBox checkboxNotAllDay = rootView.findViewById(id);
      if (checkboxNotAllDay == null) {
        break missingId;
      }

      id = R.id.checkbox_not_support;
      CheckBox checkboxNotSupport = rootView.findViewById(id);
      if (checkboxNotSupport == null) {
        break missingId;
      }

      id = R.id.checkbox_official_card;
      CheckBox checkboxOfficialCard = rootView.findViewById(id);
      if (checkboxOfficialCard == null) {
        break missingId;
      }

      id = R.id.checkbox_only_institution;
      CheckBox checkboxOnlyInstitution = rootView.findViewById(id);
      if (checkboxOnlyInstitution == null) {
        break missingId;
      }

      id = R.id.checkbox_out;
      CheckBox checkboxOut = rootView.findViewById(id);
      if (checkboxOut == null) {
        break missingId;
      }

      id = R.id.checkbox_protocol;
      CheckBox checkboxProtocol = rootView.findViewById(id);
      if (checkboxProtocol == null) {
        break missingId;
      }

      id = R.id.checkbox_public_transfer;
      CheckBox checkboxPublicTransfer = rootView.findViewById(id);
      if (checkboxPublicTransfer == null) {
        break missingId;
      }

      id = R.id.checkbox_selling;
      CheckBox checkboxSelling = rootView.findViewById(id);
      if (checkboxSelling == null) {
        break missingId;
      }

      id = R.id.checkbox_support;
      CheckBox checkboxSupport = rootView.findViewById(id);
      if (checkboxSupport == null) {
        break missingId;
      }

      id = R.id.checkbox_team;
      CheckBox checkboxTeam = rootView.findViewById(id);
      if (checkboxTeam == null) {
        break missingId;
      }

      id = R.id.checkbox_tourist;
      CheckBox checkboxTourist = rootView.findViewById(id);
      if (checkboxTourist == null) {
        break missingId;
      }

      // The root doubles as llPopuwindow instead of being searched for, so this step cannot break
      // out; it comes after the check-box lookups, so a missing check box is reported before a
      // root of the wrong type causes a ClassCastException.
      LinearLayout llPopuwindow = (LinearLayout) rootView;

      id = R.id.mutual_sale_layout;
      LinearLayout mutualSaleLayout = rootView.findViewById(id);
      if (mutualSaleLayout == null) {
        break missingId;
      }

      id = R.id.txtv_clear;
      TextView txtvClear = rootView.findViewById(id);
      if (txtvClear == null) {
        break missingId;
      }

      id = R.id.txtv_complete;
      TextView txtvComplete = rootView.findViewById(id);
      if (txtvComplete == null) {
        break missingId;
      }

      id = R.id.upgrade_layout;
      LinearLayout upgradeLayout = rootView.findViewById(id);
      if (upgradeLayout == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above; rootView is cast a second time for the
      // root field, giving the same object as llPopuwindow.
      return new PopServiceFilterBinding((LinearLayout) rootView, bgView, checkboxAccess,
          checkboxAfterPayment, checkboxAgent, checkboxAllChannel, checkboxAllDay, checkboxCash,
          checkboxCheque, checkboxDelivery, checkboxDirectSale, checkboxExpress, checkboxIn,
          checkboxMutualSale, checkboxNotAllDay, checkboxNotSupport, checkboxOfficialCard,
          checkboxOnlyInstitution, checkboxOut, checkboxProtocol, checkboxPublicTransfer,
          checkboxSelling, checkboxSupport, checkboxTeam, checkboxTourist, llPopuwindow,
          mutualSaleLayout, txtvClear, txtvComplete, upgradeLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name of the
    // form package:id/entry, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this see the fixed prefix followed by that resource name, which
    // identifies the first lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

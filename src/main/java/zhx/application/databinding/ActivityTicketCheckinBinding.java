/*
 * Binds the activity_ticket_checkin layout, whose RelativeLayout root holds a flight image, top
 * and bottom containers, a no-data container, a NoScrollListView, a title bar and several text
 * views. inflate creates the tree and always ends in bind, which can also wrap a tree inflated
 * elsewhere. bind finds fourteen children by id in a fixed order and takes the root itself, by
 * cast, as llTicketCheckin; the first lookup that returns null aborts the whole bind with its
 * resource name. The binding then exposes fifteen final public views plus the root through
 * getRoot. Because each field is set once in the private constructor, a binding stays tied to the
 * tree it was built from.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.layout.TitleBar;
import zhx.application.view.NoScrollListView;

/**
 * Unlike the LinearLayout-rooted bindings alongside it, this one is rooted in a RelativeLayout,
 * which is why getRoot and the root cast use that type.
 */
public final class ActivityTicketCheckinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RelativeLayout llTicketCheckin;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NoScrollListView lvCheckinList;

  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TextView tvCheckinRecord;

  @NonNull
  public final TextView tvCheckinRecord2;

  @NonNull
  public final TextView tvNoFlight;

  @NonNull
  public final TextView tvNoMessage;

  @NonNull
  public final TextView tvOtherFlight;

  @NonNull
  public final TextView tvOtherFlight2;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView txtvSupplierTitle;

  /**
   * Private so that only bind, after all lookups passed, can build an instance; every field is
   * therefore non-null.
   */
  private ActivityTicketCheckinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFlight, @NonNull LinearLayout llBottom, @NonNull LinearLayout llNoData,
      @NonNull RelativeLayout llTicketCheckin, @NonNull LinearLayout llTop,
      @NonNull NoScrollListView lvCheckinList, @NonNull TitleBar rlTitle,
      @NonNull TextView tvCheckinRecord, @NonNull TextView tvCheckinRecord2,
      @NonNull TextView tvNoFlight, @NonNull TextView tvNoMessage, @NonNull TextView tvOtherFlight,
      @NonNull TextView tvOtherFlight2, @NonNull TextView tvRules,
      @NonNull TextView txtvSupplierTitle) {
    this.rootView = rootView;
    this.ivFlight = ivFlight;
    this.llBottom = llBottom;
    this.llNoData = llNoData;
    this.llTicketCheckin = llTicketCheckin;
    this.llTop = llTop;
    this.lvCheckinList = lvCheckinList;
    this.rlTitle = rlTitle;
    this.tvCheckinRecord = tvCheckinRecord;
    this.tvCheckinRecord2 = tvCheckinRecord2;
    this.tvNoFlight = tvNoFlight;
    this.tvNoMessage = tvNoMessage;
    this.tvOtherFlight = tvOtherFlight;
    this.tvOtherFlight2 = tvOtherFlight2;
    this.tvRules = tvRules;
    this.txtvSupplierTitle = txtvSupplierTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent for layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the single addView below is the only attachment.
    View root = inflater.inflate(R.layout.activity_ticket_checkin, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketCheckinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Every step writes id before its lookup, so a break always leaves id at the view that
      // failed; if iv_flight through tv_no_flight are found but tv_no_message is not, the message
      // names tv_no_message.
      id = R.id.iv_flight;
      ImageView ivFlight = rootView.findViewById(id);
      if (ivFlight == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup, so it can never trigger the missing-view path;
      // a root of another type throws ClassCastException instead.
      RelativeLayout llTicketCheckin = (RelativeLayout) rootView;

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // The lookup only checks the view exists with the declared type; this class adds no adapter
      // or data to the list.
      id = R.id.lv_checkin_list;
      NoScrollListView lvCheckinList = rootView.findViewById(id);
      if (lvCheckinList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      TitleBar rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_checkin_record;
      TextView tvCheckinRecord = rootView.findViewById(id);
      if (tvCheckinRecord == null) {
        break missingId;
      }

      // tv_checkin_record and tv_checkin_record2 are separate ids, checked one after the other, so
      // either may be the one reported missing.
      id = R.id.tv_checkin_record2;
      TextView tvCheckinRecord2 = rootView.findViewById(id);
      if (tvCheckinRecord2 == null) {
        break missingId;
      }

      id = R.id.tv_no_flight;
      TextView tvNoFlight = rootView.findViewById(id);
      if (tvNoFlight == null) {
        break missingId;
      }

      id = R.id.tv_no_message;
      TextView tvNoMessage = rootView.findViewById(id);
      if (tvNoMessage == null) {
        break missingId;
      }

      id = R.id.tv_other_flight;
      TextView tvOtherFlight = rootView.findViewById(id);
      if (tvOtherFlight == null) {
        break missingId;
      }

      id = R.id.tv_other_flight2;
      TextView tvOtherFlight2 = rootView.findViewById(id);
      if (tvOtherFlight2 == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.txtv_supplier_title;
      TextView txtvSupplierTitle = rootView.findViewById(id);
      if (txtvSupplierTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor, because many parameters share TextView or
      // LinearLayout and a swapped pair would still compile.
      return new ActivityTicketCheckinBinding((RelativeLayout) rootView, ivFlight, llBottom,
          llNoData, llTicketCheckin, llTop, lvCheckinList, rlTitle, tvCheckinRecord,
          tvCheckinRecord2, tvNoFlight, tvNoMessage, tvOtherFlight, tvOtherFlight2, tvRules,
          txtvSupplierTitle);
    }
    // Reaching here means a break fired; getResourceName turns the stored id into a name and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

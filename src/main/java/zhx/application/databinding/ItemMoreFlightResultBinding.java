/*
 * Binds the item_more_flight_result layout, exposing a booking button, a dashed image and seven
 * text views as typed fields. Both inflate overloads pass the root to bind, which runs nine
 * lookups in a fixed order and breaks out at the first null one. The private constructor is
 * reached only after all nine succeed, so a holder never has a null field. The root must be a
 * LinearLayout.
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

public final class ItemMoreFlightResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bookingButton;

  @NonNull
  public final TextView cabinText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final ImageView dashed;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView gpPrice;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView storge;

  @NonNull
  public final TextView tvTipInfo;

  /**
   * Takes the nine child views in the order bind finds them; being private, it is called only from
   * bind.
   */
  private ItemMoreFlightResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button bookingButton, @NonNull TextView cabinText, @NonNull TextView changeText,
      @NonNull ImageView dashed, @NonNull TextView discount, @NonNull TextView gpPrice,
      @NonNull TextView ruleText, @NonNull TextView storge, @NonNull TextView tvTipInfo) {
    this.rootView = rootView;
    this.bookingButton = bookingButton;
    this.cabinText = cabinText;
    this.changeText = changeText;
    this.dashed = dashed;
    this.discount = discount;
    this.gpPrice = gpPrice;
    this.ruleText = ruleText;
    this.storge = storge;
    this.tvTipInfo = tvTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreFlightResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreFlightResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView attaches afterwards if requested, and a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_more_flight_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreFlightResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing:
      // booking_button is checked first and tv_tip_info last.
      id = R.id.booking_button;
      Button bookingButton = rootView.findViewById(id);
      if (bookingButton == null) {
        break missingId;
      }

      id = R.id.cabin_text;
      TextView cabinText = rootView.findViewById(id);
      if (cabinText == null) {
        break missingId;
      }

      id = R.id.change_text;
      TextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.dashed;
      // dashed must be an ImageView; a view of an unrelated type under this id throws
      // ClassCastException on assignment instead of the missing-view error.
      ImageView dashed = rootView.findViewById(id);
      if (dashed == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.gpPrice;
      TextView gpPrice = rootView.findViewById(id);
      if (gpPrice == null) {
        break missingId;
      }

      id = R.id.rule_text;
      TextView ruleText = rootView.findViewById(id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.storge;
      TextView storge = rootView.findViewById(id);
      if (storge == null) {
        break missingId;
      }

      id = R.id.tv_tip_info;
      TextView tvTipInfo = rootView.findViewById(id);
      if (tvTipInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine views have been found.
      return new ItemMoreFlightResultBinding((LinearLayout) rootView, bookingButton, cabinText,
          changeText, dashed, discount, gpPrice, ruleText, storge, tvTipInfo);
    }
    // For example, a layout lacking both storge and tv_tip_info passes the first seven lookups,
    // breaks at storge, and the message names storge alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

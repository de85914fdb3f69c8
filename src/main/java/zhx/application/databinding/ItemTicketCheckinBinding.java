/*
 * Holds typed references to the views of the item_ticket_checkin layout, a RelativeLayout root
 * with two image views and ten text views. The inflate overloads build the view tree from the
 * layout and hand it to bind, which looks up each child by id, fails with a NullPointerException
 * naming the first id it cannot find, and otherwise passes every view to the private constructor.
 * All fields are final, so a binding keeps pointing at the same views for its whole life.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ItemTicketCheckinBinding implements ViewBinding {
  /**
   * Kept as the concrete RelativeLayout so getRoot can return that type; bind casts the view it is
   * given to RelativeLayout, and any other root type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView airlineImg;

  @NonNull
  public final TextView arrAirportName;

  @NonNull
  public final TextView arrDete;

  @NonNull
  public final TextView arrTime;

  @NonNull
  public final TextView depAirportName;

  @NonNull
  public final TextView depDate;

  @NonNull
  public final TextView depTime;

  @NonNull
  public final TextView flightNo;

  @NonNull
  public final TextView goTick;

  @NonNull
  public final TextView idNumber;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView passengerName;

  /**
   * Private, so within this class the only caller is bind, which has already checked that none of
   * the twelve child views is null.
   */
  private ItemTicketCheckinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView airlineImg,
      @NonNull TextView arrAirportName, @NonNull TextView arrDete, @NonNull TextView arrTime,
      @NonNull TextView depAirportName, @NonNull TextView depDate, @NonNull TextView depTime,
      @NonNull TextView flightNo, @NonNull TextView goTick, @NonNull TextView idNumber,
      @NonNull ImageView imageView3, @NonNull TextView passengerName) {
    this.rootView = rootView;
    this.airlineImg = airlineImg;
    this.arrAirportName = arrAirportName;
    this.arrDete = arrDete;
    this.arrTime = arrTime;
    this.depAirportName = depAirportName;
    this.depDate = depDate;
    this.depTime = depTime;
    this.flightNo = flightNo;
    this.goTick = goTick;
    this.idNumber = idNumber;
    this.imageView3 = imageView3;
    this.passengerName = passengerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching is a separate step below; passing
    // the parent here still lets it supply layout params for the root.
    View root = inflater.inflate(R.layout.item_ticket_checkin, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketCheckinBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Lookups run in a fixed order, and the first one that findViewById returns null for leaves
    // this block. If both arrDete and flightNo are missing, the message names arrDete because it
    // is checked first. A view of the wrong type fails earlier, with ClassCastException at its
    // cast.
    missingId: {
      id = R.id.airlineImg;
      ImageView airlineImg = (ImageView) rootView.findViewById(id);
      if (airlineImg == null) {
        break missingId;
      }

      id = R.id.arrAirportName;
      TextView arrAirportName = (TextView) rootView.findViewById(id);
      if (arrAirportName == null) {
        break missingId;
      }

      id = R.id.arrDete;
      TextView arrDete = (TextView) rootView.findViewById(id);
      if (arrDete == null) {
        break missingId;
      }

      id = R.id.arrTime;
      TextView arrTime = (TextView) rootView.findViewById(id);
      if (arrTime == null) {
        break missingId;
      }

      id = R.id.depAirportName;
      TextView depAirportName = (TextView) rootView.findViewById(id);
      if (depAirportName == null) {
        break missingId;
      }

      id = R.id.depDate;
      TextView depDate = (TextView) rootView.findViewById(id);
      if (depDate == null) {
        break missingId;
      }

      id = R.id.depTime;
      TextView depTime = (TextView) rootView.findViewById(id);
      if (depTime == null) {
        break missingId;
      }

      id = R.id.flightNo;
      TextView flightNo = (TextView) rootView.findViewById(id);
      if (flightNo == null) {
        break missingId;
      }

      id = R.id.goTick;
      TextView goTick = (TextView) rootView.findViewById(id);
      if (goTick == null) {
        break missingId;
      }

      id = R.id.idNumber;
      TextView idNumber = (TextView) rootView.findViewById(id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.passengerName;
      TextView passengerName = (TextView) rootView.findViewById(id);
      if (passengerName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have found a view.
      return new ItemTicketCheckinBinding((RelativeLayout) rootView, airlineImg, arrAirportName,
          arrDete, arrTime, depAirportName, depDate, depTime, flightNo, goTick, idNumber, imageView3,
          passengerName);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the cancel_check_test layout: six EditText inputs and a submit Button
 * under a LinearLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * resolves every child by ID in the alphabetical order of the fields and stops at the first one
 * that is absent; otherwise it builds the binding through the private constructor. The class only
 * holds references: it reads no input and sets no listener.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class CancelCheckTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText couponEt;

  @NonNull
  public final EditText deptCityCodeEt;

  @NonNull
  public final EditText destCityCodeEt;

  @NonNull
  public final EditText flightDateEt;

  @NonNull
  public final EditText flightNoEt;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText ticketNoEt;

  private CancelCheckTestBinding(@NonNull LinearLayout rootView, @NonNull EditText couponEt,
      @NonNull EditText deptCityCodeEt, @NonNull EditText destCityCodeEt,
      @NonNull EditText flightDateEt, @NonNull EditText flightNoEt, @NonNull Button submit,
      @NonNull EditText ticketNoEt) {
    this.rootView = rootView;
    this.couponEt = couponEt;
    this.deptCityCodeEt = deptCityCodeEt;
    this.destCityCodeEt = destCityCodeEt;
    this.flightDateEt = flightDateEt;
    this.flightNoEt = flightNoEt;
    this.submit = submit;
    this.ticketNoEt = ticketNoEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelCheckTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelCheckTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root; parent only lends layout
    // params, and addView attaches when asked, throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.cancel_check_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelCheckTestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; if
    // flight_date_et were absent, the coupon and both city code fields would pass and the message
    // would name flight_date_et.
    missingId: {
      id = R.id.coupon_et;
      EditText couponEt = rootView.findViewById(id);
      if (couponEt == null) {
        break missingId;
      }

      id = R.id.dept_city_code_et;
      EditText deptCityCodeEt = rootView.findViewById(id);
      if (deptCityCodeEt == null) {
        break missingId;
      }

      id = R.id.dest_city_code_et;
      EditText destCityCodeEt = rootView.findViewById(id);
      if (destCityCodeEt == null) {
        break missingId;
      }

      id = R.id.flight_date_et;
      EditText flightDateEt = rootView.findViewById(id);
      if (flightDateEt == null) {
        break missingId;
      }

      id = R.id.flight_no_et;
      EditText flightNoEt = rootView.findViewById(id);
      if (flightNoEt == null) {
        break missingId;
      }

      // The one child that is not an EditText; a view with this ID of another type fails the
      // assignment with ClassCastException instead of reaching the null test.
      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.ticket_no_et;
      EditText ticketNoEt = rootView.findViewById(id);
      if (ticketNoEt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root type throws ClassCastException.
      return new CancelCheckTestBinding((LinearLayout) rootView, couponEt, deptCityCodeEt,
          destCityCodeEt, flightDateEt, flightNoEt, submit, ticketNoEt);
    }
    // Reached only by a break; the recorded ID becomes a resource name in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of FlightsReturnReservationAcitivity. The constructor looks up five views under
 * a root view and assigns them to the target's fields, and gives airReturn a debounced click
 * listener that calls onViewClicked. unbind reverses all of it exactly once.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;

public class FlightsReturnReservationAcitivity_ViewBinding implements Unbinder {
  private FlightsReturnReservationAcitivity target;

  private View airReturnView;

  public FlightsReturnReservationAcitivity_ViewBinding(FlightsReturnReservationAcitivity target) {
    // The one-argument form uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FlightsReturnReservationAcitivity_ViewBinding(final FlightsReturnReservationAcitivity target,
                                                       View source) {
    this.target = target;

    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.airDateTimePlace = Utils.findRequiredViewAsType(source, R.id.airDateTimePlace, "field 'airDateTimePlace'", TextView.class);
    // A required lookup throws if the id is absent; the text names the field and method for that
    // error message.
    View view = Utils.findRequiredView(source, R.id.airReturn, "field 'airReturn' and method 'onViewClicked'");
    target.airReturn = Utils.castView(view, R.id.airReturn, "field 'airReturn'", TextView.class);
    // The view is kept so unbind can detach its listener after the target field has been cleared.
    airReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlAirtickets = Utils.findRequiredViewAsType(source, R.id.rl_airtickets, "field 'rlAirtickets'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FlightsReturnReservationAcitivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottom = null;
    target.emptyText = null;
    target.airDateTimePlace = null;
    target.airReturn = null;
    target.rlAirtickets = null;

    // Removing the listener drops the last reference from the view back to the target.
    airReturnView.setOnClickListener(null);
    airReturnView = null;
  }
}

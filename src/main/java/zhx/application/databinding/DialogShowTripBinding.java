/*
 * Binds the dialog_show_trip layout, exposing its thirteen child views (ten text views and three
 * linear layouts) and its root as public final fields. inflate creates the view tree and hands it
 * to bind, which looks each child up by ID in a fixed order and builds the object only when every
 * lookup succeeds. The fields are set once in the private constructor and never change, so a
 * binding stays tied to the one view tree it was built from.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class DialogShowTripBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the view passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView arrCity;

    public final TextView arrTime;

    public final TextView arrTripTime;

    public final TextView depCity;

    public final TextView depTime;

    public final TextView depTripTime;

    public final TextView flyTime;

    public final LinearLayout llEndLayout;

    public final LinearLayout llStartLayout;

    public final LinearLayout llTop;

    public final TextView stopNum;

    public final TextView tripDate;

    public final TextView tvFlightInfo;

    /**
     * Private so that instances come only from bind, after every view has been checked as
     * non-null.
     */
    private DialogShowTripBinding(LinearLayout rootView, TextView arrCity, TextView arrTime,
            TextView arrTripTime, TextView depCity, TextView depTime, TextView depTripTime,
            TextView flyTime, LinearLayout llEndLayout, LinearLayout llStartLayout,
            LinearLayout llTop, TextView stopNum, TextView tripDate, TextView tvFlightInfo) {
        this.rootView = rootView;
        this.arrCity = arrCity;
        this.arrTime = arrTime;
        this.arrTripTime = arrTripTime;
        this.depCity = depCity;
        this.depTime = depTime;
        this.depTripTime = depTripTime;
        this.flyTime = flyTime;
        this.llEndLayout = llEndLayout;
        this.llStartLayout = llStartLayout;
        this.llTop = llTop;
        this.stopNum = stopNum;
        this.tripDate = tripDate;
        this.tvFlightInfo = tvFlightInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogShowTripBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static DialogShowTripBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params; attach stays
        // false here and addView below does the attaching, which requires parent to be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_show_trip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogShowTripBinding bind(View rootView) {
        int id;
        // Each step stores the ID it is about to look up in id before the lookup; a null result
        // skips every later check and falls to the end of this block, so id names the first
        // missing view in this order. For example, if depCity and tripDate are both absent, the
        // lookups stop at depCity and only that ID is reported.
        missingId: {
            TextView arrCity = rootView.findViewById(R.id.arrCity);
            if (arrCity != null) {
                id = R.id.arrTime;
                TextView arrTime = rootView.findViewById(R.id.arrTime);
                if (arrTime != null) {
                    id = R.id.arrTripTime;
                    TextView arrTripTime = rootView.findViewById(R.id.arrTripTime);
                    if (arrTripTime != null) {
                        id = R.id.depCity;
                        TextView depCity = rootView.findViewById(R.id.depCity);
                        if (depCity != null) {
                            id = R.id.depTime;
                            TextView depTime = rootView.findViewById(R.id.depTime);
                            if (depTime != null) {
                                id = R.id.depTripTime;
                                TextView depTripTime = rootView.findViewById(R.id.depTripTime);
                                if (depTripTime != null) {
                                    id = R.id.flyTime;
                                    TextView flyTime = rootView.findViewById(R.id.flyTime);
                                    if (flyTime != null) {
                                        id = R.id.ll_end_layout;
                                        LinearLayout llEndLayout = rootView.findViewById(R.id.ll_end_layout);
                                        if (llEndLayout != null) {
                                            id = R.id.ll_start_layout;
                                            LinearLayout llStartLayout = rootView.findViewById(R.id.ll_start_layout);
                                            if (llStartLayout != null) {
                                                id = R.id.ll_top;
                                                LinearLayout llTop = rootView.findViewById(R.id.ll_top);
                                                if (llTop != null) {
                                                    id = R.id.stopNum;
                                                    TextView stopNum = rootView.findViewById(R.id.stopNum);
                                                    if (stopNum != null) {
                                                        id = R.id.tripDate;
                                                        TextView tripDate = rootView.findViewById(R.id.tripDate);
                                                        if (tripDate != null) {
                                                            id = R.id.tv_flight_info;
                                                            TextView tvFlightInfo = rootView.findViewById(R.id.tv_flight_info);
                                                            if (tvFlightInfo != null) {
                                                                // Reached only when all thirteen lookups returned
                                                                // views; the cast needs the root itself to be a
                                                                // LinearLayout, otherwise ClassCastException is
                                                                // thrown instead of the missing-view error.
                                                                return new DialogShowTripBinding((LinearLayout) rootView, arrCity, arrTime, arrTripTime, depCity, depTime, depTripTime, flyTime, llEndLayout, llStartLayout, llTop, stopNum, tripDate, tvFlightInfo);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else {
                // The first lookup has no id set beforehand, so its failure case assigns id here.
                id = R.id.arrCity;
            }
        }
        // getResourceName turns the numeric ID into the resource's full name, so the message names
        // the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

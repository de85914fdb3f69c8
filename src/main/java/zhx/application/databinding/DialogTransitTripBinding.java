/*
 * Binds the dialog_transit_trip layout, exposing its seventeen child views (twelve text views, one
 * image view and four linear layouts) and its LinearLayout root as public final fields. Both
 * inflate overloads create the view tree and pass it to bind, which resolves each child by ID in a
 * fixed order and calls the private constructor only after all of them are found. If any lookup
 * fails, no binding is built and bind throws a NullPointerException naming the first missing ID.
 * The fields are assigned once and never reassigned, so each binding refers to a single view tree.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class DialogTransitTripBinding implements ViewBinding {
    /**
     * The same object as the view passed to bind, cast to LinearLayout, and returned by getRoot.
     */
    private final LinearLayout rootView;

    public final TextView arrCity;

    public final TextView arrTime;

    public final TextView arrTripTime;

    public final TextView depCity;

    public final TextView depTime;

    public final TextView depTripTime;

    /**
     * The only image view in this binding; like every other field it must be present in the layout
     * or bind fails.
     */
    public final ImageView ivZhongzhuanLogo;

    public final LinearLayout llEndLayout;

    public final LinearLayout llStartLayout;

    public final LinearLayout llTimeLine;

    public final LinearLayout llTop;

    public final TextView routeText;

    public final TextView stopNum;

    public final TextView transitPlace;

    public final TextView transitPlacec;

    public final TextView tvFirst;

    public final TextView tvSecond;

    /**
     * Private so that callers obtain instances only through bind, where each argument has already
     * been checked as non-null.
     */
    private DialogTransitTripBinding(LinearLayout rootView, TextView arrCity, TextView arrTime,
            TextView arrTripTime, TextView depCity, TextView depTime, TextView depTripTime,
            ImageView ivZhongzhuanLogo, LinearLayout llEndLayout, LinearLayout llStartLayout,
            LinearLayout llTimeLine, LinearLayout llTop, TextView routeText, TextView stopNum,
            TextView transitPlace, TextView transitPlacec, TextView tvFirst, TextView tvSecond) {
        this.rootView = rootView;
        this.arrCity = arrCity;
        this.arrTime = arrTime;
        this.arrTripTime = arrTripTime;
        this.depCity = depCity;
        this.depTime = depTime;
        this.depTripTime = depTripTime;
        this.ivZhongzhuanLogo = ivZhongzhuanLogo;
        this.llEndLayout = llEndLayout;
        this.llStartLayout = llStartLayout;
        this.llTimeLine = llTimeLine;
        this.llTop = llTop;
        this.routeText = routeText;
        this.stopNum = stopNum;
        this.transitPlace = transitPlace;
        this.transitPlacec = transitPlacec;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogTransitTripBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the root gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    public static DialogTransitTripBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is handed to the inflater only so it can create fitting layout params; attach
        // is false here and addView below does the attaching, which needs a non-null parent when
        // attachToParent is true. Inflating without attaching keeps root as the inflated view
        // itself, so bind works on it rather than on the parent.
        View root = inflater.inflate(R.layout.dialog_transit_trip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTransitTripBinding bind(View rootView) {
        int id;
        // Before each lookup id is set to that lookup's ID, and a null result skips every
        // remaining check, so control leaves this block with id naming the first missing view. For
        // example, if transitPlacec is absent, id was set to R.id.transitPlacec just before its
        // lookup and keeps that value at the throw, even when tv_first or tv_second are missing
        // too.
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
                                    id = R.id.iv_zhongzhuan_logo;
                                    ImageView ivZhongzhuanLogo = rootView.findViewById(R.id.iv_zhongzhuan_logo);
                                    if (ivZhongzhuanLogo != null) {
                                        id = R.id.ll_end_layout;
                                        LinearLayout llEndLayout = rootView.findViewById(R.id.ll_end_layout);
                                        if (llEndLayout != null) {
                                            id = R.id.ll_start_layout;
                                            LinearLayout llStartLayout = rootView.findViewById(R.id.ll_start_layout);
                                            if (llStartLayout != null) {
                                                id = R.id.llTimeLine;
                                                // findViewById searches the root and its
                                                // descendants, so these IDs need to be unique in the
                                                // tree or the first match found is the one bound.
                                                LinearLayout llTimeLine = rootView.findViewById(R.id.llTimeLine);
                                                if (llTimeLine != null) {
                                                    id = R.id.ll_top;
                                                    LinearLayout llTop = rootView.findViewById(R.id.ll_top);
                                                    if (llTop != null) {
                                                        id = R.id.route_text;
                                                        TextView routeText = rootView.findViewById(R.id.route_text);
                                                        if (routeText != null) {
                                                            id = R.id.stopNum;
                                                            TextView stopNum = rootView.findViewById(R.id.stopNum);
                                                            if (stopNum != null) {
                                                                id = R.id.transitPlace;
                                                                TextView transitPlace = rootView.findViewById(R.id.transitPlace);
                                                                if (transitPlace != null) {
                                                                    id = R.id.transitPlacec;
                                                                    TextView transitPlacec = rootView.findViewById(R.id.transitPlacec);
                                                                    if (transitPlacec != null) {
                                                                        id = R.id.tv_first;
                                                                        TextView tvFirst = rootView.findViewById(R.id.tv_first);
                                                                        if (tvFirst != null) {
                                                                            id = R.id.tv_second;
                                                                            TextView tvSecond = rootView.findViewById(R.id.tv_second);
                                                                            if (tvSecond != null) {
                                                                                // Reached only when all seventeen lookups succeeded;
                                                                                // the cast requires the root to be a LinearLayout,
                                                                                // otherwise ClassCastException is thrown rather than
                                                                                // the missing-view error.
                                                                                return new DialogTransitTripBinding((LinearLayout) rootView, arrCity, arrTime, arrTripTime, depCity, depTime, depTripTime, ivZhongzhuanLogo, llEndLayout, llStartLayout, llTimeLine, llTop, routeText, stopNum, transitPlace, transitPlacec, tvFirst, tvSecond);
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
                        }
                    }
                }
            }
            else {
                // Only the first lookup has no prior assignment of id, so its failure branch sets
                // it here.
                id = R.id.arrCity;
            }
        }
        // getResourceName maps the numeric ID to its full resource name for a readable message;
        // throwing here leaves the caller with no partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

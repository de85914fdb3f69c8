/*
 * Wraps the activity_service_provider_result layout in typed references to its buttons, list, two
 * nested LinearLayouts and refresh container. inflate builds the tree unattached, adds it to a
 * parent only on request, and passes the root to bind. bind looks up each child by ID and passes
 * them to the private constructor. The root LinearLayout is bound as llServiceProviderResult, and
 * a missing child ends binding with a NullPointerException naming its resource.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;

public final class ActivityServiceProviderResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAgency;

  @NonNull
  public final Button btDirectSelling;

  @NonNull
  public final ListView listProvince;

  @NonNull
  public final LinearLayout llAllData;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * The root itself, not a child; bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout llServiceProviderResult;

  /**
   * The app's own SwipeRefreshLayout from its view package, not the AndroidX class of the same
   * name.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityServiceProviderResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btAgency, @NonNull Button btDirectSelling, @NonNull ListView listProvince,
      @NonNull LinearLayout llAllData, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llServiceProviderResult, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btAgency = btAgency;
    this.btDirectSelling = btDirectSelling;
    this.listProvince = listProvince;
    this.llAllData = llAllData;
    this.llNoData = llNoData;
    this.llServiceProviderResult = llServiceProviderResult;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceProviderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceProviderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind expects; parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_service_provider_result, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceProviderResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID goes into id before its lookup, so a break leaves id naming the first missing view
    // in this order.
    missingId: {
      id = R.id.bt_agency;
      Button btAgency = rootView.findViewById(id);
      if (btAgency == null) {
        break missingId;
      }

      id = R.id.bt_direct_selling;
      Button btDirectSelling = rootView.findViewById(id);
      if (btDirectSelling == null) {
        break missingId;
      }

      id = R.id.list_province;
      ListView listProvince = rootView.findViewById(id);
      if (listProvince == null) {
        break missingId;
      }

      id = R.id.ll_all_data;
      LinearLayout llAllData = rootView.findViewById(id);
      if (llAllData == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view exception.
      LinearLayout llServiceProviderResult = (LinearLayout) rootView;

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityServiceProviderResultBinding((LinearLayout) rootView, btAgency,
          btDirectSelling, listProvince, llAllData, llNoData, llServiceProviderResult,
          refreshLayout);
    }
    // For example, with bt_agency missing, the first check breaks with id equal to R.id.bt_agency,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

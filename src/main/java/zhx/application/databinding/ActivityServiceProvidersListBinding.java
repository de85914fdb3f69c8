/*
 * Holds typed references to the views of the activity_service_providers_list layout. These include
 * three sort rows each paired with an image, a filter row, the list, two nested LinearLayouts and
 * the refresh container. Callers either inflate the layout through one of the inflate overloads,
 * which pass the unattached root to bind, or call bind directly on a root from elsewhere. bind
 * resolves every child by ID in a fixed order, passes them to the private constructor, and throws
 * a NullPointerException naming the first child it cannot find. The root must be a LinearLayout.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;

/**
 * Several fields share their R.id constants and names with ActivityServiceProviderResultBinding,
 * since R.id constants are shared across the app's layouts rather than defined per layout.
 */
public final class ActivityServiceProvidersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ListView listProvince;

  @NonNull
  public final LinearLayout llAllData;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Refers to the root LinearLayout, the same object as getRoot, not a child found by ID.
   */
  @NonNull
  public final LinearLayout llServiceProviderResult;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView sortDefaultImage;

  @NonNull
  public final LinearLayout sortDefaultLayout;

  @NonNull
  public final ImageView sortEvaluateImage;

  @NonNull
  public final LinearLayout sortEvaluateLayout;

  @NonNull
  public final ImageView sortVolumeImage;

  @NonNull
  public final LinearLayout sortVolumeLayout;

  /**
   * Private, so bind is the only source of instances; the fields are assigned once and never
   * change.
   */
  private ActivityServiceProvidersListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView filterImage,
      @NonNull LinearLayout filterLayout, @NonNull ListView listProvince,
      @NonNull LinearLayout llAllData, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llServiceProviderResult, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ImageView sortDefaultImage, @NonNull LinearLayout sortDefaultLayout,
      @NonNull ImageView sortEvaluateImage, @NonNull LinearLayout sortEvaluateLayout,
      @NonNull ImageView sortVolumeImage, @NonNull LinearLayout sortVolumeLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.filterImage = filterImage;
    this.filterLayout = filterLayout;
    this.listProvince = listProvince;
    this.llAllData = llAllData;
    this.llNoData = llNoData;
    this.llServiceProviderResult = llServiceProviderResult;
    this.refreshLayout = refreshLayout;
    this.sortDefaultImage = sortDefaultImage;
    this.sortDefaultLayout = sortDefaultLayout;
    this.sortEvaluateImage = sortEvaluateImage;
    this.sortEvaluateLayout = sortEvaluateLayout;
    this.sortVolumeImage = sortVolumeImage;
    this.sortVolumeLayout = sortVolumeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceProvidersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceProvidersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; passing parent lets the inflater give
    // root layout parameters that suit it.
    View root = inflater.inflate(R.layout.activity_service_providers_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceProvidersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id still set. So if both
    // filter_image and sort_volume_layout are absent, only filter_image is reported.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.filter_image;
      // findViewById's result is cast to ImageView; a view of another class under this ID throws
      // ClassCastException before the null check.
      ImageView filterImage = rootView.findViewById(id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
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

      // Taken from rootView by a cast, so a root that is not a LinearLayout throws
      // ClassCastException once the six earlier lookups succeed.
      LinearLayout llServiceProviderResult = (LinearLayout) rootView;

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sort_default_image;
      ImageView sortDefaultImage = rootView.findViewById(id);
      if (sortDefaultImage == null) {
        break missingId;
      }

      id = R.id.sort_default_layout;
      LinearLayout sortDefaultLayout = rootView.findViewById(id);
      if (sortDefaultLayout == null) {
        break missingId;
      }

      id = R.id.sort_evaluate_image;
      ImageView sortEvaluateImage = rootView.findViewById(id);
      if (sortEvaluateImage == null) {
        break missingId;
      }

      id = R.id.sort_evaluate_layout;
      LinearLayout sortEvaluateLayout = rootView.findViewById(id);
      if (sortEvaluateLayout == null) {
        break missingId;
      }

      id = R.id.sort_volume_image;
      ImageView sortVolumeImage = rootView.findViewById(id);
      if (sortVolumeImage == null) {
        break missingId;
      }

      id = R.id.sort_volume_layout;
      LinearLayout sortVolumeLayout = rootView.findViewById(id);
      if (sortVolumeLayout == null) {
        break missingId;
      }

      // Reached only if none of the thirteen lookups returned null.
      return new ActivityServiceProvidersListBinding((LinearLayout) rootView, bottomLayout,
          filterImage, filterLayout, listProvince, llAllData, llNoData, llServiceProviderResult,
          refreshLayout, sortDefaultImage, sortDefaultLayout, sortEvaluateImage, sortEvaluateLayout,
          sortVolumeImage, sortVolumeLayout);
    }
    // Converts the failing ID to its resource name for the message; this line is never reached
    // after a successful bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

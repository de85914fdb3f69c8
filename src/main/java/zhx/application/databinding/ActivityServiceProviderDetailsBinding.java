/*
 * Binds the activity_service_provider_details layout to typed view references, created through
 * inflate or by calling bind directly on an existing root. Inflation yields an unattached root,
 * which is added to a parent only on request. bind then resolves each required child by ID and
 * passes them all to the private constructor. The root doubles as llServiceProviderDetail and must
 * be a LinearLayout; a child missing from the tree ends binding with a NullPointerException
 * carrying that child's resource name.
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
import zhx.application.view.StarRatingView;

public final class ActivityServiceProviderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agentText;

  @NonNull
  public final Button evaluateButton;

  /**
   * Holds the root LinearLayout itself, the same object getRoot returns, not a child found by ID.
   */
  @NonNull
  public final LinearLayout llServiceProviderDetail;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final ImageView saleLevelImage;

  @NonNull
  public final TextView saleLevelText;

  @NonNull
  public final TextView sellingText;

  /**
   * Unlike llServiceProviderDetail, this LinearLayout is a child looked up under
   * service_content_layout, so it must be nested inside the tree.
   */
  @NonNull
  public final LinearLayout serviceContentLayout;

  @NonNull
  public final StarRatingView starBar;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final ImageView yearLevelImage;

  @NonNull
  public final TextView yearLevelText;

  /**
   * Private, so bind is the only way to get an instance, and every field is known to be non-null
   * when it is assigned.
   */
  private ActivityServiceProviderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agentText, @NonNull Button evaluateButton,
      @NonNull LinearLayout llServiceProviderDetail, @NonNull TextView locationText,
      @NonNull TextView phoneText, @NonNull TextView pointText, @NonNull ImageView saleLevelImage,
      @NonNull TextView saleLevelText, @NonNull TextView sellingText,
      @NonNull LinearLayout serviceContentLayout, @NonNull StarRatingView starBar,
      @NonNull TextView tvPlaceName, @NonNull ImageView yearLevelImage,
      @NonNull TextView yearLevelText) {
    this.rootView = rootView;
    this.agentText = agentText;
    this.evaluateButton = evaluateButton;
    this.llServiceProviderDetail = llServiceProviderDetail;
    this.locationText = locationText;
    this.phoneText = phoneText;
    this.pointText = pointText;
    this.saleLevelImage = saleLevelImage;
    this.saleLevelText = saleLevelText;
    this.sellingText = sellingText;
    this.serviceContentLayout = serviceContentLayout;
    this.starBar = starBar;
    this.tvPlaceName = tvPlaceName;
    this.yearLevelImage = yearLevelImage;
    this.yearLevelText = yearLevelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceProviderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the returned root has no parent and no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceProviderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's root instead of parent, which
    // bind relies on; parent is passed only so the inflater can build root's layout parameters.
    View root = inflater.inflate(R.layout.activity_service_provider_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceProviderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If any lookup below returns null, control leaves this block with id set to that lookup's ID,
    // skips the constructor call and reaches the exception below.
    missingId: {
      id = R.id.agent_text;
      TextView agentText = rootView.findViewById(id);
      if (agentText == null) {
        break missingId;
      }

      id = R.id.evaluate_button;
      Button evaluateButton = rootView.findViewById(id);
      if (evaluateButton == null) {
        break missingId;
      }

      // Cast instead of looked up: a root that is not a LinearLayout fails here with
      // ClassCastException rather than the missing-view exception.
      LinearLayout llServiceProviderDetail = (LinearLayout) rootView;

      id = R.id.location_text;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.point_text;
      TextView pointText = rootView.findViewById(id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.sale_level_image;
      ImageView saleLevelImage = rootView.findViewById(id);
      if (saleLevelImage == null) {
        break missingId;
      }

      id = R.id.sale_level_text;
      TextView saleLevelText = rootView.findViewById(id);
      if (saleLevelText == null) {
        break missingId;
      }

      id = R.id.selling_text;
      TextView sellingText = rootView.findViewById(id);
      if (sellingText == null) {
        break missingId;
      }

      id = R.id.service_content_layout;
      LinearLayout serviceContentLayout = rootView.findViewById(id);
      if (serviceContentLayout == null) {
        break missingId;
      }

      id = R.id.starBar;
      StarRatingView starBar = rootView.findViewById(id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = rootView.findViewById(id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.year_level_image;
      ImageView yearLevelImage = rootView.findViewById(id);
      if (yearLevelImage == null) {
        break missingId;
      }

      id = R.id.year_level_text;
      TextView yearLevelText = rootView.findViewById(id);
      if (yearLevelText == null) {
        break missingId;
      }

      // All thirteen children were found; rootView and llServiceProviderDetail receive the same
      // root object.
      return new ActivityServiceProviderDetailsBinding((LinearLayout) rootView, agentText,
          evaluateButton, llServiceProviderDetail, locationText, phoneText, pointText,
          saleLevelImage, saleLevelText, sellingText, serviceContentLayout, starBar, tvPlaceName,
          yearLevelImage, yearLevelText);
    }
    // getResourceName turns the stored ID into its package:type/entry name. For example, a missing
    // year_level_text gives a message ending in its id/year_level_text entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

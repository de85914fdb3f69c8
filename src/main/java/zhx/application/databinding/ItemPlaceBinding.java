package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.StarRatingView;

/** A view binding for the layout {@code item_place.xml}, auto-generated from {@code viewBinding}. */
public final class ItemPlaceBinding implements ViewBinding {
  /**
   * This root is a RelativeLayout, unlike the LinearLayout roots of the other item bindings, so
   * code that casts getRoot() has to match.
   */
  private final RelativeLayout rootView;

  /** A view field; see {@code R.id.agent_text} in the corresponding layout. */
  public final TextView agentText;

  /** A view field; see {@code R.id.evaluate_layout} in the corresponding layout. */
  public final LinearLayout evaluateLayout;

  /** A view field; see {@code R.id.evaluate_text} in the corresponding layout. */
  public final TextView evaluateText;

  /** A view field; see {@code R.id.flight_inter_text} in the corresponding layout. */
  public final TextView flightInterText;

  /** A view field; see {@code R.id.flight_international_text} in the corresponding layout. */
  public final TextView flightInternationalText;

  /** A view field; see {@code R.id.hour_24_text} in the corresponding layout. */
  public final TextView hour24Text;

  /** A view field; see {@code R.id.location_text} in the corresponding layout. */
  public final TextView locationText;

  /** A view field; see {@code R.id.phone_text} in the corresponding layout. */
  public final TextView phoneText;

  /** A view field; see {@code R.id.point_layout} in the corresponding layout. */
  public final LinearLayout pointLayout;

  /** A view field; see {@code R.id.point_text} in the corresponding layout. */
  public final TextView pointText;

  /** A view field; see {@code R.id.selling_text} in the corresponding layout. */
  public final TextView sellingText;

  /** A view field; see {@code R.id.service_info_layout} in the corresponding layout. */
  public final RelativeLayout serviceInfoLayout;

  /** A view field; see {@code R.id.service_layout} in the corresponding layout. */
  public final LinearLayout serviceLayout;

  /** A view field; see {@code R.id.starBar} in the corresponding layout. */
  public final StarRatingView starBar;

  /** A view field; see {@code R.id.tv_place_name} in the corresponding layout. */
  public final TextView tvPlaceName;

  /** A view field; see {@code R.id.wenhao_image} in the corresponding layout. */
  public final ImageView wenhaoImage;

  /**
   * Seventeen positional arguments, many of them TextView, so a swapped pair still compiles and
   * only shows up as the wrong view on screen; the order must match the field assignments below.
   */
  private ItemPlaceBinding(RelativeLayout rootView, TextView agentText,
      LinearLayout evaluateLayout, TextView evaluateText, TextView flightInterText,
      TextView flightInternationalText, TextView hour24Text, TextView locationText,
      TextView phoneText, LinearLayout pointLayout, TextView pointText, TextView sellingText,
      RelativeLayout serviceInfoLayout, LinearLayout serviceLayout, StarRatingView starBar,
      TextView tvPlaceName, ImageView wenhaoImage) {
    this.rootView = rootView;
    this.agentText = agentText;
    this.evaluateLayout = evaluateLayout;
    this.evaluateText = evaluateText;
    this.flightInterText = flightInterText;
    this.flightInternationalText = flightInternationalText;
    this.hour24Text = hour24Text;
    this.locationText = locationText;
    this.phoneText = phoneText;
    this.pointLayout = pointLayout;
    this.pointText = pointText;
    this.sellingText = sellingText;
    this.serviceInfoLayout = serviceInfoLayout;
    this.serviceLayout = serviceLayout;
    this.starBar = starBar;
    this.tvPlaceName = tvPlaceName;
    this.wenhaoImage = wenhaoImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Inflates a new view hierarchy without a parent. */
  public static ItemPlaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy based on the provided {@code parent}.
   * @param attachToParent Whether to add the inflated view to the provided {@code parent}.
   */
  public static ItemPlaceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.item_place, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given {@code View} to a new {@code ItemPlaceBinding}. */
  public static ItemPlaceBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Sixteen lookups run in alphabetical id order, not layout order, and stop at the first null;
    // if several views are missing, only the alphabetically first id is named, and fixing it can
    // reveal the next one.
    missingId: {
      // Each id is assigned before its lookup, so after a break id names exactly the view that was
      // not found.
      id = R.id.agent_text;
      TextView agentText = rootView.findViewById(id);
      if (agentText == null) {
        break missingId;
      }

      id = R.id.evaluate_layout;
      LinearLayout evaluateLayout = rootView.findViewById(id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.evaluate_text;
      TextView evaluateText = rootView.findViewById(id);
      if (evaluateText == null) {
        break missingId;
      }

      id = R.id.flight_inter_text;
      TextView flightInterText = rootView.findViewById(id);
      if (flightInterText == null) {
        break missingId;
      }

      id = R.id.flight_international_text;
      TextView flightInternationalText = rootView.findViewById(id);
      if (flightInternationalText == null) {
        break missingId;
      }

      id = R.id.hour_24_text;
      TextView hour24Text = rootView.findViewById(id);
      if (hour24Text == null) {
        break missingId;
      }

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

      id = R.id.point_layout;
      LinearLayout pointLayout = rootView.findViewById(id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.point_text;
      TextView pointText = rootView.findViewById(id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.selling_text;
      TextView sellingText = rootView.findViewById(id);
      if (sellingText == null) {
        break missingId;
      }

      id = R.id.service_info_layout;
      RelativeLayout serviceInfoLayout = rootView.findViewById(id);
      if (serviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.service_layout;
      LinearLayout serviceLayout = rootView.findViewById(id);
      if (serviceLayout == null) {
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

      // The last check, so a missing wenhao_image is reported only when all fifteen earlier views
      // were found.
      id = R.id.wenhao_image;
      ImageView wenhaoImage = rootView.findViewById(id);
      if (wenhaoImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // after every lookup has succeeded.
      return new ItemPlaceBinding((RelativeLayout) rootView, agentText, evaluateLayout,
          evaluateText, flightInterText, flightInternationalText, hour24Text, locationText,
          phoneText, pointLayout, pointText, sellingText, serviceInfoLayout, serviceLayout,
          starBar, tvPlaceName, wenhaoImage);
    }
    // Builds the message from the resource name of the failing id rather than its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

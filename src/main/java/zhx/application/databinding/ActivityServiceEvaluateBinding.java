/*
 * Gives typed, final references to the views of the activity_service_evaluate layout, so callers
 * need no repeated lookups or casts. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds each required child by ID and hands them all to the
 * private constructor. bind can also be called on its own with a root inflated elsewhere. The root
 * has to be a LinearLayout, and a missing child stops binding with a NullPointerException that
 * names that child's resource.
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
import zhx.application.view.RadarView;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

/**
 * Instances come only from bind, because the constructor is private, and every reference is fixed
 * once it is constructed.
 */
public final class ActivityServiceEvaluateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the same object is also published as llServiceProviderDetail.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agentText;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final ImageView compareImage;

  @NonNull
  public final TextView compareText;

  @NonNull
  public final WrapHeightGridView gridviewTag;

  @NonNull
  public final TextView levelText;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llServiceProviderDetail;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final StarRatingView mRatingBar;

  @NonNull
  public final TextView otherEvaluateText;

  @NonNull
  public final Button overButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView sellingText;

  @NonNull
  public final TextView servicePhoneText;

  @NonNull
  public final StarRatingView starBar;

  @NonNull
  public final TextView tvPlaceName;

  /**
   * Stores each reference as given, without checks; bind has already made sure none of them is
   * null.
   */
  private ActivityServiceEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agentText, @NonNull Button clearButton, @NonNull ImageView compareImage,
      @NonNull TextView compareText, @NonNull WrapHeightGridView gridviewTag,
      @NonNull TextView levelText, @NonNull LinearLayout llServiceProviderDetail,
      @NonNull TextView locationText, @NonNull StarRatingView mRatingBar,
      @NonNull TextView otherEvaluateText, @NonNull Button overButton, @NonNull TextView phoneText,
      @NonNull TextView pointText, @NonNull RadarView radarView, @NonNull ImageView rankImage,
      @NonNull TextView rankText, @NonNull TextView sellingText,
      @NonNull TextView servicePhoneText, @NonNull StarRatingView starBar,
      @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.agentText = agentText;
    this.clearButton = clearButton;
    this.compareImage = compareImage;
    this.compareText = compareText;
    this.gridviewTag = gridviewTag;
    this.levelText = levelText;
    this.llServiceProviderDetail = llServiceProviderDetail;
    this.locationText = locationText;
    this.mRatingBar = mRatingBar;
    this.otherEvaluateText = otherEvaluateText;
    this.overButton = overButton;
    this.phoneText = phoneText;
    this.pointText = pointText;
    this.radarView = radarView;
    this.rankImage = rankImage;
    this.rankText = rankText;
    this.sellingText = sellingText;
    this.servicePhoneText = servicePhoneText;
    this.starBar = starBar;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. Passing parent still lets
    // LayoutInflater build layout parameters for root from it. Not attaching makes the inflater
    // return the layout's own root instead of parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.activity_service_evaluate, parent, false);
    // With attachToParent true, a null parent fails at addView with a NullPointerException, so
    // that combination needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so when a check breaks out of this block, id still
    // names the view that was not found. The lookups run in a fixed order, and only the first
    // missing view is reported.
    missingId: {
      id = R.id.agent_text;
      // findViewById also matches rootView itself and searches all of its descendants. Its generic
      // result is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException instead of reaching the null check.
      TextView agentText = rootView.findViewById(id);
      if (agentText == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.compare_image;
      ImageView compareImage = rootView.findViewById(id);
      if (compareImage == null) {
        break missingId;
      }

      id = R.id.compare_text;
      TextView compareText = rootView.findViewById(id);
      if (compareText == null) {
        break missingId;
      }

      id = R.id.gridview_tag;
      WrapHeightGridView gridviewTag = rootView.findViewById(id);
      if (gridviewTag == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a LinearLayout throws
      // ClassCastException here, after the six earlier lookups have succeeded.
      LinearLayout llServiceProviderDetail = (LinearLayout) rootView;

      id = R.id.location_text;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.mRatingBar;
      StarRatingView mRatingBar = rootView.findViewById(id);
      if (mRatingBar == null) {
        break missingId;
      }

      id = R.id.other_evaluate_text;
      TextView otherEvaluateText = rootView.findViewById(id);
      if (otherEvaluateText == null) {
        break missingId;
      }

      id = R.id.over_button;
      Button overButton = rootView.findViewById(id);
      if (overButton == null) {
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

      id = R.id.radarView;
      RadarView radarView = rootView.findViewById(id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.rank_image;
      ImageView rankImage = rootView.findViewById(id);
      if (rankImage == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.selling_text;
      TextView sellingText = rootView.findViewById(id);
      if (sellingText == null) {
        break missingId;
      }

      id = R.id.service_phone_text;
      TextView servicePhoneText = rootView.findViewById(id);
      if (servicePhoneText == null) {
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

      // Reached only when all nineteen lookups found a view; the root is cast again for the
      // private rootView field.
      return new ActivityServiceEvaluateBinding((LinearLayout) rootView, agentText, clearButton,
          compareImage, compareText, gridviewTag, levelText, llServiceProviderDetail, locationText,
          mRatingBar, otherEvaluateText, overButton, phoneText, pointText, radarView, rankImage,
          rankText, sellingText, servicePhoneText, starBar, tvPlaceName);
    }
    // Runs only after a break and turns the numeric ID into its resource name. For example, with
    // clear_button absent, id still equals R.id.clear_button and the message ends with that
    // entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

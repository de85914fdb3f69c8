/*
 * Binds the item_my_evaluate layout and exposes nine child views, among them a tag grid of type
 * WrapHeightGridView and a StarRatingView, as typed fields. Each inflate overload ends in bind,
 * which finds the views in a fixed order, breaks at the first missing one, and otherwise casts the
 * root to LinearLayout and calls the private constructor. A caller therefore holds either a
 * complete holder or a NullPointerException naming the first absent view.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

public final class ItemMyEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agentText;

  @NonNull
  public final TextView eveluateAgainText;

  @NonNull
  public final TextView eveluateCountText;

  @NonNull
  public final WrapHeightGridView gridviewTag;

  @NonNull
  public final TextView sellingText;

  @NonNull
  public final StarRatingView starBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView userNameText;

  /**
   * Private; bind is its only caller, and bind passes views in the same order in which it looks
   * them up.
   */
  private ItemMyEvaluateBinding(@NonNull LinearLayout rootView, @NonNull TextView agentText,
      @NonNull TextView eveluateAgainText, @NonNull TextView eveluateCountText,
      @NonNull WrapHeightGridView gridviewTag, @NonNull TextView sellingText,
      @NonNull StarRatingView starBar, @NonNull TextView timeText, @NonNull TextView tvPlaceName,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.agentText = agentText;
    this.eveluateAgainText = eveluateAgainText;
    this.eveluateCountText = eveluateCountText;
    this.gridviewTag = gridviewTag;
    this.sellingText = sellingText;
    this.starBar = starBar;
    this.timeText = timeText;
    this.tvPlaceName = tvPlaceName;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while attaching is left to addView; asking to attach
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_my_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agent_text;
      TextView agentText = rootView.findViewById(id);
      if (agentText == null) {
        break missingId;
      }

      id = R.id.eveluate_again_text;
      TextView eveluateAgainText = rootView.findViewById(id);
      if (eveluateAgainText == null) {
        break missingId;
      }

      id = R.id.eveluate_count_text;
      TextView eveluateCountText = rootView.findViewById(id);
      if (eveluateCountText == null) {
        break missingId;
      }

      id = R.id.gridview_tag;
      // gridview_tag must be a WrapHeightGridView; a plain view under this id throws
      // ClassCastException on assignment instead of reaching the missing-view path.
      WrapHeightGridView gridviewTag = rootView.findViewById(id);
      if (gridviewTag == null) {
        break missingId;
      }

      id = R.id.selling_text;
      TextView sellingText = rootView.findViewById(id);
      if (sellingText == null) {
        break missingId;
      }

      id = R.id.starBar;
      // starBar is the only camel-case id looked up here, and it must resolve to a StarRatingView
      // for the same reason.
      StarRatingView starBar = rootView.findViewById(id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = rootView.findViewById(id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // Only reached when all nine lookups are non-null, which is what backs the @NonNull
      // annotations on the public fields.
      return new ItemMyEvaluateBinding((LinearLayout) rootView, agentText, eveluateAgainText,
          eveluateCountText, gridviewTag, sellingText, starBar, timeText, tvPlaceName,
          userNameText);
    }
    // Example: if only time_text and user_name_text are absent, the first six lookups succeed, the
    // break comes at time_text, and the message reports time_text and not user_name_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

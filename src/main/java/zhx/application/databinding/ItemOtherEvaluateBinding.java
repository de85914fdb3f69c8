package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

/** A view binding for the layout {@code item_other_evaluate.xml}, auto-generated from {@code viewBinding}. */
public final class ItemOtherEvaluateBinding implements ViewBinding {
  /**
   * Root of the inflated item and the view that every lookup in bind searches from, so each bound
   * field is this view or one of its descendants.
   */
  private final LinearLayout rootView;

  /** A view field; see {@code R.id.gridview_tag} in the corresponding layout. */
  public final WrapHeightGridView gridviewTag;

  /** A view field; see {@code R.id.starBar} in the corresponding layout. */
  public final StarRatingView starBar;

  /** A view field; see {@code R.id.time_text} in the corresponding layout. */
  public final TextView timeText;

  /** A view field; see {@code R.id.user_name_text} in the corresponding layout. */
  public final TextView userNameText;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so all four view fields
   * are non-null once it returns.
   */
  private ItemOtherEvaluateBinding(LinearLayout rootView, WrapHeightGridView gridviewTag,
      StarRatingView starBar, TextView timeText, TextView userNameText) {
    this.rootView = rootView;
    this.gridviewTag = gridviewTag;
    this.starBar = starBar;
    this.timeText = timeText;
    this.userNameText = userNameText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates a new view hierarchy without a parent. */
  public static ItemOtherEvaluateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy based on the provided {@code parent}.
   * @param attachToParent Whether to add the inflated view to the provided {@code parent}.
   */
  public static ItemOtherEvaluateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is never attached here, so the layout root itself is returned rather than the
    // parent; parent only supplies the layout params the root is measured with.
    View root = inflater.inflate(R.layout.item_other_evaluate, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given {@code View} to a new {@code ItemOtherEvaluateBinding}. */
  public static ItemOtherEvaluateBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this order and stop at the first null, so the exception names only the
    // earliest missing id even when several are absent.
    missingId: {
      id = R.id.gridview_tag;
      WrapHeightGridView gridviewTag = rootView.findViewById(id);
      if (gridviewTag == null) {
        break missingId;
      }

      id = R.id.starBar;
      StarRatingView starBar = rootView.findViewById(id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      return new ItemOtherEvaluateBinding((LinearLayout) rootView, gridviewTag, starBar, timeText,
          userNameText);
    }
    // id still holds the failed lookup's id because each assignment comes before its findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

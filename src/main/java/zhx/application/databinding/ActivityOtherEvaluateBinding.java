/*
 * Binds the evaluation list layout, activity_other_evaluate, to its root LinearLayout and sixteen
 * view fields. These are eleven TextViews, a ListView, two LinearLayouts, the app's StarRatingView
 * and the SwipeRefreshLayout from zhx.application.view.swiperefreshandload, not the AndroidX one.
 * mainLayout is the root itself, and the other fifteen are found by id. inflate builds the tree
 * and calls bind, which fills every field or throws naming the first missing view.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.StarRatingView;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;

public final class ActivityOtherEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agentText;

  @NonNull
  public final TextView checkeAll;

  @NonNull
  public final TextView checkeStar1;

  @NonNull
  public final TextView checkeStar2;

  @NonNull
  public final TextView checkeStar3;

  @NonNull
  public final TextView checkeStar4;

  @NonNull
  public final TextView checkeStar5;

  @NonNull
  public final TextView evaluateCountText;

  @NonNull
  public final ListView evaluateList;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView pointText;

  /**
   * Typed as the app's own SwipeRefreshLayout class; the layout must declare that class under
   * refresh_layout or bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView sellingText;

  @NonNull
  public final StarRatingView starBar;

  @NonNull
  public final TextView tvPlaceName;

  /**
   * Called only by bind; rootView and mainLayout receive the same LinearLayout.
   */
  private ActivityOtherEvaluateBinding(@NonNull LinearLayout rootView, @NonNull TextView agentText,
      @NonNull TextView checkeAll, @NonNull TextView checkeStar1, @NonNull TextView checkeStar2,
      @NonNull TextView checkeStar3, @NonNull TextView checkeStar4, @NonNull TextView checkeStar5,
      @NonNull TextView evaluateCountText, @NonNull ListView evaluateList,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout mainLayout, @NonNull TextView pointText,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView sellingText,
      @NonNull StarRatingView starBar, @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.agentText = agentText;
    this.checkeAll = checkeAll;
    this.checkeStar1 = checkeStar1;
    this.checkeStar2 = checkeStar2;
    this.checkeStar3 = checkeStar3;
    this.checkeStar4 = checkeStar4;
    this.checkeStar5 = checkeStar5;
    this.evaluateCountText = evaluateCountText;
    this.evaluateList = evaluateList;
    this.llNoData = llNoData;
    this.mainLayout = mainLayout;
    this.pointText = pointText;
    this.refreshLayout = refreshLayout;
    this.sellingText = sellingText;
    this.starBar = starBar;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching is done below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_other_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Fifteen lookups run in field order, and the first null breaks to the throw with id still on
    // that lookup. For example, with checke_star3 and point_text both absent, checke_star3 is
    // reported, since the break happens before point_text is searched.
    missingId: {
      id = R.id.agent_text;
      TextView agentText = rootView.findViewById(id);
      if (agentText == null) {
        break missingId;
      }

      id = R.id.checke_all;
      TextView checkeAll = rootView.findViewById(id);
      if (checkeAll == null) {
        break missingId;
      }

      // Each of the five star filters is a separate TextView with its own id and check, so any one
      // missing fails the whole bind.
      id = R.id.checke_star1;
      TextView checkeStar1 = rootView.findViewById(id);
      if (checkeStar1 == null) {
        break missingId;
      }

      id = R.id.checke_star2;
      TextView checkeStar2 = rootView.findViewById(id);
      if (checkeStar2 == null) {
        break missingId;
      }

      id = R.id.checke_star3;
      TextView checkeStar3 = rootView.findViewById(id);
      if (checkeStar3 == null) {
        break missingId;
      }

      id = R.id.checke_star4;
      TextView checkeStar4 = rootView.findViewById(id);
      if (checkeStar4 == null) {
        break missingId;
      }

      id = R.id.checke_star5;
      TextView checkeStar5 = rootView.findViewById(id);
      if (checkeStar5 == null) {
        break missingId;
      }

      id = R.id.evaluate_count_text;
      TextView evaluateCountText = rootView.findViewById(id);
      if (evaluateCountText == null) {
        break missingId;
      }

      id = R.id.evaluate_list;
      ListView evaluateList = rootView.findViewById(id);
      if (evaluateList == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      // mainLayout is the root cast, not a lookup, so id still holds R.id.ll_no_data here; a root
      // that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.point_text;
      TextView pointText = rootView.findViewById(id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selling_text;
      TextView sellingText = rootView.findViewById(id);
      if (sellingText == null) {
        break missingId;
      }

      // Typed lookup for the app's StarRatingView; as with every lookup, a view of the wrong class
      // throws rather than breaking to the named error.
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

      return new ActivityOtherEvaluateBinding((LinearLayout) rootView, agentText, checkeAll,
          checkeStar1, checkeStar2, checkeStar3, checkeStar4, checkeStar5, evaluateCountText,
          evaluateList, llNoData, mainLayout, pointText, refreshLayout, sellingText, starBar,
          tvPlaceName);
    }
    // Only a failed lookup reaches this point; getResourceName turns the failed id into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

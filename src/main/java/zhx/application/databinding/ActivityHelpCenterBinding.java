/*
 * Binds the activity_help_center layout to typed fields: ten ImageViews, ten LinearLayouts, a
 * TextView, and the root LinearLayout, which is exposed a second time as llHelpCenterLinkTitle.
 * Both inflate overloads build the tree and call bind. bind looks up twenty-one children by id one
 * after another and stops at the first absent one, throwing a NullPointerException that names it.
 * If all are found, it packs the views into a holder whose final fields are set once at
 * construction.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityHelpCenterBinding implements ViewBinding {
  /**
   * This is the same object as llHelpCenterLinkTitle, because bind passes the root view for both,
   * so getRoot and that field return one instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered fields and their lookups run in the order 1, 10, 2 through 9 rather than numeric
   * order. That order decides which id is reported when several views are absent.
   */
  @NonNull
  public final ImageView imMessageGo1;

  @NonNull
  public final ImageView imMessageGo10;

  @NonNull
  public final ImageView imMessageGo2;

  @NonNull
  public final ImageView imMessageGo3;

  @NonNull
  public final ImageView imMessageGo4;

  @NonNull
  public final ImageView imMessageGo5;

  @NonNull
  public final ImageView imMessageGo6;

  @NonNull
  public final ImageView imMessageGo7;

  @NonNull
  public final ImageView imMessageGo8;

  @NonNull
  public final ImageView imMessageGo9;

  @NonNull
  public final LinearLayout llHelpCenter1;

  @NonNull
  public final LinearLayout llHelpCenter10;

  @NonNull
  public final LinearLayout llHelpCenter2;

  @NonNull
  public final LinearLayout llHelpCenter3;

  @NonNull
  public final LinearLayout llHelpCenter4;

  @NonNull
  public final LinearLayout llHelpCenter5;

  @NonNull
  public final LinearLayout llHelpCenter6;

  @NonNull
  public final LinearLayout llHelpCenter7;

  @NonNull
  public final LinearLayout llHelpCenter8;

  @NonNull
  public final LinearLayout llHelpCenter9;

  /**
   * This field is not looked up by id. bind assigns the root itself here, so it can never fail the
   * missing-view check, but it requires the root to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llHelpCenterLinkTitle;

  @NonNull
  public final TextView tvPolicyInfoTitle;

  /**
   * The constructor is private so that instances come only from bind, after every required view
   * has been found. Each argument is stored unchanged.
   */
  private ActivityHelpCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imMessageGo1, @NonNull ImageView imMessageGo10,
      @NonNull ImageView imMessageGo2, @NonNull ImageView imMessageGo3,
      @NonNull ImageView imMessageGo4, @NonNull ImageView imMessageGo5,
      @NonNull ImageView imMessageGo6, @NonNull ImageView imMessageGo7,
      @NonNull ImageView imMessageGo8, @NonNull ImageView imMessageGo9,
      @NonNull LinearLayout llHelpCenter1, @NonNull LinearLayout llHelpCenter10,
      @NonNull LinearLayout llHelpCenter2, @NonNull LinearLayout llHelpCenter3,
      @NonNull LinearLayout llHelpCenter4, @NonNull LinearLayout llHelpCenter5,
      @NonNull LinearLayout llHelpCenter6, @NonNull LinearLayout llHelpCenter7,
      @NonNull LinearLayout llHelpCenter8, @NonNull LinearLayout llHelpCenter9,
      @NonNull LinearLayout llHelpCenterLinkTitle, @NonNull TextView tvPolicyInfoTitle) {
    this.rootView = rootView;
    this.imMessageGo1 = imMessageGo1;
    this.imMessageGo10 = imMessageGo10;
    this.imMessageGo2 = imMessageGo2;
    this.imMessageGo3 = imMessageGo3;
    this.imMessageGo4 = imMessageGo4;
    this.imMessageGo5 = imMessageGo5;
    this.imMessageGo6 = imMessageGo6;
    this.imMessageGo7 = imMessageGo7;
    this.imMessageGo8 = imMessageGo8;
    this.imMessageGo9 = imMessageGo9;
    this.llHelpCenter1 = llHelpCenter1;
    this.llHelpCenter10 = llHelpCenter10;
    this.llHelpCenter2 = llHelpCenter2;
    this.llHelpCenter3 = llHelpCenter3;
    this.llHelpCenter4 = llHelpCenter4;
    this.llHelpCenter5 = llHelpCenter5;
    this.llHelpCenter6 = llHelpCenter6;
    this.llHelpCenter7 = llHelpCenter7;
    this.llHelpCenter8 = llHelpCenter8;
    this.llHelpCenter9 = llHelpCenter9;
    this.llHelpCenterLinkTitle = llHelpCenterLinkTitle;
    this.tvPolicyInfoTitle = tvPolicyInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from it, while
    // attaching is done by hand afterward. With attachToParent true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order is fixed. For example, if im_message_go10 and im_message_go2 are both
      // absent, the block breaks on im_message_go10 first, so that name is the one reported.
      id = R.id.im_message_go1;
      ImageView imMessageGo1 = (ImageView) rootView.findViewById(id);
      if (imMessageGo1 == null) {
        break missingId;
      }

      id = R.id.im_message_go10;
      ImageView imMessageGo10 = (ImageView) rootView.findViewById(id);
      if (imMessageGo10 == null) {
        break missingId;
      }

      id = R.id.im_message_go2;
      ImageView imMessageGo2 = (ImageView) rootView.findViewById(id);
      if (imMessageGo2 == null) {
        break missingId;
      }

      id = R.id.im_message_go3;
      ImageView imMessageGo3 = (ImageView) rootView.findViewById(id);
      if (imMessageGo3 == null) {
        break missingId;
      }

      id = R.id.im_message_go4;
      ImageView imMessageGo4 = (ImageView) rootView.findViewById(id);
      if (imMessageGo4 == null) {
        break missingId;
      }

      id = R.id.im_message_go5;
      ImageView imMessageGo5 = (ImageView) rootView.findViewById(id);
      if (imMessageGo5 == null) {
        break missingId;
      }

      id = R.id.im_message_go6;
      ImageView imMessageGo6 = (ImageView) rootView.findViewById(id);
      if (imMessageGo6 == null) {
        break missingId;
      }

      id = R.id.im_message_go7;
      ImageView imMessageGo7 = (ImageView) rootView.findViewById(id);
      if (imMessageGo7 == null) {
        break missingId;
      }

      id = R.id.im_message_go8;
      ImageView imMessageGo8 = (ImageView) rootView.findViewById(id);
      if (imMessageGo8 == null) {
        break missingId;
      }

      id = R.id.im_message_go9;
      ImageView imMessageGo9 = (ImageView) rootView.findViewById(id);
      if (imMessageGo9 == null) {
        break missingId;
      }

      // The LinearLayout lookups follow the same 1, 10, 2 to 9 order as the images. A view that
      // has the right id but a different class fails here with ClassCastException rather than the
      // missing-view error.
      id = R.id.ll_help_center1;
      LinearLayout llHelpCenter1 = (LinearLayout) rootView.findViewById(id);
      if (llHelpCenter1 == null) {
        break missingId;
      }

      id = R.id.ll_help_center10;
      LinearLayout llHelpCenter10 = (LinearLayout) rootView.findViewById(id);
      if (llHelpCenter10 == null) {
        break missingId;
      }

      id = R.id.ll_help_center2;
      LinearLayout llHelpCenter2 = (LinearLayout) rootView.findViewById(id);
      if (llHelpCenter2 == null) {
        break missingId;
      }

      id = R.id.ll_help_center3;
      LinearLayout llHelpCenter3 = (LinearLayout) rootView.findViewById(id);
      if (llHelpCenter3 == null) {
        break missingId;
      }

      id = R.id.ll_help_center4;
      LinearLayout llHelpCenter4 = (LinearLayout) rootView.findViewById(id);
      if (llHelpCenter4 == null) {
        break missingId;
      }

      id = R.id.ll_help_center5;
      LinearLayout llHelpCenter5 = (LinearLayout) rootView.findViewById(id);
      if (llHelpCenter5 == null) {
        break missingId;
      }

      id = R.id.ll_help_center6;
      LinearLayout llHelpCenter6 = (LinearLayout) rootView.findViewById(id);
      if (llHelpCenter6 == null) {
        break missingId;
      }

      id = R.id.ll_help_center7;
      LinearLayout llHelpCenter7 = (LinearLayout) rootView.findViewById(id);
      if (llHelpCenter7 == null) {
        break missingId;
      }

      id = R.id.ll_help_center8;
      LinearLayout llHelpCenter8 = (LinearLayout) rootView.findViewById(id);
      if (llHelpCenter8 == null) {
        break missingId;
      }

      id = R.id.ll_help_center9;
      LinearLayout llHelpCenter9 = (LinearLayout) rootView.findViewById(id);
      if (llHelpCenter9 == null) {
        break missingId;
      }

      // Assigning the root does not change id, so id still holds ll_help_center9. That causes no
      // harm, since no break can happen before id is reset for tv_policy_info_title.
      LinearLayout llHelpCenterLinkTitle = (LinearLayout) rootView;

      // This is the last lookup. If tv_policy_info_title is absent, the message names it, because
      // id was updated just above.
      id = R.id.tv_policy_info_title;
      TextView tvPolicyInfoTitle = (TextView) rootView.findViewById(id);
      if (tvPolicyInfoTitle == null) {
        break missingId;
      }

      // This line is reached only when all twenty-one lookups returned non-null. The cast to
      // LinearLayout still throws ClassCastException if the root is some other view type, even
      // though every child was found.
      return new ActivityHelpCenterBinding((LinearLayout) rootView, imMessageGo1, imMessageGo10,
          imMessageGo2, imMessageGo3, imMessageGo4, imMessageGo5, imMessageGo6, imMessageGo7,
          imMessageGo8, imMessageGo9, llHelpCenter1, llHelpCenter10, llHelpCenter2, llHelpCenter3,
          llHelpCenter4, llHelpCenter5, llHelpCenter6, llHelpCenter7, llHelpCenter8, llHelpCenter9,
          llHelpCenterLinkTitle, tvPolicyInfoTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // This line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind without producing a binding, so a caller gets either every field
    // filled or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

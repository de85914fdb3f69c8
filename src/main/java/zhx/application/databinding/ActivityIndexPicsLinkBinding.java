/*
 * Gives typed access to the views of the activity_index_pics_link layout, whose root is a
 * LinearLayout. inflate inflates the layout and passes its root to bind. bind looks up four
 * children by ID and throws a NullPointerException naming the first one missing. The title
 * container is not looked up at all, because it is the root itself.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityIndexPicsLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final LinearLayout llIndexPicsLinkError;

  /**
   * Same object as rootView, since bind assigns the root to this field instead of searching by ID.
   */
  @NonNull
  public final LinearLayout llIndexPicsTitle;

  @NonNull
  public final TextView tvIndexPicsTitle;

  @NonNull
  public final WebView wvIndexPicsLink;

  private ActivityIndexPicsLinkBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull LinearLayout llIndexPicsLinkError, @NonNull LinearLayout llIndexPicsTitle,
      @NonNull TextView tvIndexPicsTitle, @NonNull WebView wvIndexPicsLink) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.llIndexPicsLinkError = llIndexPicsLinkError;
    this.llIndexPicsTitle = llIndexPicsTitle;
    this.tvIndexPicsTitle = tvIndexPicsTitle;
    this.wvIndexPicsLink = wvIndexPicsLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexPicsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexPicsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_index_pics_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexPicsLinkBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.bt_retry;
      Button btRetry = rootView.findViewById(id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.ll_index_pics_link_error;
      LinearLayout llIndexPicsLinkError = rootView.findViewById(id);
      if (llIndexPicsLinkError == null) {
        break missingId;
      }

      // No lookup and no null check: the root view itself is this container, so this step can
      // never break out. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llIndexPicsTitle = (LinearLayout) rootView;

      id = R.id.tv_index_pics_title;
      TextView tvIndexPicsTitle = rootView.findViewById(id);
      if (tvIndexPicsTitle == null) {
        break missingId;
      }

      id = R.id.wv_index_pics_link;
      WebView wvIndexPicsLink = rootView.findViewById(id);
      if (wvIndexPicsLink == null) {
        break missingId;
      }

      return new ActivityIndexPicsLinkBinding((LinearLayout) rootView, btRetry, llIndexPicsLinkError,
          llIndexPicsTitle, tvIndexPicsTitle, wvIndexPicsLink);
    }
    // id still holds the ID set just before the failing lookup, so the message names that view in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_supplier layout, a LinearLayout root with a retry button, an error container,
 * a title text and a WebView. Both inflate methods create the tree without attaching it, attach it
 * themselves if asked, and pass it to bind. bind resolves the children by id in order, stops at
 * the first absent one, and otherwise returns a binding whose fields all point into that tree. The
 * root is stored both as rootView and as llSupplierTitle.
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

public final class ActivitySupplierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final LinearLayout llSupplierError;

  @NonNull
  public final LinearLayout llSupplierTitle;

  @NonNull
  public final TextView tvSupplierTitle;

  @NonNull
  public final WebView wvSupplier;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private ActivitySupplierBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull LinearLayout llSupplierError, @NonNull LinearLayout llSupplierTitle,
      @NonNull TextView tvSupplierTitle, @NonNull WebView wvSupplier) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.llSupplierError = llSupplierError;
    this.llSupplierTitle = llSupplierTitle;
    this.tvSupplierTitle = tvSupplierTitle;
    this.wvSupplier = wvSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false give a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps attachment to the explicit addView below, so it happens once.
    View root = inflater.inflate(R.layout.activity_supplier, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Sets id first so that, if bt_retry is missing, the break carries R.id.bt_retry to the
      // error path.
      id = R.id.bt_retry;
      Button btRetry = rootView.findViewById(id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.ll_supplier_error;
      LinearLayout llSupplierError = rootView.findViewById(id);
      if (llSupplierError == null) {
        break missingId;
      }

      // The root is reused by cast rather than searched for; if it is not a LinearLayout the cast
      // throws ClassCastException.
      LinearLayout llSupplierTitle = (LinearLayout) rootView;

      id = R.id.tv_supplier_title;
      TextView tvSupplierTitle = rootView.findViewById(id);
      if (tvSupplierTitle == null) {
        break missingId;
      }

      id = R.id.wv_supplier;
      WebView wvSupplier = rootView.findViewById(id);
      if (wvSupplier == null) {
        break missingId;
      }

      return new ActivitySupplierBinding((LinearLayout) rootView, btRetry, llSupplierError,
          llSupplierTitle, tvSupplierTitle, wvSupplier);
    }
    // Resolves the failing id to its name; for an id absent from these resources getResourceName
    // throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

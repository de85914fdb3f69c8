/*
 * Binds R.layout.activity_scanner: seven views are found by id under a LinearLayout root,
 * including a SurfaceView and a ViewfinderView from zhx.application.zxing.view. Unlike the
 * bindings whose root doubles as a field, every public field here is a separate lookup. Both
 * inflate overloads end in bind. bind checks btn_back, btn_flashPic, btn_mapsPic, scanner_view,
 * title_bar, txt_title and viewfinder_content in that order, and constructs the binding only if
 * none is missing.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.zxing.view.ViewfinderView;

public final class ActivityScannerBinding implements ViewBinding {
  /**
   * Returned by getRoot. No other field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView btnFlashPic;

  @NonNull
  public final ImageView btnMapsPic;

  @NonNull
  public final SurfaceView scannerView;

  /**
   * A child RelativeLayout found by id title_bar, not the root: the root is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewfinderView viewfinderContent;

  /**
   * Private: instances exist only after bind has confirmed that all seven views are present.
   */
  private ActivityScannerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageView btnFlashPic, @NonNull ImageView btnMapsPic,
      @NonNull SurfaceView scannerView, @NonNull RelativeLayout titleBar,
      @NonNull TextView txtTitle, @NonNull ViewfinderView viewfinderContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFlashPic = btnFlashPic;
    this.btnMapsPic = btnMapsPic;
    this.scannerView = scannerView;
    this.titleBar = titleBar;
    this.txtTitle = txtTitle;
    this.viewfinderContent = viewfinderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_* attributes get no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root. Attaching is done by hand after that, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each id is assigned just before its lookup, so after a break it names the first view in this
    // order that is missing.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_flashPic;
      ImageView btnFlashPic = rootView.findViewById(id);
      if (btnFlashPic == null) {
        break missingId;
      }

      id = R.id.btn_mapsPic;
      ImageView btnMapsPic = rootView.findViewById(id);
      if (btnMapsPic == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      // Typed as SurfaceView; the assignment casts, so a view of another class with id
      // scanner_view throws a ClassCastException.
      SurfaceView scannerView = rootView.findViewById(id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewfinder_content;
      // The cast to the app's ViewfinderView happens at this assignment. A mismatched class throws
      // a ClassCastException rather than going through the missing-view path.
      ViewfinderView viewfinderContent = rootView.findViewById(id);
      if (viewfinderContent == null) {
        break missingId;
      }

      // The only place the root is cast to LinearLayout, after all seven lookups. A root of
      // another type with every view present throws a ClassCastException here.
      return new ActivityScannerBinding((LinearLayout) rootView, btnBack, btnFlashPic, btnMapsPic,
          scannerView, titleBar, txtTitle, viewfinderContent);
    }
    // Resolves the failing id into its resource name. getResourceName throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the missing view's name, and no binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

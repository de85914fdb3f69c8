/*
 * Binds the activity_airlines layout, a ListView and a title TextView under a root LinearLayout,
 * to typed final fields. inflate builds the tree and passes it to bind, which finds both children
 * by id and constructs the binding only when both exist. The root is kept twice, as rootView and
 * llAirlines.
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

public final class ActivityAirlinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same root object as rootView, filled by a cast in bind rather than a lookup.
   */
  @NonNull
  public final LinearLayout llAirlines;

  @NonNull
  public final ListView lvAirlines;

  @NonNull
  public final TextView tvSupplierTitle;

  private ActivityAirlinesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAirlines, @NonNull ListView lvAirlines,
      @NonNull TextView tvSupplierTitle) {
    this.rootView = rootView;
    this.llAirlines = llAirlines;
    this.lvAirlines = lvAirlines;
    this.tvSupplierTitle = tvSupplierTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirlinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirlinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the explicit add below is the only attachment, done once when asked
    // for.
    View root = inflater.inflate(R.layout.activity_airlines, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirlinesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Two lookups follow in order; if lv_airlines is missing, the break fires with its id before
    // tv_supplier_title is searched.
    missingId: {
      LinearLayout llAirlines = (LinearLayout) rootView;

      id = R.id.lv_airlines;
      ListView lvAirlines = rootView.findViewById(id);
      if (lvAirlines == null) {
        break missingId;
      }

      id = R.id.tv_supplier_title;
      TextView tvSupplierTitle = rootView.findViewById(id);
      if (tvSupplierTitle == null) {
        break missingId;
      }

      // Reached only when both children are found; the root is cast again, so rootView and
      // llAirlines are the same view.
      return new ActivityAirlinesBinding((LinearLayout) rootView, llAirlines, lvAirlines,
          tvSupplierTitle);
    }
    // The id left by the failing lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

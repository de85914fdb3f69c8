/*
 * Binds the activity_additional_service layout to typed final fields: a TitleBar, a TableRow and a
 * TextView, plus the root LinearLayout. inflate builds the tree and calls bind, which finds the
 * three children by id and creates the binding only when all exist. The root is stored both as
 * rootView and as llAdditionalService.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class ActivityAdditionalServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout llAdditionalService;

  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TableRow trUpgrade;

  @NonNull
  public final TextView txtvSupplierTitle;

  private ActivityAdditionalServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdditionalService, @NonNull TitleBar rlTitle,
      @NonNull TableRow trUpgrade, @NonNull TextView txtvSupplierTitle) {
    this.rootView = rootView;
    this.llAdditionalService = llAdditionalService;
    this.rlTitle = rlTitle;
    this.trUpgrade = trUpgrade;
    this.txtvSupplierTitle = txtvSupplierTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdditionalServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdditionalServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a given parent shape the layout params while leaving the
    // add to the check below.
    View root = inflater.inflate(R.layout.activity_additional_service, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdditionalServiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Three lookups are checked in turn; if tr_upgrade is missing, for example, id equals
    // R.id.tr_upgrade at the break and the message names that view.
    missingId: {
      // Not a lookup, so id is not set here; a root of another type throws ClassCastException
      // before any child is checked.
      LinearLayout llAdditionalService = (LinearLayout) rootView;

      id = R.id.rl_title;
      TitleBar rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tr_upgrade;
      TableRow trUpgrade = rootView.findViewById(id);
      if (trUpgrade == null) {
        break missingId;
      }

      id = R.id.txtv_supplier_title;
      TextView txtvSupplierTitle = rootView.findViewById(id);
      if (txtvSupplierTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, with the root cast again to fill rootView.
      return new ActivityAdditionalServiceBinding((LinearLayout) rootView, llAdditionalService, rlTitle,
          trUpgrade, txtvSupplierTitle);
    }
    // Runs only after a break, turning the stored id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

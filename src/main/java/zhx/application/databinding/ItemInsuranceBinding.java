/*
 * Holds typed references to the views of the item_insurance layout: a LinearLayout root with three
 * TextViews, two ImageViews and a nested LinearLayout. inflate builds the layout and passes its
 * root to bind. bind looks up the six children in a fixed order and returns a binding only if all
 * are present; otherwise it throws NullPointerException with the name of the first missing ID. The
 * fields are final, so a binding stays tied to the one row it was created for.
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

public final class ItemInsuranceBinding implements ViewBinding {
  /**
   * The LinearLayout that bind receives and casts; a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView premium;

  @NonNull
  public final TextView prodctName;

  @NonNull
  public final TextView productDesc;

  @NonNull
  public final ImageView radiobtn;

  /**
   * radioinsurance is a LinearLayout inside the row, separate from the root; it must exist under
   * the root or bind throws.
   */
  @NonNull
  public final LinearLayout radioinsurance;

  @NonNull
  public final ImageView wfFlag;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private ItemInsuranceBinding(@NonNull LinearLayout rootView, @NonNull TextView premium,
      @NonNull TextView prodctName, @NonNull TextView productDesc, @NonNull ImageView radiobtn,
      @NonNull LinearLayout radioinsurance, @NonNull ImageView wfFlag) {
    this.rootView = rootView;
    this.premium = premium;
    this.prodctName = prodctName;
    this.productDesc = productDesc;
    this.radiobtn = radiobtn;
    this.radioinsurance = radioinsurance;
    this.wfFlag = wfFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this block, skipping the return, with id set to the missing ID.
    missingId: {
      // The lookup order decides which ID is reported when several are missing: premium first,
      // wf_flag last.
      id = R.id.premium;
      TextView premium = (TextView) rootView.findViewById(id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.prodctName;
      TextView prodctName = (TextView) rootView.findViewById(id);
      if (prodctName == null) {
        break missingId;
      }

      id = R.id.productDesc;
      TextView productDesc = (TextView) rootView.findViewById(id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.radiobtn;
      ImageView radiobtn = (ImageView) rootView.findViewById(id);
      if (radiobtn == null) {
        break missingId;
      }

      id = R.id.radioinsurance;
      LinearLayout radioinsurance = (LinearLayout) rootView.findViewById(id);
      if (radioinsurance == null) {
        break missingId;
      }

      id = R.id.wf_flag;
      ImageView wfFlag = (ImageView) rootView.findViewById(id);
      if (wfFlag == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ItemInsuranceBinding((LinearLayout) rootView, premium, prodctName, productDesc,
          radiobtn, radioinsurance, wfFlag);
    }
    // The numeric ID becomes its resource name, for example one ending in id/wf_flag, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the include_insurance layout, whose root is a LinearLayout, to eight typed child views
 * found by ID. The inflate overloads create the tree and pass it to bind. bind builds the binding
 * only when every child is found, and otherwise throws a NullPointerException naming the missing
 * ID. Callers then reach the scroll container, description, lists, radio group and images through
 * final fields that do not change after construction.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class IncludeInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final TextView insuranceDesc;

  @NonNull
  public final LinearLayout insuranceList;

  @NonNull
  public final RadioGroup insuranceRadio;

  @NonNull
  public final ImageView insuranceTip;

  @NonNull
  public final ImageView noneInsurance;

  @NonNull
  public final LinearLayout noneInsuranceLay;

  @NonNull
  public final LinearLayout redImageList;

  private IncludeInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull TextView insuranceDesc,
      @NonNull LinearLayout insuranceList, @NonNull RadioGroup insuranceRadio,
      @NonNull ImageView insuranceTip, @NonNull ImageView noneInsurance,
      @NonNull LinearLayout noneInsuranceLay, @NonNull LinearLayout redImageList) {
    this.rootView = rootView;
    this.horizontalScroll = horizontalScroll;
    this.insuranceDesc = insuranceDesc;
    this.insuranceList = insuranceList;
    this.insuranceRadio = insuranceRadio;
    this.insuranceTip = insuranceTip;
    this.noneInsurance = noneInsurance;
    this.noneInsuranceLay = noneInsuranceLay;
    this.redImageList = redImageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, when given, only supplies layout params, so the attach
    // step below and bind see the same standalone root.
    View root = inflater.inflate(R.layout.include_insurance, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInsuranceBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup last attempted, so after a break it names exactly the
    // view that was not found.
    int id;
    // Every failed lookup leaves the labelled block and skips the return, landing on the error
    // path. Lookups run in field order and stop at the first miss, so only one ID is ever
    // reported. Example: if horizontalScroll and insurance_desc resolve but insurance_list does
    // not, id equals R.id.insurance_list at the break.
    missingId: {
      id = R.id.horizontalScroll;
      HorizontalScrollView horizontalScroll = rootView.findViewById(id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.insurance_desc;
      TextView insuranceDesc = rootView.findViewById(id);
      if (insuranceDesc == null) {
        break missingId;
      }

      id = R.id.insurance_list;
      LinearLayout insuranceList = rootView.findViewById(id);
      if (insuranceList == null) {
        break missingId;
      }

      id = R.id.insurance_radio;
      RadioGroup insuranceRadio = rootView.findViewById(id);
      if (insuranceRadio == null) {
        break missingId;
      }

      id = R.id.insurance_tip;
      ImageView insuranceTip = rootView.findViewById(id);
      if (insuranceTip == null) {
        break missingId;
      }

      id = R.id.none_insurance;
      ImageView noneInsurance = rootView.findViewById(id);
      if (noneInsurance == null) {
        break missingId;
      }

      id = R.id.none_insurance_lay;
      LinearLayout noneInsuranceLay = rootView.findViewById(id);
      if (noneInsuranceLay == null) {
        break missingId;
      }

      id = R.id.redImage_list;
      LinearLayout redImageList = rootView.findViewById(id);
      if (redImageList == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the root cast throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new IncludeInsuranceBinding((LinearLayout) rootView, horizontalScroll, insuranceDesc,
          insuranceList, insuranceRadio, insuranceTip, noneInsurance, noneInsuranceLay,
          redImageList);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

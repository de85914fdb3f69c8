/*
 * Binds the views of the pop_selected_travelffp layout, including an EasyPickerView, to typed
 * fields through the same inflate-then-bind path as the other holders. bind checks each required
 * id in order and throws a NullPointerException naming the first one it cannot find. The
 * LinearLayout root doubles as llPopuwindow.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;
import zhx.application.view.EasyPickerView;

public final class PopSelectedTravelffpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout llPopuwindow;

  @NonNull
  public final EasyPickerView pickerView;

  @NonNull
  public final TextView txtvCancel;

  @NonNull
  public final TextView txtvComplete;

  private PopSelectedTravelffpBinding(@NonNull LinearLayout rootView, @NonNull View bgView,
      @NonNull LinearLayout llPopuwindow, @NonNull EasyPickerView pickerView,
      @NonNull TextView txtvCancel, @NonNull TextView txtvComplete) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.llPopuwindow = llPopuwindow;
    this.pickerView = pickerView;
    this.txtvCancel = txtvCancel;
    this.txtvComplete = txtvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectedTravelffpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectedTravelffpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies LayoutParams, and it must be
    // non-null if attachToParent is true because the next lines call addView on it.
    View root = inflater.inflate(R.layout.pop_selected_travelffp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectedTravelffpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      // Taken from the root by a cast, not a lookup, so it needs no null check; a root of another
      // class throws ClassCastException here.
      LinearLayout llPopuwindow = (LinearLayout) rootView;

      id = R.id.picker_view;
      // The cast requires the view under picker_view to be an EasyPickerView or a subclass; any
      // other class throws ClassCastException instead of the missing-view message.
      EasyPickerView pickerView = (EasyPickerView) rootView.findViewById(id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.txtv_cancel;
      TextView txtvCancel = (TextView) rootView.findViewById(id);
      if (txtvCancel == null) {
        break missingId;
      }

      id = R.id.txtv_complete;
      TextView txtvComplete = (TextView) rootView.findViewById(id);
      if (txtvComplete == null) {
        break missingId;
      }

      return new PopSelectedTravelffpBinding((LinearLayout) rootView, bgView, llPopuwindow,
          pickerView, txtvCancel, txtvComplete);
    }
    // Reached only by a break; id names the lookup that failed, so with txtv_cancel missing, the
    // message ends with the resource name of R.id.txtv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

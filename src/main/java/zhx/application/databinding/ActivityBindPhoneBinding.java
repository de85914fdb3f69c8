/*
 * Holds typed references to the views of the activity_bind_phone layout: a Button, a TextView and
 * the root LinearLayout. inflate inflates the layout and hands the view to bind, which resolves
 * each child once by id and throws NullPointerException naming the first id it cannot find.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBindPhone;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final TextView tvBindMsg;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btBindPhone,
      @NonNull LinearLayout llBindPhone, @NonNull TextView tvBindMsg) {
    this.rootView = rootView;
    this.btBindPhone = btBindPhone;
    this.llBindPhone = llBindPhone;
    this.tvBindMsg = tvBindMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and only when asked, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_bind_phone;
      Button btBindPhone = rootView.findViewById(R.id.bt_bind_phone);
      if (btBindPhone == null) {
        break missingId;
      }

      // llBindPhone is the root itself, not a looked-up child; the cast throws ClassCastException
      // if the root is not a LinearLayout, and it runs only after btBindPhone was found.
      LinearLayout llBindPhone = (LinearLayout) rootView;

      id = R.id.tv_bind_msg;
      TextView tvBindMsg = rootView.findViewById(R.id.tv_bind_msg);
      if (tvBindMsg == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((LinearLayout) rootView, btBindPhone, llBindPhone,
          tvBindMsg);
    }
    // id is the last id tried, so with the button found but tv_bind_msg absent, the message names
    // tv_bind_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

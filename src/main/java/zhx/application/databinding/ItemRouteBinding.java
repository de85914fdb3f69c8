/*
 * Gives typed access to the views of the item_route layout. The inflate overloads build the view
 * tree and pass its root to bind, which finds the two required TextViews and keeps them, with the
 * root, in final fields. Every path to an instance runs through bind, so a layout missing either
 * id fails when the binding is made, not when a field is first read.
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

public final class ItemRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtvAirplaneModel;

  private ItemRouteBinding(@NonNull LinearLayout rootView, @NonNull TextView textView2,
      @NonNull TextView txtvAirplaneModel) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.txtvAirplaneModel = txtvAirplaneModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater size the root with the parent's
    // layout params without adding it. The add happens only when asked, and attachToParent true
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each lookup, so on a break it holds the first id not found. If
    // textView2 exists but txtv_airplane_model does not, the message ends with the resource name
    // of txtv_airplane_model.
    missingId: {
      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtv_airplane_model;
      TextView txtvAirplaneModel = (TextView) rootView.findViewById(id);
      if (txtvAirplaneModel == null) {
        break missingId;
      }

      return new ItemRouteBinding((LinearLayout) rootView, textView2, txtvAirplaneModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

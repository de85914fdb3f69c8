/*
 * Connects DialogGestureUpdateFragment to its layout. It fills the title, gesture view and
 * login-link fields from the root view and routes clicks on the login link to the fragment's
 * onClick. unbind nulls these fields and detaches the click listener.
 */
package zhx.application.dialogfragment.safe.gesture;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.gesture.GestureLockViewGroup;

public class DialogGestureUpdateFragment_ViewBinding implements Unbinder {
  private DialogGestureUpdateFragment target;

  private View view7f0906e5;

  public DialogGestureUpdateFragment_ViewBinding(final DialogGestureUpdateFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_gesture_title = Utils.findRequiredViewAsType(source, R.id.tv_gesture_title, "field 'tv_gesture_title'", TextView.class);
    target.gesture_view = Utils.findRequiredViewAsType(source, R.id.gesture_view, "field 'gesture_view'", GestureLockViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_valid_login, "field 'tv_valid_login' and method 'onClick'");
    target.tv_valid_login = Utils.castView(view, R.id.tv_valid_login, "field 'tv_valid_login'", TextView.class);
    view7f0906e5 = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogGestureUpdateFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_gesture_title = null;
    target.gesture_view = null;
    target.tv_valid_login = null;

    // Removing the listener keeps the view from holding the fragment after unbinding.
    view7f0906e5.setOnClickListener(null);
    view7f0906e5 = null;
  }
}

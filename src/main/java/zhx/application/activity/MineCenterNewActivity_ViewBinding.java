/*
 * Connects the views of the activity's layout to the activity's fields and click handling, and
 * undoes that connection later. The constructor looks up each required view by id under a root
 * view. Where the activity has a matching field, it casts the view and stores it there. Every
 * clickable view gets a debouncing listener that forwards to the activity's single onClick, and
 * the binding keeps its own reference to each of those views. unbind clears the activity's fields,
 * detaches every listener and drops those references; it may run only once per binding.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;

/**
 * Holds the activity plus fifteen clickable views so that unbind can reach each listener after the
 * activity's own fields are gone.
 */
public class MineCenterNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private MineCenterNewActivity target;

  /**
   * The binding's own copies of each clickable view. The last three have no activity field, so
   * these are their only references, and unbind needs them to remove the listeners.
   */
  private View messageClickView;
  private View personInfoClickView;
  private View orderInfoClickView;
  private View myEvalClickView;
  private View upsetClickView;
  private View supplierClickView;
  private View personClickView;
  private View linkmanClickView;
  private View addressClickView;
  private View aboutClickView;
  private View exitClickView;
  private View safeLayoutClickView;
  private View orderToPayView;
  private View orderProcessingView;
  private View orderNoFlyView;

  /**
   * Uses the window's decor view as the search root, so every id below must already be present in
   * the window's content when this runs.
   */
  public MineCenterNewActivity_ViewBinding(MineCenterNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView fails with an exception naming the quoted field or method when the id is
   * absent, and castView fails when the view is of a different type. A layout missing any of these
   * ids stops binding partway through.
   */
  public MineCenterNewActivity_ViewBinding(final MineCenterNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_message_new, "field 'imMessage' and method 'onClick'");
    target.imMessage = Utils.castView(view, R.id.tv_message_new, "field 'imMessage'", ImageView.class);
    messageClickView = view;
    // Every click on these views goes to the same target.onClick, so the activity must tell them
    // apart by view id. The debouncing base class drops a click that arrives right after another
    // debounced click, until that earlier click has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a field, with no listener, so unbind nulls it and has nothing to detach.
    target.tvPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tvPhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_person_info, "field 'lyPersonInfo' and method 'onClick'");
    target.lyPersonInfo = Utils.castView(view, R.id.mine_person_info, "field 'lyPersonInfo'", LinearLayout.class);
    personInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_info, "field 'lyOrderInfo' and method 'onClick'");
    target.lyOrderInfo = Utils.castView(view, R.id.mine_order_info, "field 'lyOrderInfo'", LinearLayout.class);
    orderInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_eval, "field 'lyMyEval' and method 'onClick'");
    target.lyMyEval = Utils.castView(view, R.id.mine_my_eval, "field 'lyMyEval'", LinearLayout.class);
    myEvalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_upset, "field 'lyUpset' and method 'onClick'");
    target.lyUpset = Utils.castView(view, R.id.mine_upset, "field 'lyUpset'", LinearLayout.class);
    upsetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_supplier, "field 'lySupplier' and method 'onClick'");
    target.lySupplier = Utils.castView(view, R.id.mine_supplier, "field 'lySupplier'", LinearLayout.class);
    supplierClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_person, "field 'lyPerson' and method 'onClick'");
    target.lyPerson = Utils.castView(view, R.id.mine_person, "field 'lyPerson'", LinearLayout.class);
    personClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linkman, "field 'lyLinkman' and method 'onClick'");
    target.lyLinkman = Utils.castView(view, R.id.mine_linkman, "field 'lyLinkman'", LinearLayout.class);
    linkmanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_address, "field 'lyAddress' and method 'onClick'");
    target.lyAddress = Utils.castView(view, R.id.mine_address, "field 'lyAddress'", LinearLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "field 'lyAbout' and method 'onClick'");
    target.lyAbout = Utils.castView(view, R.id.mine_about, "field 'lyAbout'", LinearLayout.class);
    aboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_exit, "field 'lyExit' and method 'onClick'");
    target.lyExit = Utils.castView(view, R.id.mine_exit, "field 'lyExit'", LinearLayout.class);
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_safe_layout, "field 'll_safe_layout' and method 'onClick'");
    target.ll_safe_layout = Utils.castView(view, R.id.ll_safe_layout, "field 'll_safe_layout'", LinearLayout.class);
    safeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three order layouts are wired only for clicks; the activity gets no field for them,
    // which is why the lookup description names just the method.
    view = Utils.findRequiredView(source, R.id.order_to_pay_layout, "method 'onClick'");
    orderToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_processing_layout, "method 'onClick'");
    orderProcessingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_no_fly_layout, "method 'onClick'");
    orderNoFlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Does its work in two steps: first the activity's view fields, then each listener is removed
   * and the held view dropped.
   */
  @Override
  public void unbind() {
    MineCenterNewActivity target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from keeping views alive once it no longer uses
    // them.
    target.imMessage = null;
    target.tvPhoneText = null;
    target.lyPersonInfo = null;
    target.lyOrderInfo = null;
    target.lyMyEval = null;
    target.lyUpset = null;
    target.lySupplier = null;
    target.lyPerson = null;
    target.lyLinkman = null;
    target.lyAddress = null;
    target.lyAbout = null;
    target.lyExit = null;
    target.ll_safe_layout = null;

    // Each listener captured the activity, so clearing it here breaks the link from the view back
    // to the activity.
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    personInfoClickView.setOnClickListener(null);
    personInfoClickView = null;
    orderInfoClickView.setOnClickListener(null);
    orderInfoClickView = null;
    myEvalClickView.setOnClickListener(null);
    myEvalClickView = null;
    upsetClickView.setOnClickListener(null);
    upsetClickView = null;
    supplierClickView.setOnClickListener(null);
    supplierClickView = null;
    personClickView.setOnClickListener(null);
    personClickView = null;
    linkmanClickView.setOnClickListener(null);
    linkmanClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    aboutClickView.setOnClickListener(null);
    aboutClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;
    safeLayoutClickView.setOnClickListener(null);
    safeLayoutClickView = null;
    orderToPayView.setOnClickListener(null);
    orderToPayView = null;
    orderProcessingView.setOnClickListener(null);
    orderProcessingView = null;
    orderNoFlyView.setOnClickListener(null);
    orderNoFlyView = null;
  }
}

/*
 * Declares the two hooks an extra list item implements: build its own binding from an inflater and
 * parent, then fill that binding for a given holder.
 */
package zhx.application.common.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * CommonAdapter 的附加项（如列表底部的页脚），自带布局与绑定
 *
 * @param <VB> 布局的 ViewBinding
 */
public abstract class CommonHolder<VB extends ViewBinding> {

    protected abstract VB getViewBinding(LayoutInflater layoutInflater, ViewGroup parent);

    protected abstract void convert(RecyclerHolder holder, VB viewBinding);
}

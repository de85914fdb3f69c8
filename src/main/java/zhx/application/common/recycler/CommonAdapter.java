/*
 * Keeps its own list of items and shows each one through a ViewBinding row, with one optional
 * footer row after the last item. getItemViewType decides from the position whether a row is an
 * item or the footer. Item rows are built and bound by the subclass's getViewBinding and convert,
 * and the footer row by the footer holder's own methods. Clicks on item rows look up the position
 * at click time and report the current item to the listener.
 */
package zhx.application.common.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于 ViewBinding 的 RecyclerView 适配器：子类提供条目布局与数据绑定，可加一个页脚
 *
 * @param <T>  条目数据类型
 * @param <VB> 条目布局的 ViewBinding
 */
public abstract class CommonAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<RecyclerHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Filled by copying in setDatas, so later changes to the caller's list are not seen until
     * setDatas runs again.
     */
    private final List<T> datas = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;
    private CommonHolder<? extends ViewBinding> footerHolder;

    protected abstract VB getViewBinding(LayoutInflater inflater, ViewGroup parent);

    protected abstract void convert(RecyclerHolder holder, VB viewBinding, T item, int position);

    /**
     * 替换全部数据并刷新
     */
    public void setDatas(List<T> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        // A full refresh. No per-item change events are sent.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 设置列表底部的页脚
     */
    public void setFooterHolder(CommonHolder<? extends ViewBinding> footerHolder) {
        this.footerHolder = footerHolder;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index datas.size(), so with 3 items it is position 3. Without a
        // footer, every position is an item.
        return footerHolder != null && position == datas.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return datas.size() + (footerHolder != null ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            // The footer holder supplies its own binding, so it needs no layout from the subclass.
            return RecyclerHolder.create(footerHolder.getViewBinding(inflater, parent));
        }
        return RecyclerHolder.create(getViewBinding(inflater, parent));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // The cast is unchecked. The footer's convert receives the binding that the footer
            // holder created in onCreateViewHolder.
            bindFooter((CommonHolder<ViewBinding>) footerHolder, holder);
            return;
        }
        final T item = datas.get(position);
        // Each bind sets a new listener, replacing the one left from the row's previous item.
        holder.getItemView().setOnClickListener(v -> {
            // Read at click time rather than captured from position, so a click after inserts or
            // removals without a rebind still reports the right item.
            int pos = holder.getAdapterPosition();
            // Ignores clicks on rows being removed and on anything at or beyond the footer index.
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION && pos < datas.size()) {
                onItemClickListener.onItemClick(holder, datas.get(pos), pos);
            }
        });
        // The cast holds because item rows were created from getViewBinding.
        convert(holder, (VB) holder.getViewBinding(), item, position);
    }

    private static void bindFooter(CommonHolder<ViewBinding> footer, RecyclerHolder holder) {
        footer.convert(holder, holder.getViewBinding());
    }

    /**
     * 条目点击
     */
    public interface OnItemClickListener<T> {
        void onItemClick(RecyclerHolder holder, T item, int position);
    }
}

/*
 * Generic RecyclerView adapter base. Subclasses give a layout id and a view holder factory, and
 * each holder fills itself for a position. It also offers item lookup, appending for load-more,
 * removal with change notices, and scrolling to the top through the RecyclerView it remembers
 * while attached.
 */
package com.nordelin.tjhx.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

/**
 * 基础adapter
 *
 */
public abstract class BaseAdapter<T, VH extends BaseAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> items;
    private RecyclerView recyclerView;
    private LayoutInflater layoutInflater;
    protected OnItemClickListener listener;

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder{

        protected BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Receives only the position, so the holder must look up its item itself.
         */
        protected abstract void setData(int position);
    }

    protected abstract int getResId();

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @NonNull
    protected abstract VH getViewHolder(@NonNull View view);

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later view.
        if (layoutInflater == null) layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the view itself.
        return getViewHolder(layoutInflater.inflate(getResId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept only while the adapter is attached, for use by scrollToTop.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public T getItem(int position) {
        // Returns null when items is null or the position is past the end.
        if (items != null && items.size() > position) return items.get(position);
        return null;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // Sends no change notice, so the caller must refresh the view.
        this.items = items;
    }

    /**
     * 数据添加到末尾，用于加载更多数据
     */
    public void append(List<T> items) {
        // Adds to the list given to setItems, so that list must be mutable. Nothing happens if no
        // list is set yet or the new list is null or empty. For example, 3 existing items plus 2
        // new ones notify an insert of 2 at position 3.
        if (this.items != null && items != null && items.size() > 0) {
            int startSize = this.items.size();
            this.items.addAll(items);
            this.notifyItemRangeInserted(startSize, items.size());
        }
    }

    public void scrollToTop() {
        if (recyclerView != null && items != null && items.size() != 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Layout managers of any other type are left where they are.
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
            }
        }
    }

    public void removeItem(int position) {
        if (items != null && position >= 0 && items.size() > position) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }
}

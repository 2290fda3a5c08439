/*
 * Fills a RecyclerView with rows from a list the subclass sets. onCreateViewHolder inflates the
 * layout the subclass names for a view type and lets the subclass build the holder.
 * onBindViewHolder passes only the position to the holder's setData, which can read its item
 * through getItem. The adapter keeps its RecyclerView while attached so that scrollToTop can reach
 * the layout manager.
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
 * BaseAdapter for lists with several row layouts: layout and holder are chosen by view type.
 */
public abstract class BaseAdapterV2<T> extends RecyclerView.Adapter<BaseAdapterV2.BaseViewHolder> {
    /**
     * setItems keeps the given list itself and sends no notification, so the caller must notify
     * the adapter.
     */
    protected List<T> items;
    /**
     * Set only between attach and detach.
     */
    private RecyclerView recyclerView;
    /**
     * Created once from the first parent's context and reused.
     */
    private LayoutInflater layoutInflater;
    /**
     * Only stored here; this class never calls it.
     */
    protected OnItemClickListener listener;

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        protected BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife binds the subclass's annotated views before the subclass constructor
            // body runs.
            ButterKnife.bind(this, itemView);
        }

        public abstract void setData(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected abstract int getResId(int viewType);

    @NonNull
    protected abstract BaseViewHolder getViewHolder(@NonNull View view, int viewType);

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself.
        return getViewHolder(layoutInflater.inflate(getResId(viewType), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public T getItem(int position) {
        // No list or an out-of-range position gives null rather than an exception.
        if (items != null && position >= 0 && items.size() > position) return items.get(position);
        return null;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * Appends a loaded page; does nothing before setItems.
     */
    public void append(List<T> items) {
        if (this.items != null && items != null && items.size() > 0) {
            // Example: 20 items plus a page of 10 notify an insert of 10 rows from position 20.
            // addAll changes the list given to setItems, so that list must be modifiable.
            int startSize = this.items.size();
            this.items.addAll(items);
            this.notifyItemRangeInserted(startSize, items.size());
        }
    }

    public void scrollToTop() {
        // Does nothing while detached or with an empty list.
        if (recyclerView != null && items != null && items.size() != 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Other layout managers are left where they are. Offset 0 puts row 0's top at the
            // list's top edge.
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
            }
        }
    }
}

/*
 * Shows categories as selectable text rows and keeps the chosen ones in a set on the adapter, so
 * choices survive view recycling. setData sets each row's selected state from the set and toggles
 * membership on tap, then reports the new count to the ItemSelectListener. Callers read the choice
 * with getCheckedCats or getCheckedCatIds and preselect with addCheckedCats. addCheckedCats
 * neither refreshes rows already shown nor notifies the listener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseAdapter;
import com.nordelin.tjhx.bean.callback.CatBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommissionPlanProductsCatsAdapter extends BaseAdapter<CatBean, CommissionPlanProductsCatsAdapter.ViewHolder> {
    /**
     * Membership is the selection, so CatBean's equals and hashCode decide whether two objects
     * count as the same category.
     */
    private final Set<CatBean> checkedCats = new HashSet<>();
    private ItemSelectListener itemSelectListener;

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    @NonNull
    @Override
    protected ViewHolder getViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    public List<Long> getCheckedCatIds() {
        // Returns null, not an empty list, when nothing is checked; ids come out in the HashSet's
        // iteration order, which has no fixed ordering.
        if (checkedCats.size() > 0) {
            List<Long> tmp = new ArrayList<>();
            for (CatBean cat : checkedCats) tmp.add(cat.getCat_id());
            return tmp;
        }
        return null;
    }

    public Set<CatBean> getCheckedCats(){
        // The live set is returned, so a caller's edits change what rows show at their next bind.
        return checkedCats;
    }

    public void addCheckedCats(List<CatBean> list){
        if (list != null && list.size() > 0){
            // A null or empty list is ignored, and the set absorbs duplicates.
            checkedCats.addAll(list);
        }
    }

    @Override
    protected int getResId() {
        return R.layout.item_commission_plan_products_cats;
    }

    class ViewHolder extends BaseAdapter.BaseViewHolder {

        protected ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void setData(int position) {
            final CatBean item = getItem(position);
            ((TextView) itemView).setText(item.getCat_name());
            // Restored on every bind because a recycled view may still carry the previous row's
            // selected state.
            itemView.setSelected(checkedCats.contains(item));
            itemView.setOnClickListener(v -> {
                if (checkedCats.contains(item)) {
                    itemView.setSelected(false);
                    checkedCats.remove(item);
                } else {
                    itemView.setSelected(true);
                    checkedCats.add(item);
                }
                // Reports the size after the toggle; with 2 checked, tapping a third row reports
                // 3.
                if (itemSelectListener != null)
                    itemSelectListener.onItemSelectChanged(checkedCats.size());
            });
        }
    }

    public interface ItemSelectListener {
        void onItemSelectChanged(int size);
    }
}

/*
 * Renders one row per SKU key, each with move-up, move-down and edit controls and a nested,
 * flow-laid-out list of that key's values that starts with an add cell. Row actions go to the
 * outer listener using the holder's position at click time. The nested ValuesAdapter keeps at most
 * one selected value per key by clearing the other selected flags in that key's list, then reports
 * the new choice or a null. The outer adapter records each choice in a static map shared by all
 * instances and hands the whole map to onCheckedStateChanged. The same map is exposed through
 * getCheckedValueMap, and an entry leaves it only when its value is deselected.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.ui.activity.WxAddGoodsSkuV2Activity;
import com.nordelin.tjhx.view.FlowLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * SKU属性适配器
 */
public class SkuKeyValueAdapter extends RecyclerView.Adapter<SkuKeyValueAdapter.ViewHolder> {

    private final List<String> mKeysList;
    private final Map<String, List<WxAddGoodsSkuV2Activity.SkuValue>> mValuesMap;
    /**
     * Static, so every SkuKeyValueAdapter instance shares it and it outlives any one adapter;
     * holds at most one entry per key, mapping the key to its selected value string.
     */
    private static final Map<String, String> mCheckedValueMap = new HashMap<>();
    private final OnItemClickListener mOnItemClickListener;

    /**
     * Created on the first onCreateViewHolder from the parent's context and reused for later rows.
     */
    private LayoutInflater mLayoutInflater;

    public SkuKeyValueAdapter(@NonNull List<String> keysList,
                              @NonNull Map<String, List<WxAddGoodsSkuV2Activity.SkuValue>> valuesMap,
                              @NonNull OnItemClickListener onItemClickListener) {
        mKeysList = keysList;
        mValuesMap = valuesMap;
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        View view = mLayoutInflater.inflate(R.layout.item_sku_key_value, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvKey.setText(mKeysList.get(position));
        // Position is read when the click happens, not captured at bind time, so after rows are
        // moved the callback gets the row's current index.
        holder.tvMoveUp.setOnClickListener(v -> mOnItemClickListener.onMoveUp(holder.getLayoutPosition()));
        holder.tvMoveDown.setOnClickListener(v -> mOnItemClickListener.onMoveDown(holder.getLayoutPosition()));
        // Builds the edit label by prefixing the key name, so a key "尺码" becomes "编辑尺码".
        holder.tvEditKey.setText(String.format(Locale.CHINA, "编辑%s", mKeysList.get(position)));
        holder.tvEditKey.setOnClickListener(v -> mOnItemClickListener.onEditValues(mKeysList.get(holder.getLayoutPosition())));

        // A new callback is built on every bind and passed to the nested adapter, replacing the
        // previous one, so value events resolve keys through this binding's holder.
        initRecyclerView(holder, mKeysList.get(position), new ValuesAdapter.OnItemClickListener() {
            @Override
            public void onAddClick() {
                // 点击增加
                mOnItemClickListener.onAddValue(mKeysList.get(holder.getLayoutPosition()));
            }

            @Override
            public void onValueCheckedChanged(String key, String value) {
                //key值相同时后一次点击会覆盖前一次
                if (value == null) {
                    mCheckedValueMap.remove(key);
                } else {
                    mCheckedValueMap.put(key, value);
                }
                // Passes the live static map itself, so the listener sees later changes too.
                mOnItemClickListener.onCheckedStateChanged(mCheckedValueMap);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mKeysList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvKey;
        TextView tvMoveUp;
        TextView tvMoveDown;
        TextView tvEditKey;
        RecyclerView rvValues;
        /**
         * Cached nested adapter, so rebinding a recycled holder reuses it instead of attaching a
         * new one.
         */
        ValuesAdapter valuesAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvKey = itemView.findViewById(R.id.tv_key);
            tvMoveUp = itemView.findViewById(R.id.tv_move_up);
            tvMoveDown = itemView.findViewById(R.id.tv_move_down);
            tvEditKey = itemView.findViewById(R.id.tv_edit_key);
            rvValues = itemView.findViewById(R.id.rv_values);
        }
    }

    /**
     * 刷新Values
     */
    private void initRecyclerView(ViewHolder holder, String key, ValuesAdapter.OnItemClickListener listener) {
        // Null when the key has no entry in mValuesMap; the nested adapter then shows only its add
        // cell.
        List<WxAddGoodsSkuV2Activity.SkuValue> valuesList = mValuesMap.get(key);
        ValuesAdapter valuesAdapter;
        // The first bind of a holder creates the adapter and FlowLayoutManager once; later binds
        // only swap in the new key, values and callback.
        if (holder.valuesAdapter == null) {
            valuesAdapter = new ValuesAdapter(key, valuesList, listener);
            holder.valuesAdapter = valuesAdapter;
            holder.rvValues.setLayoutManager(new FlowLayoutManager());
            holder.rvValues.setAdapter(valuesAdapter);
        } else {
            holder.valuesAdapter.setData(key, valuesList, listener);
            holder.valuesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存Values选中状态
     */
    static class ValuesAdapter extends RecyclerView.Adapter<ValuesAdapter.ViewHolder> {
        private static final int TYPE_ADD = 1;
        private static final int TYPE_NORMAL = 0;

        /**
         * Value last reported to the listener, null after a deselect; setData does not reset it.
         */
        private String mCheckedValue = null;
        private String mKey;
        private List<WxAddGoodsSkuV2Activity.SkuValue> mValuesList;
        private OnItemClickListener mOnItemClickListener;
        private LayoutInflater mLayoutInflater;

        /**
         * @param key              Key名字
         * @param valuesList       Values列表
         * @param onItemClickListener Item点击回调
         */
        public ValuesAdapter(String key, List<WxAddGoodsSkuV2Activity.SkuValue> valuesList, OnItemClickListener onItemClickListener) {
            mKey = key;
            mValuesList = valuesList;
            mOnItemClickListener = onItemClickListener;
        }

        /**
         * @param key              Key名字
         * @param valuesList       Values列表
         * @param onItemClickListener Item点击回调
         */
        public void setData(String key, List<WxAddGoodsSkuV2Activity.SkuValue> valuesList, OnItemClickListener onItemClickListener) {
            mKey = key;
            mValuesList = valuesList;
            mOnItemClickListener = onItemClickListener;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(parent.getContext());
            }
            View view = mLayoutInflater.inflate(viewType == TYPE_ADD ? R.layout.item_sku_values_header : R.layout.item_sku_values,
                    parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            // For example, adapter position 3 reads mValuesList index 2.
            int index = position - 1;//每个Item下标与数据下标错开一个单位
            switch (viewType) {
                case TYPE_ADD:
                    holder.itemView.setOnClickListener(v -> mOnItemClickListener.onAddClick());
                    break;
                case TYPE_NORMAL:
                    // Requires the root view of item_sku_values to be a CheckedTextView, or this
                    // cast fails.
                    CheckedTextView itemView = (CheckedTextView) holder.itemView;
                    itemView.setText(mValuesList.get(index).value);
                    itemView.setChecked(mValuesList.get(index).checked);
                    itemView.setSelected(mValuesList.get(index).selected);
                    holder.itemView.setOnClickListener(v -> {
                        // Index is recomputed from the layout position at click time, again offset
                        // by the add cell.
                        int layoutPosition = holder.getLayoutPosition() - 1;
                        // Tapping the selected value deselects only it and updates the view
                        // directly; tapping another clears every flag, marks it and refreshes so
                        // the old one repaints. With A selected among A, B, C, tapping C (position
                        // 3, index 2) leaves only C selected and sets mCheckedValue to "C".
                        if (mValuesList.get(layoutPosition).selected) {
                            itemView.setSelected(false);
                            mValuesList.get(layoutPosition).selected = false;
                            mCheckedValue = null;
                        } else {
                            for (WxAddGoodsSkuV2Activity.SkuValue value : mValuesList) {
                                value.selected = false;
                            }
                            mValuesList.get(layoutPosition).selected = true;
                            mCheckedValue = mValuesList.get(layoutPosition).value;
                            notifyDataSetChanged();
                        }
                        // Reported on both paths, with null meaning this key no longer has a
                        // selection.
                        mOnItemClickListener.onValueCheckedChanged(mKey, mCheckedValue);
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // The extra 1 is the add cell, which still shows when the list is null.
            return mValuesList != null ? mValuesList.size() + 1 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_ADD : TYPE_NORMAL;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        interface OnItemClickListener {
            void onAddClick();

            /**
             * @param key   属性Key
             * @param value 当前选中的值，为null时取消选中
             */
            void onValueCheckedChanged(String key, String value);
        }
    }

    /**
     * 获取Key-Value保存的勾选数据
     */
    public static Map<String, String> getCheckedValueMap() {
        return mCheckedValueMap;
    }

    /**
     * Positions passed here are layout positions of key rows; key arguments are the row's key
     * string.
     */
    public interface OnItemClickListener {
        void onMoveUp(int position);

        void onMoveDown(int position);

        void onEditValues(String key);

        void onAddValue(String key);

        void onCheckedStateChanged(Map<String, String> checkedValueMap);
    }
}

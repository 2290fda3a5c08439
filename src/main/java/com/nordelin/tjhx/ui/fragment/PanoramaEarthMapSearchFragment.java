/*
 * Each edit of the search box starts an asynchronous input-tips query, passing the city given to
 * newInstance. Only tips that carry a map point go into mList. mList is rebuilt only inside
 * search's callback, and the inline adapter reads it by position. Tapping a row passes that Tip to
 * the listener and then dismisses the sheet. initDate relies on the bound views, because it
 * attaches the adapter and the text watcher before it seeds the box with the starting keyword.
 */
package com.nordelin.tjhx.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseBottomSheetDialogFragment;
import com.nordelin.tjhx.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全景地球 ▸ 搜地点：按输入在当前城市联想地点，选中的地点交给回调后关闭
 */
public class PanoramaEarthMapSearchFragment extends BaseBottomSheetDialogFragment<BasePresenter> {

    /**
     * Gets the picked tip on the UI thread from the row's click handler, just before the sheet
     * dismisses itself.
     */
    public interface OnTipSelectedListener {
        void onTipSelected(Tip tip);
    }

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private String mCity;
    private String mKeyword;
    private OnTipSelectedListener mListener;
    /**
     * Current suggestions, cleared and refilled in search's callback and read by the adapter by
     * position, so every change is followed by notifyDataSetChanged.
     */
    private final List<Tip> mList = new ArrayList<>();

    /**
     * Values go straight into fields. A null keyword leaves the box empty, and a null listener
     * means a tap only dismisses the sheet.
     */
    public static PanoramaEarthMapSearchFragment newInstance(String city, String keyword, OnTipSelectedListener listener) {
        PanoramaEarthMapSearchFragment fragment = new PanoramaEarthMapSearchFragment();
        fragment.mCity = city;
        fragment.mKeyword = keyword;
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_panoramaearthmapsearch;
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter: suggestions come straight from the map SDK's input-tips service.
        return null;
    }

    @Override
    public void initDate() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<TipHolder>() {
            @NonNull
            @Override
            public TipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new TipHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_search_tip, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull TipHolder holder, int position) {
                Tip tip = mList.get(position);
                holder.tvName.setText(tip.getName());
                holder.tvDistrict.setText(tip.getDistrict());
                // The handler is set again on every bind and captures this row's Tip, so a
                // recycled holder always reports the tip now shown.
                holder.itemView.setOnClickListener(v -> {
                    if (mListener != null) mListener.onTipSelected(tip);
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the programmatic setText in initDate, triggers a query;
                // trimming makes whitespace-only input count as empty.
                search(s.toString().trim());
            }
        });
        // Runs after the watcher is attached, so a starting keyword begins a search at once.
        if (mKeyword != null) etSearch.setText(mKeyword);
    }

    private void search(String keyword) {
        // Empty input skips the request and just clears the list.
        if (keyword.isEmpty()) {
            mList.clear();
            mRecyclerView.getAdapter().notifyDataSetChanged();
            return;
        }
        Inputtips inputtips = new Inputtips(getContext(), new InputtipsQuery(keyword, mCity));
        inputtips.setInputtipsListener((tips, code) -> {
            // Responses can arrive out of order, so a result is dropped unless its keyword still
            // equals the trimmed box text: typing "ab" then "abc" keeps only the "abc" answer even
            // if "ab" returns last. A failed query leaves the current list as it is.
            if (code != AMapException.CODE_AMAP_SUCCESS || !keyword.equals(etSearch.getText().toString().trim())) return;
            mList.clear();
            for (Tip tip : tips) {
                // tips without a point are bus lines and the like; they cannot be shown on the map
                if (tip.getPoint() != null) mList.add(tip);
            }
            mRecyclerView.getAdapter().notifyDataSetChanged();
        });
        // Asynchronous; the listener set above fires later with the tips and a result code.
        inputtips.requestInputtipsAsyn();
    }

    /**
     * Holds the name and district views of one suggestion row.
     */
    static class TipHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvDistrict;

        TipHolder(@NonNull View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDistrict = (TextView) itemView.findViewById(R.id.tv_district);
        }
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable throwable) {
        showMsg(throwable.getMessage());
    }
}

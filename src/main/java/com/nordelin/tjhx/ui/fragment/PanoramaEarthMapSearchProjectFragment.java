/*
 * Searches works by keyword through MapSearchPresenter and lists each result with its cover image
 * and name. A query runs only when the keyboard's search action or Enter fires, or once at start
 * if a keyword was given. Typing alone starts no query. Results arrive in mapSearchRet, which
 * replaces mList as a whole, and the adapter reads mList by position. Tapping a row passes its
 * bean to the listener and closes the sheet.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseBottomSheetDialogFragment;
import com.nordelin.tjhx.bean.callback.MapSearchBean;
import com.nordelin.tjhx.mvp.contract.MapSearchContract;
import com.nordelin.tjhx.mvp.presenter.MapSearchPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全景地球 ▸ 搜作品：按关键字搜作品，选中的作品交给回调后关闭
 */
public class PanoramaEarthMapSearchProjectFragment extends BaseBottomSheetDialogFragment<MapSearchContract.Presenter>
        implements MapSearchContract.View {

    /**
     * Gets the chosen result on the UI thread, right before the sheet closes.
     */
    public interface OnProjectSelectedListener {
        void onProjectSelected(MapSearchBean bean);
    }

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private String mKeyword;
    private OnProjectSelectedListener mListener;
    private final List<MapSearchBean> mList = new ArrayList<>();

    /**
     * A null keyword means no initial search; a null listener means a tap only dismisses.
     */
    public static PanoramaEarthMapSearchProjectFragment newInstance(String keyword, OnProjectSelectedListener listener) {
        PanoramaEarthMapSearchProjectFragment fragment = new PanoramaEarthMapSearchProjectFragment();
        fragment.mKeyword = keyword;
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_panoramaearthmapsearchproject;
    }

    @Override
    public MapSearchContract.Presenter setPresenter() {
        // The presenter reports back through mapSearchRet and getError on this view.
        return new MapSearchPresenter(this);
    }

    @Override
    public void initDate() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<ProjectHolder>() {
            @NonNull
            @Override
            public ProjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ProjectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_search_project, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ProjectHolder holder, int position) {
                // The bean is captured for the click below; loading skips the cache for the cover
                // image.
                MapSearchBean bean = mList.get(position);
                holder.tvName.setText(bean.getModelName());
                GlideUtils.loadImageViewNoCache(holder.itemView.getContext(), bean.getCoverUrl(), holder.ivCover);
                holder.itemView.setOnClickListener(v -> {
                    if (mListener != null) mListener.onProjectSelected(bean);
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
        // Handles both the IME search action and a hardware Enter key; returning true consumes the
        // event, while any other action returns false and is left to the default handling.
        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
        // setText triggers no search here because no text watcher is attached, so the starting
        // keyword is searched explicitly, untrimmed.
        if (mKeyword != null) {
            etSearch.setText(mKeyword);
            search(mKeyword);
        }
    }

    private void search(String keyword) {
        // Empty keywords and a failed network check make the call a no-op, leaving the previous
        // results on screen.
        if (keyword.isEmpty() || !ToolUtils.checkNetwork(getContext())) return;
        // Only the keyword is sent; the other two parameters are passed as null.
        presenter.mapSearch(keyword, null, null);
    }

    @Override
    public void mapSearchRet(List<MapSearchBean> data) {
        mList.clear();
        if (data != null) mList.addAll(data);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Required by the shared contract; nothing in this fragment requests tags, so the callback is
     * empty.
     */
    @Override
    public void getTagsByCategoryRet(String category, List<String> tags) {
    }

    /**
     * Holds the cover and name views of one result row.
     */
    static class ProjectHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName;

        ProjectHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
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

/*
 * Runs a market screen with two lists: main quote categories, and the sub quotes of the selected
 * category, both filled from the presenter's getMarketMainQuotes results. initFragment wires the
 * back button, both lists and the search box, then sends the first unfiltered request. A search
 * sends the same request again with a keyword. Every result comes back through
 * getMarketMainQuotesRet, which refills the shared mList and selects its first entry. Clicking a
 * main entry swaps the sub list from mList, and clicking an avatar in the sub list opens that
 * owner's homepage.
 */
package com.nordelin.tjhx.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.MarketMainQuoteBean;
import com.nordelin.tjhx.mvp.contract.DecorationMarketContract;
import com.nordelin.tjhx.mvp.presenter.DecorationMarketPresenter;
import com.nordelin.tjhx.ui.adapter.MarketMainQuotesAdapter;
import com.nordelin.tjhx.ui.adapter.MarketSubQuotesAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's view and as the click listener for both adapters, so every list
 * interaction comes back into this class.
 */
public class DecorationMarketActivity extends BaseEditActivity<DecorationMarketContract.Presenter> implements DecorationMarketContract.View,
        MarketMainQuotesAdapter.OnItemClickListener, MarketSubQuotesAdapter.OnItemClickListener{

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.rv_mains)
    RecyclerView rvMains; //主类别菜单
    @BindView(R.id.rv_subs)
    RecyclerView rvSubs; //子类别菜单
    private MarketMainQuotesAdapter mMainAdapter;
    private MarketSubQuotesAdapter mSubAdapter;
    /**
     * The main adapter is given this exact list, so it is refilled in place rather than replaced.
     * Sub-list lookups also index into it by main position.
     */
    private final List<MarketMainQuoteBean> mList = new ArrayList<>();

    @Override
    public int gerResId(){
        return R.layout.activity_decoration_market;
    }

    @Override
    public void initFragment(){
        btnBack.setOnClickListener(view -> onBackPressed());
        initRecyclerView();
        initSearch();

        // The first load is sent only when the network check passes. A null keyword asks for the
        // unfiltered list.
        if(ToolUtils.checkNetwork(this)){
            ToolUtils.showLoadingCanCancel(this);
            presenter.getMarketMainQuotes(null);
        }
    }


    @Override
    public DecorationMarketContract.Presenter setPresenter(){
        return new DecorationMarketPresenter(this);
    }

    //初始化RecyclerView
    private void initRecyclerView(){
        // The adapter shares mList, so the clear and addAll in the callback change what it shows
        // once it is notified.
        mMainAdapter = new MarketMainQuotesAdapter(mList);
        mMainAdapter.setOnItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvMains.setLayoutManager(manager);
        rvMains.setAdapter(mMainAdapter);

        mSubAdapter = new MarketSubQuotesAdapter();
        mSubAdapter.setOnItemClickListener(this);
        LinearLayoutManager subManager = new LinearLayoutManager(this);
        subManager.setOrientation(RecyclerView.VERTICAL);
        rvSubs.setLayoutManager(subManager);
        rvSubs.setAdapter(mSubAdapter);
    }

    private void initSearch(){
        btnSearchDelete.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                etSearch.setText("");
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event){
                // Only the IME search action is consumed. Returning false for other actions leaves
                // them to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    String keyword = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(DecorationMarketActivity.this);
                    DecorationMarketActivity.this.doSearch(keyword);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){

            }
            @Override
            public void afterTextChanged(Editable s){
                // The delete button is shown only while there is text.
                if(s.length() > 0){
                    btnSearchDelete.setVisibility(View.VISIBLE);
                }else{
                    // Emptying the box reloads the unfiltered list. This includes the delete
                    // button, because its setText("") also triggers this watcher.
                    btnSearchDelete.setVisibility(View.GONE);
                    doSearch(null);
                }
            }
        });
    }

    private void doSearch(String keyword){
        // Unlike the first load, no loading indicator is shown for searches.
        if(ToolUtils.checkNetwork(this)){
            presenter.getMarketMainQuotes(keyword);
        }
    }

    //**********************Callback**********************************
    @Override
    public void getMarketMainQuotesRet(List<MarketMainQuoteBean> list){
        // A null result leaves both lists showing their previous data.
        if(list != null){
            mList.clear();
            mList.addAll(list);
            // The selection is reset to 0 because the new list may be shorter than the old checked
            // position. The sub list then follows entry 0. For example, with 3 categories the subs
            // of category 0 are shown.
            mMainAdapter.setCheckedPosition(0);
            mMainAdapter.notifyDataSetChanged();

            if(list.size() > 0){
                mSubAdapter.setData(mList.get(0).getSubQuotes());
            }else{
                // An empty result also clears the sub list, so it cannot keep stale entries from
                // the previous category.
                mSubAdapter.setData(null);
            }

            mSubAdapter.notifyDataSetChanged();
        }
    }

    //**************主项目点击响应**************************************
    @Override
    public void onMainQuoteClick(int position){
        // The position indexes mList directly, so it must be a valid index from the main adapter.
        mSubAdapter.setData(mList.get(position).getSubQuotes());
        mSubAdapter.notifyDataSetChanged();
    }


    //***************子项目点击响应*************************************
    @Override
    public void onSubQuoteClick(View view, int position){
        // Rapid repeated taps are dropped before any handling.
        if(ToolUtils.isInvalidClick()) return;

        if(position >= 0){
            if(view.getId() == R.id.iv_avatar){
                // A sub item is found through two indexes: the main adapter's checked category,
                // then the tapped sub position.
                long ownerUid = mList.get(mMainAdapter.getCheckedPosition()).getSubQuotes().get(position).getOwnerUid();
                long currUid = NordelinLoginManager.getInstance().getPersonalInfo().getUid();
                // Tapping your own avatar does nothing, and only other users' homepages are
                // opened.
                if(ownerUid != currUid){
                    PersonalHomepageActivity.gotoHomepage(this, ownerUid);
                }
            }

        }
    }
}

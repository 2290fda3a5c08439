/*
 * A category picker that shows first-level categories in rvFirst and the chosen one's lower levels
 * in rvOthers. It loads the whole tree through the presenter at start; getWxCategoriesRet fills
 * mFirstList and shows the subcategories of its first entry. A tap in rvOthers builds a list of
 * Cat entries tagged with levels 1, 2 and optionally 3, plus a "/"-joined path, and returns both
 * as "cats" and "desc". The search row opens WxCategoriesSearchActivity. A result with three or
 * more cats is passed straight through. Otherwise the two lists are moved to the found first- and
 * second-level categories so the user can keep picking.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.WxCategoryGetListBean;
import com.nordelin.tjhx.bean.request.WxCategoryGetListReqData;
import com.nordelin.tjhx.mvp.contract.WxCategoriesSelectorContract;
import com.nordelin.tjhx.mvp.model.entity.wxstore.Cat;
import com.nordelin.tjhx.mvp.presenter.WxCategoriesSelectorPresenter;
import com.nordelin.tjhx.ui.adapter.WxCategoriesFirstAdapter;
import com.nordelin.tjhx.ui.adapter.WxCategoriesOthersAdapter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxCategoriesSelectorActivity extends BaseActivity<WxCategoriesSelectorContract.Presenter>
    implements WxCategoriesSelectorContract.View, WxCategoriesFirstAdapter.OnItemClickListener,
        WxCategoriesOthersAdapter.OnItemClickListener {
    /**
     * Matched in onActivityResult to recognise the reply from WxCategoriesSearchActivity.
     */
    private static final int REQUEST_CODE_SEARCH = 30;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.rv_first)
    RecyclerView rvFirst;
    @BindView(R.id.rv_others)
    RecyclerView rvOthers;

    private ArrayList<WxCategoryGetListBean> mFirstList = new ArrayList<>();
    WxCategoriesFirstAdapter mFirstAdapter;
    WxCategoriesOthersAdapter mOthersAdapter;

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(view -> onBackPressed());
        initRecyclerView();

        // With no network no request is made, and both lists stay empty.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getWxCategories(new WxCategoryGetListReqData());
        }
    }

    @Override
    public WxCategoriesSelectorContract.Presenter setPresenter() {
        return new WxCategoriesSelectorPresenter(this);
    }

    /**
     * Both the back button and the search row are routed here by the view binding.
     */
    @OnClick({R.id.btn_back, R.id.ll_search})
    public void onClick(View v) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_search:
                startActivityForResult(new Intent(this, WxCategoriesSearchActivity.class), REQUEST_CODE_SEARCH);
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        // mFirstList is the list given to the adapter here; getWxCategoriesRet later refills this
        // same list with clear and addAll rather than replacing it.
        mFirstAdapter = new WxCategoriesFirstAdapter(mFirstList);
        mFirstAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFirst.setLayoutManager(layoutManager);
        rvFirst.setAdapter(mFirstAdapter);

        mOthersAdapter = new WxCategoriesOthersAdapter();
        mOthersAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvOthers.setLayoutManager(layoutManager1);
        rvOthers.setAdapter(mOthersAdapter);
    }

    /**
     * 获取类目列表
     */
    @Override
    public void getWxCategoriesRet(List<WxCategoryGetListBean> list) {
        // An empty response clears the first-level list but leaves rvOthers showing whatever it
        // had.
        mFirstList.clear();
        mFirstList.addAll(list);
        mFirstAdapter.notifyDataSetChanged();
        if (mFirstList.size() > 0) {
            mOthersAdapter.setData(mFirstList.get(0).getSubCategories());
            mOthersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 预设类目第一列表被点击
     */
    @Override
    public void onFirstLvItemClick(int position) {
        // The tapped position selects which first-level entry's subcategories fill rvOthers.
        mOthersAdapter.setData(mFirstList.get(position).getSubCategories());
        mOthersAdapter.notifyDataSetChanged();
    }

    /**
     * 预设类目另三列表被点击
     */
    @Override
    public void onOthersLvItemClick(int position, int subPosition) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        if (position >= 0) {
            ArrayList<Cat> data = new ArrayList<>();
            StringBuilder itemPath = new StringBuilder();
            // The first level comes from the adapter's checked position, not from a parameter.
            // position indexes the second level and subPosition the third, or is negative when
            // absent. Example: checked "A", position "B", subPosition "C" gives cats
            // [(A,1),(B,2),(C,3)] and desc "A/B/C"; with subPosition -1, desc is "A/B".
            data.add(new Cat(mFirstList.get(mFirstAdapter.getCheckedPosition()).getCat_id(), 1));
            itemPath.append(mFirstList.get(mFirstAdapter.getCheckedPosition()).getName()).append("/");

            data.add(new Cat(mOthersAdapter.getData().get(position).getCat_id(), 2));
            itemPath.append(mOthersAdapter.getData().get(position).getName());
            if (subPosition >= 0) {
                data.add(new Cat(mOthersAdapter.getData().get(position).getSubCategories().get(subPosition).getCat_id(), 3));
                itemPath.append("/").append(mOthersAdapter.getData().get(position).getSubCategories().get(subPosition).getName());
            }
            setResult(Activity.RESULT_OK, new Intent().putExtra("cats", data).putExtra("desc", itemPath.toString()));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK reply to the search request that carries data is handled; anything else
        // changes nothing.
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Cat> searchCats = data.getParcelableArrayListExtra("cats");
            String searchDesc = data.getStringExtra("desc");
            if (searchCats == null || searchDesc == null) {
                return;
            }
            // Three or more cats is taken as a complete selection and forwarded unchanged to this
            // activity's caller.
            if (searchCats.size() >= 3) { //叶子节点
                setResult(Activity.RESULT_OK, new Intent().putExtra("cats", searchCats).putExtra("desc", searchDesc));
                finish();
            } else { //非叶子节点
                // cat[0] holds the level-1 entry and cat[1] the level-2 entry. Other levels are
                // ignored, and a later entry of the same level overwrites an earlier one.
                Cat[] cat = new Cat[2];
                for (Cat searchCat : searchCats) {
                    switch (searchCat.getLevel()) {
                        case 1:
                            cat[0] = searchCat;
                            break;
                        case 2:
                            cat[1] = searchCat;
                            break;
                    }
                }

                // Without a level-1 entry there is nothing to position the lists on.
                if (cat[0] == null) {
                    return;
                }

                ToolUtils.showLoadingCanCancel(this);
                // Index lookups run on the io scheduler, and the result is delivered on the main
                // thread, where the adapters are touched.
                Observable.create(sub -> {
                    //0:第一次一级类目下标, 1:第一次二级类目下标
                    int[] idx = new int[2];
                    idx[0] = getIndexInList(cat[0].getCat_id(), mFirstList);
                    // idx[1] stays 0 when there is no level-2 entry or the list is empty.
                    if (cat[1] != null && !mFirstList.isEmpty()) {
                        idx[1] = getIndexInList(cat[1].getCat_id(), mFirstList.get(idx[0]).getSubCategories());
                    }
                    sub.onNext(idx);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(idx -> {
                        ToolUtils.cancelDialog2();
                        // The loading dialog is dismissed first, so an empty list still ends it.
                        if (mFirstList.isEmpty()) {
                            return;
                        }
                        int[] ids = (int[]) idx;
                        mFirstAdapter.setCheckedPosition(ids[0]);
                        // Registered before notifyDataSetChanged so that the scroll happens once
                        // the adapter reports the change. The observer unregisters itself, so
                        // later refreshes do not scroll again.
                        mFirstAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                            @Override
                            public void onChanged() {
                                super.onChanged();
                                mFirstAdapter.unregisterAdapterDataObserver(this);
                                LinearLayoutManager layoutManager = (LinearLayoutManager) rvFirst.getLayoutManager();
                                if (layoutManager != null) {
                                    // An offset of 0 puts the selected first-level row at the top
                                    // of rvFirst.
                                    layoutManager.scrollToPositionWithOffset(ids[0], 0);
                                }
                            }
                        });
                        mFirstAdapter.notifyDataSetChanged();

                        mOthersAdapter.setData(mFirstList.get(ids[0]).getSubCategories());
                        mOthersAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                            @Override
                            public void onChanged() {
                                super.onChanged();
                                mOthersAdapter.unregisterAdapterDataObserver(this);
                                LinearLayoutManager layoutManager = (LinearLayoutManager) rvOthers.getLayoutManager();
                                if (layoutManager != null) {
                                    // Scrolls rvOthers to the found second-level row, or to row 0
                                    // when none was found.
                                    layoutManager.scrollToPositionWithOffset(ids[1], 0);
                                }

                            }
                        });
                        mOthersAdapter.notifyDataSetChanged();

                    });
            }
        }
    }

    /**
     * A linear scan comparing ids, where the first match wins. A miss or an empty list gives 0, so
     * callers always get a valid index for a non-empty list.
     */
    private int getIndexInList(long id, List<WxCategoryGetListBean> list) {
        int i = 0; //有可能找不到，那么默认选中第一个元素
        for (i = 0; i < list.size(); i++) {
            if (list.get(i).getCat_id() == id) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_wxcategoriesselector;
    }
}

/*
 * Edits the tag list of one model, identified by the "modelUid" intent extra, with a "forBoss"
 * flag passed through to every request. On start it asks the presenter for the category list, the
 * model's current tags and the categories that already carry selected tags. The matching *Ret
 * callbacks fill lists that four adapters display. Tags for each category are fetched on first
 * view and cached in mTagListMap, and their checked flags are rebuilt from mSelectedTagList, which
 * is the list that is saved. Category 15 tags are edited in separate renting and second-hand
 * screens whose results return through onActivityResult; confirm joins the selected names with
 * commas and saves only when they differ from the originals.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.ProfileBean;
import com.nordelin.tjhx.bean.callback.CategoryBean;
import com.nordelin.tjhx.bean.callback.TagBean;
import com.nordelin.tjhx.mvp.contract.ProjectEditTags2Contract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.model.entity.NordelinCategories;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.ProjectEditTags2Presenter;
import com.nordelin.tjhx.ui.adapter.ProjectEditCategoriesAdapter;
import com.nordelin.tjhx.ui.adapter.ProjectEditSelectedTagsAdapter;
import com.nordelin.tjhx.ui.adapter.ProjectEditTagsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description: 标签编辑界面
 */
public class ProjectEditTags2Activity extends BaseActivity<ProjectEditTags2Contract.Presenter> implements ProjectEditTags2Contract.View,
        ProjectEditSelectedTagsAdapter.OnItemClickListener, ProjectEditCategoriesAdapter.OnItemClickListener, ProjectEditTagsAdapter.OnItemClickListener {
    /**
     * Model id from the "modelUid" extra, 0 when absent; sent with the presenter load and save
     * calls and to the house sub-screens.
     */
    private long mModelUid;
    /**
     * From the "forBoss" extra, default false; forwarded unchanged to getModelTags,
     * getWorksCategories and saveTags.
     */
    private boolean mForBoss;

    /**
     * Categories left after permission filtering in getCategoriesRet; click positions from
     * mCategoriesAdapter index into this list.
     */
    private List<CategoryEntity> mCategoryList = new ArrayList<>();
    /**
     * Tags of the category now shown; it is reassigned on each category switch, so every switch
     * hands the new list to mTagsAdapter through setData.
     */
    private List<TagEntity> mTagList = new ArrayList<>();
    /**
     * Cache of tag lists keyed by category id, filled by getTagsByCategoryRet and by house
     * sub-screen results; onCategoriesItemClick asks the presenter only when a key is missing.
     */
    private LongSparseArray<List<TagEntity>> mTagListMap = new LongSparseArray<>();
    /**
     * Names of the chosen tags, in order; this field is never reassigned, only cleared and
     * refilled, so the adapter built over it stays in step with notifyDataSetChanged.
     */
    private ArrayList<String> mSelectedTagList = new ArrayList<>();
    /**
     * Tags the model had when loaded; null until getModelTagsRet runs, and then confirm treats any
     * edited selection as different.
     */
    private ArrayList<String> mOriginalList;
    /**
     * Categories with at least one checked tag, shown in the second category row; contains and
     * remove match entries by equals.
     */
    private List<CategoryEntity> mSelectedCategories = new ArrayList<>();

    private ProjectEditCategoriesAdapter mCategoriesAdapter;
    private ProjectEditCategoriesAdapter mSelectedCategoriesAdapter;
    private ProjectEditTagsAdapter mTagsAdapter;
    private ProjectEditSelectedTagsAdapter mSelectedTagsAdapter;

    /**
     * When false, confirm finishes without comparing or saving.
     */
    private boolean mIsChanged; // 是否有编辑过标签

    /**
     * These views are assigned by ProjectEditTags2Activity_ViewBinding, so they are null before
     * binding and after unbind.
     */
    @BindView(R.id.tags_recyclerview)
    RecyclerView mTagsRecyclerView;
    @BindView(R.id.categories_recyclerview)
    RecyclerView mCategoriesRecyclerView;
    @BindView(R.id.rv_selected_categories)
    RecyclerView rvSelectedCategories;
    @BindView(R.id.select_tags_recyclerview)
    RecyclerView mSelectedTagsRecyclerView;
    @BindView(R.id.ll_housing_info)
    LinearLayout llHousingInfo;

    @Override
    public int gerResId() {
        return R.layout.activity_projectedittags2;
    }

    @Override
    public void initFragment() {
        // Extras are read first because all three presenter requests below take mModelUid and
        // mForBoss.
        mModelUid = getIntent().getLongExtra("modelUid", 0);
        mForBoss = getIntent().getBooleanExtra("forBoss", false);
        // Adapters are attached before any request, since every callback calls
        // notifyDataSetChanged on them.
        initSelectedTagsRecyclerview();
        initCategoriesRecyclerview();
        initTagsRecyclerview();
        // Without a network nothing is requested, the lists stay empty and no loading indicator is
        // shown.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getCategories();
            // getModelTagsRet re-syncs the checked flags of any tag lists already cached, so its
            // result may arrive after tag lists have loaded.
            presenter.getModelTags(mModelUid, mForBoss);
            presenter.getWorksCategories(mModelUid, mForBoss);
        }
    }

    @Override
    public ProjectEditTags2Contract.Presenter setPresenter() {
        return new ProjectEditTags2Presenter(this);
    }

    private void initSelectedTagsRecyclerview() {
        // The null check keeps an existing adapter, so a repeat call only rebinds the layout
        // manager.
        if (mSelectedTagsAdapter == null) {
            mSelectedTagsAdapter = new ProjectEditSelectedTagsAdapter(mSelectedTagList);
            mSelectedTagsAdapter.setOnItemClickListener(this);
        }
        final FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        mSelectedTagsRecyclerView.setLayoutManager(flowLayoutManager);
        mSelectedTagsRecyclerView.setAdapter(mSelectedTagsAdapter);
    }

    private void initCategoriesRecyclerview() {
        if (mCategoriesAdapter == null) {
            mCategoriesAdapter = new ProjectEditCategoriesAdapter(mCategoryList);
            mCategoriesAdapter.setOnItemClickListener(this);
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mCategoriesRecyclerView.setLayoutManager(linearLayoutManager);
        mCategoriesRecyclerView.setAdapter(mCategoriesAdapter);

        // No click listener is set on this second adapter over mSelectedCategories.
        if (mSelectedCategoriesAdapter == null) {
            mSelectedCategoriesAdapter = new ProjectEditCategoriesAdapter(mSelectedCategories);
        }
        final LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rvSelectedCategories.setLayoutManager(linearLayoutManager2);
        rvSelectedCategories.setAdapter(mSelectedCategoriesAdapter);
    }

    private void initTagsRecyclerview() {
        if (mTagsAdapter == null) {
            // Built over the first, empty mTagList; later lists reach it through setData.
            mTagsAdapter = new ProjectEditTagsAdapter(mTagList);
            mTagsAdapter.setOnItemClickListener(this);
        }
        final FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        mTagsRecyclerView.setLayoutManager(flowLayoutManager);
        mTagsRecyclerView.setAdapter(mTagsAdapter);
    }

    @Override
    public void getCategoriesRet(List<CategoryEntity> categories) {
        // Clearing first keeps a repeated callback from duplicating categories.
        mCategoryList.clear();
        // The logged-in user's permission menus decide which categories appear.
        ProfileBean profile = NordelinLoginManager.getInstance().getPersonalInfo();
        // 按菜单权限过滤分类，部分分类需依次满足多个权限
        for (CategoryEntity category : categories) {
            // Ids 13, 14 and 4 fall through toward 20, so each must pass its own permission and
            // every check below it down to DECORATION before it is added. For example, 14 needs
            // WHOLESALE_MARKET, FLYING_CITY and DECORATION. A failed check uses continue to skip
            // the category.
            switch (category.getId()) {
                case 13:
                    if (!profile.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.HOTEL_HOMESTAY)) {
                        continue;
                    }
                    // fall through
                case 14:
                    if (!profile.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.WHOLESALE_MARKET)) {
                        continue;
                    }
                    // fall through
                case 4:
                    if (!profile.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.FLYING_CITY)) {
                        continue;
                    }
                    // fall through
                case 20:
                    if (!profile.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.DECORATION)) {
                        continue;
                    }
                    mCategoryList.add(category);
                    break;
                case 11:
                    if (!profile.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.AD_PROMOTION)) {
                        continue;
                    }
                    // fall through
                case 3:
                    // 不加入分类列表
                    profile.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.VR_STORE);
                    break;
                // Each of these ids is gated by one permission; ids not listed reach default and
                // are dropped.
                case 15:
                    if (profile.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.HOUSE_RENT)) {
                        mCategoryList.add(category);
                    }
                    break;
                case 5:
                    if (profile.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.DELICACY)) {
                        mCategoryList.add(category);
                    }
                    break;
                case 6:
                    if (profile.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.HOME_RENOVATION)) {
                        mCategoryList.add(category);
                    }
                    break;
                case 8:
                    if (profile.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.TRAVEL_VACATION)) {
                        mCategoryList.add(category);
                    }
                    break;
                case 8636:
                    if (profile.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.COMMUNITY_LIFE)) {
                        mCategoryList.add(category);
                    }
                    break;
                case 8635:
                    if (profile.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.AGENCY_FIND_HOUSE)) {
                        mCategoryList.add(category);
                    }
                    break;
                case 8642:
                    if (profile.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.HOME_OF_WEIMEI)) {
                        mCategoryList.add(category);
                    }
                    break;
                default:
                    break;
            }
        }
        // Selects the first visible category, which loads or shows its tags; with no permitted
        // category the tag area stays empty.
        mCategoriesAdapter.notifyDataSetChanged();
        if (mCategoryList.size() > 0) {
            onCategoriesItemClick(0);
        }
    }

    @Override
    public void getTagsByCategoryRet(String categoryId, List<String> datas) {
        // A new list rather than clearing the old one, because the old list is still cached under
        // another category's id in mTagListMap.
        mTagList = new ArrayList<>();
        if (datas != null) {
            for (String data : datas) {
                // Checked state comes from mSelectedTagList, so tags already on the model show as
                // selected; null datas caches an empty list.
                mTagList.add(new TagEntity(data, mSelectedTagList.contains(data)));
            }
        }
        // categoryId is String.valueOf of a long id in onCategoriesItemClick, so parsing it back
        // gives the key that method looks up.
        mTagListMap.put(Long.valueOf(categoryId), mTagList);

        // Category 15 shows the housing-info panel instead of the tag grid; its tags are edited
        // through the renting and second-hand screens.
        if (Long.valueOf(categoryId) == 15) {
            mTagsRecyclerView.setVisibility(View.GONE);
            llHousingInfo.setVisibility(View.VISIBLE);
        } else {
            llHousingInfo.setVisibility(View.GONE);
            mTagsRecyclerView.setVisibility(View.VISIBLE);
            mTagsAdapter.setData(mTagList);
            mTagsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getModelTagsRet(List<String> datas) {
        // Copied, so mOriginalList keeps the loaded snapshot while mSelectedTagList is edited.
        mOriginalList = new ArrayList<>(datas);
        mSelectedTagList.clear();
        mSelectedTagList.addAll(mOriginalList);
        // 初始化已选标签列表
        mSelectedTagsAdapter.notifyDataSetChanged();
        // Tag lists cached before this point were checked against the old selection, so their
        // flags are recomputed here.
        for (int i = 0; i < mTagListMap.size(); i++) {
            for (TagEntity tagEntity : mTagListMap.valueAt(i)) {
                tagEntity.isChecked = mSelectedTagList.contains(tagEntity.name);
            }
        }
        mTagsAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveTagsRet() {
        // Returns RESULT_OK to the caller, then closes the screen.
        showMsg("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getWorksCategoriesRet(List<CategoryBean> data) {
        // The scan runs on the io scheduler and the result is merged on the main thread, because
        // the subscriber changes mSelectedCategories and its adapter.
        final List selectedCats = new ArrayList<>();
        Observable.create(emitter -> {
            for (CategoryBean bean : data) {
                List<TagBean> tags = bean.getTags();
                if (tags != null) {
                    for (TagBean tag : tags) {
                        // A category counts as selected once any one of its tags is selected;
                        // break stops at the first.
                        if (tag.isSelected()) {
                            selectedCats.add(bean);
                            break;
                        }
                    }
                }
            }
            emitter.onNext(selectedCats);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selected -> {
                    List<CategoryEntity> entities = (List<CategoryEntity>) selected;
                    // Entries are added only if not already present, so repeated results do not
                    // duplicate them.
                    for (CategoryEntity entity : entities) {
                        if (!mSelectedCategories.contains(entity)) mSelectedCategories.add(entity);
                    }
                    mSelectedCategoriesAdapter.notifyDataSetChanged();
                });
    }

    @Override
    public void onCategoriesItemClick(int position) {
        final List<TagEntity> tagEntities = mTagListMap.get(mCategoryList.get(position).getId());
        // 从map获取标签列表，没有则调网络请求
        if (tagEntities != null) {
            // The cached list becomes the shown list, and its flags are refreshed because
            // mSelectedTagList may have changed while another category was shown.
            mTagList = tagEntities;
            for (TagEntity tagEntity : mTagList) {
                tagEntity.isChecked = mSelectedTagList.contains(tagEntity.name);
            }
            // Same panel switch as getTagsByCategoryRet, here keyed on
            // NordelinCategories.HOUSE_RENT_TAG.
            if (mCategoryList.get(position).getId() == NordelinCategories.HOUSE_RENT_TAG) {
                mTagsRecyclerView.setVisibility(View.GONE);
                llHousingInfo.setVisibility(View.VISIBLE);
            } else {
                llHousingInfo.setVisibility(View.GONE);
                mTagsRecyclerView.setVisibility(View.VISIBLE);
                mTagsAdapter.setData(mTagList);
                mTagsAdapter.notifyDataSetChanged();
            }
        } else {
            // On a cache miss, getTagsByCategoryRet later fills the cache and the view.
            presenter.getTagsByCategory(String.valueOf(mCategoryList.get(position).getId()));
        }
    }

    @Override
    public void onTagsItemClick(int position, boolean isChecked) {
        // position indexes mTagList, the list now in mTagsAdapter; isChecked is the tag's new
        // state.
        mIsChanged = true;
        if (isChecked) {
            mSelectedTagList.add(mTagList.get(position).name);
        } else {
            mSelectedTagList.remove(mTagList.get(position).name);
        }
        mSelectedTagsAdapter.notifyDataSetChanged();
        // Rechecks whether the shown category still has a checked tag and adds it to or removes it
        // from the selected-category row.
        updateSelectedCategories();
    }

    @Override
    public void onSelectedTagsItemClick(int position) {
        mIsChanged = true;
        // The name is read before removing by index because it is needed to uncheck the matching
        // tag below.
        final String tag = mSelectedTagList.get(position);
        mSelectedTagList.remove(position);
        mSelectedTagsAdapter.notifyDataSetChanged();
        // Only the shown category's tags are unchecked here; other cached lists are re-synced from
        // mSelectedTagList when onCategoriesItemClick shows them.
        if (mTagList != null) {
            boolean bDirty = false;
            for (TagEntity tagEntity : mTagList) {
                if (tag.equals(tagEntity.name)) {
                    tagEntity.isChecked = false;
                    bDirty = true;
                }
            }
            // The category row is refreshed only when the removed tag belonged to the shown
            // category.
            if (bDirty) {
                mTagsAdapter.notifyDataSetChanged();
                updateSelectedCategories();
            }
        }
    }

    /**
     * Finds the current category through the adapter's selected position, so it updates only that
     * category. For example, unchecking the last checked tag of a category removes that category
     * from mSelectedCategories.
     */
    private void updateSelectedCategories() {
        CategoryEntity categoryEntity = mCategoryList.get(mCategoriesAdapter.getSelectedPos());
        final List<TagEntity> tagEntities = mTagListMap.get(categoryEntity.getId());
        boolean removeC = true;
        if (tagEntities != null) {
            for (TagEntity tagEntity : tagEntities) {
                if (tagEntity.isChecked) {
                    // 至少有一个标签选中
                    removeC = false;
                    break;
                }
            }
        }
        if (removeC) {
            mSelectedCategories.remove(categoryEntity);
        } else {
            if (!mSelectedCategories.contains(categoryEntity)) {
                mSelectedCategories.add(categoryEntity);
            }
        }
        mSelectedCategoriesAdapter.notifyDataSetChanged();
    }

    /* 根据房产标签的选中状态更新已选分类 */
    private void updateHouseCategories() {
        // Same rule as updateSelectedCategories, but for the cached id-15 list, since house tags
        // are edited in another screen and the shown category may differ.
        boolean removeC = true;
        final List<TagEntity> tagEntities = mTagListMap.get(15L);
        if (tagEntities != null) {
            for (TagEntity tagEntity : tagEntities) {
                if (tagEntity.isChecked) {
                    // 至少有一个标签选中
                    removeC = false;
                    break;
                }
            }
        }
        // Finds the visible category whose id is HOUSE_RENT_TAG, so the same entity object is
        // added to or removed from mSelectedCategories.
        CategoryEntity cat = null;
        for (CategoryEntity categoryEntity : mCategoryList) {
            if (categoryEntity.getId() == NordelinCategories.HOUSE_RENT_TAG) {
                cat = categoryEntity;
            }
        }
        if (removeC) {
            mSelectedCategories.remove(cat);
        } else {
            if (!mSelectedCategories.contains(cat)) {
                mSelectedCategories.add(cat);
            }
        }
        mSelectedCategoriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectedTagsHeaderClick() {
        View dialogview = LayoutInflater.from(this).inflate(R.layout.dialog_add_tag_custom, null);
        final EditText editText = dialogview.findViewById(R.id.et_tag);
        final TextView cancelTv = dialogview.findViewById(R.id.tv_cancel);
        final TextView sureTv = dialogview.findViewById(R.id.tv_confirm);

        // Cancelable, so a back press or outside tap closes it like the cancel button.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogview).setCancelable(true).create();
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks a change even for an empty or duplicate name, so confirm still compares
                // against the original list.
                mIsChanged = true;
                final String tagName = editText.getText().toString().trim();
                // Trimmed, non-empty names not yet selected are appended; custom tags go only into
                // mSelectedTagList, not into any category's tag list.
                if (!TextUtils.isEmpty(tagName) && !mSelectedTagList.contains(tagName)) {
                    mSelectedTagList.add(tagName);
                    mSelectedTagsAdapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });
        // A transparent window background lets the inflated layout draw its own background.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm, R.id.ll_renting, R.id.ll_second_hand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // Without edits, confirm just finishes. With edits, the selection is compared to
                // mOriginalList position by position, so the same names in another order count as
                // different; for example, [a, b] against [b, a] saves.
                if (mIsChanged) {
                    boolean isSame = false;
                    if (mOriginalList != null && mOriginalList.size() == mSelectedTagList.size()) {
                        int index = 0;
                        for (index = 0; index < mOriginalList.size(); index++) {
                            if (!mOriginalList.get(index).equals(mSelectedTagList.get(index))) {
                                isSame = false;
                                break;
                            }
                        }
                        // index reaches the size only when the loop ran without a break, meaning
                        // every position matched.
                        if (index == mOriginalList.size()) {
                            isSame = true;
                        }
                    }
                    if (!isSame) {
                        // Names are joined with commas, for example [a, b] becomes "a,b"; an empty
                        // selection sends an empty string.
                        StringBuilder tags = new StringBuilder();
                        for (String tagName : mSelectedTagList) {
                            if (tags.length() > 0) {
                                tags.append(",");
                            }
                            tags.append(tagName);
                        }
                        ToolUtils.showLoadingCanCancel(this);
                        presenter.saveTags(mModelUid, tags.toString(), mForBoss);
                        // Returns without finishing; saveTagsRet closes the screen after the save.
                        return;
                    }
                }
                finish();
                break;
            case R.id.ll_renting:
                // Both house screens need the cached id-15 list, which exists only after that
                // category was loaded or a sub-screen returned one.
                if (mTagListMap.get(15L) == null) {
                    showMsg("未获取到标签信息");
                    break;
                }
                Intent it = new Intent(this, RentingHouseActivity.class).putExtra("modelUid", mModelUid);
                // The cached list is cast to ArrayList for the intent extra; mSelectedTagList goes
                // with it so the sub-screen starts from the current selection.
                it.putExtra("tags", (ArrayList<TagEntity>) mTagListMap.get(15L));
                it.putExtra("selectedTags", mSelectedTagList);
                startActivityForResult(it, TAGS_EDIT_REQUEST_CODE);
                break;
            case R.id.ll_second_hand:
                if (mTagListMap.get(15L) == null) {
                    showMsg("未获取到标签信息");
                    break;
                }
                Intent it2 = new Intent(this, SecondHandHouseActivity.class).putExtra("modelUid", mModelUid);
                it2.putExtra("tags", (ArrayList<TagEntity>)mTagListMap.get(15L));
                it2.putExtra("selectedTags", mSelectedTagList);
                startActivityForResult(it2, TAGS_EDIT_REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the two house screens with their own result codes are handled; any
        // other result leaves state unchanged.
        if (TAGS_EDIT_REQUEST_CODE == requestCode &&
                (resultCode == RentingHouseActivity.RENTING_HOUSE_RESULT_CODE || resultCode == SecondHandHouseActivity.SECOND_HAND_HOUSE_RESULT_CODE)) {
            ToolUtils.showLoadingCanCancel(this);
            if (data != null) {
                // 更新数据
                ArrayList<TagEntity> tags = data.getParcelableArrayListExtra("tags");
                if (tags != null) {
                    // The returned list replaces the id-15 cache, so checks made in the sub-screen
                    // remain for the next visit.
                    mTagListMap.put(15L, tags);
                }
                ArrayList<String> selectedTags = data.getStringArrayListExtra("selectedTags");
                if (selectedTags != null) {
                    mIsChanged = true;
                    // The returned selection replaces the whole list, including tags of other
                    // categories.
                    mSelectedTagList.clear();
                    mSelectedTagList.addAll(selectedTags);
                    mSelectedTagsAdapter.notifyDataSetChanged();
                    // Updated for the house category specifically, since the category row may be
                    // showing another category.
                    updateHouseCategories();
                }
            }
            // Closes the loading dialog shown above; the work in between runs synchronously.
            ToolUtils.cancelDialog2();
        }
    }

    /**
     * Request code for both house sub-screens, checked in onActivityResult.
     */
    public static final int TAGS_EDIT_REQUEST_CODE = 103;
    public static final int TAGS_EDIT_RESULT_CODE = 104;
}

/*
 * Lets the user choose tags for a project, grouped by category, and returns the chosen names and
 * their categories to the caller. initFragment seeds the selection from the launching intent and
 * requests categories. getCategoriesRet keeps the categories the user's menus permit and opens the
 * first, and each category's tags are fetched once and cached in mTagListMap. Tag clicks, chip
 * removals and the custom-tag dialog all edit mSelectedTagList and then recompute
 * mSelectedCategories. Category 15 instead opens rent and second-hand screens whose results arrive
 * in onActivityResult, and onBackPressed sets a result only when the list differs from the
 * original.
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
import com.nordelin.tjhx.mvp.contract.ProjectEditTagsContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.model.entity.NordelinCategories;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.ProjectEditTagsPresenter;
import com.nordelin.tjhx.ui.adapter.ProjectEditCategoriesAdapter;
import com.nordelin.tjhx.ui.adapter.ProjectEditSelectedTagsAdapter;
import com.nordelin.tjhx.ui.adapter.ProjectEditTagsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ProjectEditTagsActivity extends BaseActivity<ProjectEditTagsContract.Presenter>
        implements ProjectEditTagsContract.View, ProjectEditSelectedTagsAdapter.OnItemClickListener, ProjectEditCategoriesAdapter.OnItemClickListener, ProjectEditTagsAdapter.OnItemClickListener {
    /**
     * Request code for the rent and second-hand screens started from onClick; onActivityResult
     * only reacts to this code.
     */
    public static final int TAGS_EDIT_REQUEST_CODE = 103;
    /**
     * Result code this screen sets for its caller, both from onBackPressed and after a housing
     * screen returns.
     */
    public static final int TAGS_EDIT_RESULT_CODE = 104;
    @BindView(R.id.select_tags_recyclerview)
    RecyclerView mSelectedTagsRecyclerView;
    @BindView(R.id.categories_recyclerview)
    RecyclerView mCategoriesRecyclerView;
    @BindView(R.id.tags_recyclerview)
    RecyclerView mTagsRecyclerView;

    @BindView(R.id.ll_housing_info)
    LinearLayout llHousingInfo;

    @BindView(R.id.rv_selected_categories)
    RecyclerView rvSelectedCategories;

    private List<CategoryEntity> mCategoryList = new ArrayList<>();
    /**
     * Tags of the category currently shown. It is reassigned to a cached list rather than copied,
     * so setting isChecked here also changes the cache.
     */
    private List<TagEntity> mTagList = new ArrayList<>();
    /**
     * Cache of tag lists keyed by category id, filled by getTagsByCategoryRet and, for id 15,
     * replaced by what the housing screens return; a category with no entry has not been fetched
     * yet.
     */
    private LongSparseArray<List<TagEntity>> mTagListMap = new LongSparseArray<>();
    private ProjectEditSelectedTagsAdapter mSelectedTagsAdapter;
    private ProjectEditCategoriesAdapter mCategoriesAdapter;
    private ProjectEditCategoriesAdapter mSelectedCategoriesAdapter;
    private ProjectEditTagsAdapter mTagsAdapter;
    /**
     * Tag names from the launching intent, kept untouched so onBackPressed can compare against
     * them; null when no "tags" extra was sent.
     */
    private ArrayList<String> mOriginalList;
    /**
     * Working selection, in the order tags were picked. The selected-tags adapter holds this same
     * list, so every change must be followed by notifyDataSetChanged.
     */
    private ArrayList<String> mSelectedTagList = new ArrayList<>();

    /**
     * Result intent reused by onActivityResult and onBackPressed when launched from work creation,
     * so extras such as "extras" and "bizType" survive into the final result.
     */
    private Intent mIntent = new Intent();
    private boolean mInputForCreateWork;
    /**
     * Set by any edit, even one that ends up restoring the original list; onBackPressed uses it
     * only as a first filter before comparing lists.
     */
    private boolean mIsChanged;

    /**
     * Categories that currently have at least one selected tag, shown in rvSelectedCategories and
     * returned as "selectedCats".
     */
    private ArrayList<CategoryEntity> mSelectedCategories;

    @Override
    public void initFragment() {
        // Extras are read before the adapters are built because the adapters are constructed
        // around mSelectedTagList and mSelectedCategories.
        mOriginalList = getIntent().getStringArrayListExtra("tags");
        mInputForCreateWork = getIntent().getBooleanExtra("fromCreateWork", false);
        mSelectedCategories = getIntent().getParcelableArrayListExtra("selectedCats");
        if (mSelectedCategories == null) {
            mSelectedCategories = new ArrayList<>();
        }
        // Copying rather than aliasing keeps mOriginalList unchanged for the comparison in
        // onBackPressed.
        if (mOriginalList != null) {
            mSelectedTagList.addAll(mOriginalList);
        }

        initSelectedTagsRecyclerview();
        initCategoriesRecyclerview();
        initTagsRecyclerview();

        // Categories are requested last, since getCategoriesRet notifies mCategoriesAdapter and
        // needs it already set up.
        presenter.getCategories();
    }

    @Override
    public ProjectEditTagsContract.Presenter setPresenter() {
        return new ProjectEditTagsPresenter(this);
    }

    private void initSelectedTagsRecyclerview() {
        if (mSelectedTagsAdapter == null) {
            mSelectedTagsAdapter = new ProjectEditSelectedTagsAdapter(mSelectedTagList);
            mSelectedTagsAdapter.setOnItemClickListener(this);
        }
        final FlowLayoutManager manager = new FlowLayoutManager();
        mSelectedTagsRecyclerView.setLayoutManager(manager);
        mSelectedTagsRecyclerView.setAdapter(mSelectedTagsAdapter);
    }

    private void initCategoriesRecyclerview() {
        if (mCategoriesAdapter == null) {
            mCategoriesAdapter = new ProjectEditCategoriesAdapter(mCategoryList);
            mCategoriesAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mCategoriesRecyclerView.setLayoutManager(manager);
        mCategoriesRecyclerView.setAdapter(mCategoriesAdapter);

        // This second adapter gets no click listener, so the selected-categories row is display
        // only.
        if (mSelectedCategoriesAdapter == null) {
            mSelectedCategoriesAdapter = new ProjectEditCategoriesAdapter(mSelectedCategories);
        }
        LinearLayoutManager rvManager = new LinearLayoutManager(this);
        rvManager.setOrientation(RecyclerView.HORIZONTAL);
        rvSelectedCategories.setLayoutManager(rvManager);
        rvSelectedCategories.setAdapter(mSelectedCategoriesAdapter);
    }

    private void initTagsRecyclerview() {
        if (mTagsAdapter == null) {
            mTagsAdapter = new ProjectEditTagsAdapter(mTagList);
            mTagsAdapter.setOnItemClickListener(this);
        }
        final FlowLayoutManager manager = new FlowLayoutManager();
        mTagsRecyclerView.setLayoutManager(manager);
        mTagsRecyclerView.setAdapter(mTagsAdapter);
    }

    /**
     * Rebuilds mCategoryList from the response, keeping only ids listed in the switch whose
     * permissions appear in the personal info's menu list; the default case drops every other id,
     * and continue skips the add at the end of the loop.
     */
    @Override
    public void getCategoriesRet(List<CategoryEntity> categories) {
        mCategoryList.clear();
        ProfileBean personalInfo = NordelinLoginManager.getInstance().getPersonalInfo();
        for (CategoryEntity bean : categories) {
            // 按菜单权限过滤类目；case 依次贯穿，部分类目需同时具备多个权限
            switch (bean.getId()) {
                // Because the cases fall through, id 13 is kept only when the menus contain all of
                // HOTEL_HOMESTAY, WHOLESALE_MARKET, FLYING_CITY and DECORATION, id 4 needs the
                // last two, and id 20 needs DECORATION alone.
                case 13:
                    if (!personalInfo.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.HOTEL_HOMESTAY))
                        continue;
                case 14:
                    if (!personalInfo.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.WHOLESALE_MARKET))
                        continue;
                case 4:
                    if (!personalInfo.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.FLYING_CITY))
                        continue;
                case 20:
                    if (!personalInfo.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.DECORATION))
                        continue;
                    break;
                // Likewise id 8642 needs HOME_OF_WEIMEI, AD_PROMOTION and VR_STORE, id 11 needs
                // the last two, and id 3 needs VR_STORE alone.
                case 8642:
                    if (!personalInfo.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.HOME_OF_WEIMEI))
                        continue;
                case 11:
                    if (!personalInfo.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.AD_PROMOTION))
                        continue;
                case 3:
                    if (!personalInfo.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.VR_STORE))
                        continue;
                    break;
                case 5:
                    if (!personalInfo.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.DELICACY))
                        continue;
                    break;
                case 6:
                    if (!personalInfo.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.HOME_RENOVATION))
                        continue;
                    break;
                case 8:
                    if (!personalInfo.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.TRAVEL_VACATION))
                        continue;
                    break;
                case 8635:
                    if (!personalInfo.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.AGENCY_FIND_HOUSE))
                        continue;
                    break;
                case 8636:
                    if (!personalInfo.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.COMMUNITY_LIFE))
                        continue;
                    break;
                case 15:
                    if (!personalInfo.getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.HOUSE_RENT))
                        continue;
                    break;
                default:
                    continue;
            }
            mCategoryList.add(bean);
        }

        //categories adapter
        mCategoriesAdapter.notifyDataSetChanged();

        // Opening the first kept category loads its tags; with no permitted categories the tag
        // area stays empty.
        if (mCategoryList.size() > 0)
            onCategoriesItemClick(0);
    }

    /**
     * Receives one category's tag names from the presenter. A fresh list is built so the cached
     * list of another category is never overwritten, each tag starts checked when its name is
     * already selected, and a null tagNameList caches an empty list so the category is not fetched
     * again.
     */
    @Override
    public void getTagsByCategoryRet(String categoryId, List<String> tagNameList) {
        mTagList = new ArrayList<>();
        if (tagNameList != null) {
            for (String tagName : tagNameList) {
                mTagList.add(new TagEntity(tagName, mSelectedTagList.contains(tagName)));
            }
        }
        // categoryId is the string form of the id sent by onCategoriesItemClick; Long.valueOf
        // throws NumberFormatException on a non-numeric value.
        mTagListMap.put(Long.valueOf(categoryId), mTagList);

        // The housing category hides the tag grid and shows the rent and second-hand panel
        // instead; its tags are only edited in those screens.
        if (Long.valueOf(categoryId) == 15L) {
            mTagsRecyclerView.setVisibility(View.GONE);
            llHousingInfo.setVisibility(View.VISIBLE);
        } else {
            llHousingInfo.setVisibility(View.GONE);
            mTagsRecyclerView.setVisibility(View.VISIBLE);
            mTagsAdapter.setData(mTagList);
            mTagsAdapter.notifyDataSetChanged();
        }

    }

    /**
     * A cache hit is shown at once; a miss asks the presenter, and the list is shown later by
     * getTagsByCategoryRet.
     */
    @Override
    public void onCategoriesItemClick(int position) {
        List<TagEntity> tagEntities = mTagListMap.get(mCategoryList.get(position).getId());
        if (tagEntities != null) {
            mTagList = tagEntities;
            // Checked flags are recomputed because the selection may have changed since this list
            // was cached, for example by removing a chip or by a housing screen result.
            for (TagEntity tagEntity : mTagList) {
                tagEntity.isChecked = mSelectedTagList.contains(tagEntity.name);
            }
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
            presenter.getTagsByCategory(String.valueOf(mCategoryList.get(position).getId()));
        }
    }

    @Override
    public void onTagsItemClick(int position, boolean isSelected) {
        // position indexes mTagList, the list of the category currently shown, so the name is
        // taken from there.
        mIsChanged = true;
        //判断是否选中，添加或删除tag
        if (isSelected) {
            mSelectedTagList.add(mTagList.get(position).name);
        } else {
            // remove(Object) drops only the first matching name.
            mSelectedTagList.remove(mTagList.get(position).name);
        }
        mSelectedTagsAdapter.notifyDataSetChanged();

        // Only the shown category is re-evaluated, since a tag click can only change its tags.
        updateSelectedCategories();
    }

    /**
     * Removes one chip, unchecks the same name in the shown list, then drops every cached category
     * that held this tag and has no other selected tag. Example: category A caches tags x and y
     * and the selection is [x]; removing x gives hasTag true and anySelected false, so A leaves
     * mSelectedCategories; had y also been selected, A would stay.
     */
    @Override
    public void onSelectedTagsItemClick(int position) {
        mIsChanged = true;
        boolean updateList = false;
        // The name is read before removal by position, since afterwards position may point at
        // another tag.
        String tag = mSelectedTagList.get(position);
        mSelectedTagList.remove(position);
        mSelectedTagsAdapter.notifyDataSetChanged();

        if (mTagList != null) { //当类目tags获取完成后有对应的tag
            for (TagEntity tagEntity : mTagList) {
                if (tag.equals(tagEntity.name)) {
                    tagEntity.isChecked = false;
                    updateList = true;
                }
            }

            if (updateList) {
                mTagsAdapter.notifyDataSetChanged();
            }
        }

        //更新已选类目栏位
        for (CategoryEntity category : mCategoryList) {
            // Categories never opened have no cache entry and are left as they are.
            List<TagEntity> tagEntities = mTagListMap.get(category.getId());
            if (tagEntities == null) {
                continue;
            }
            boolean hasTag = false;
            boolean anySelected = false;
            for (TagEntity tagEntity : tagEntities) {
                if (tag.equals(tagEntity.name)) {
                    tagEntity.isChecked = false;
                    hasTag = true;
                } else if (mSelectedTagList.contains(tagEntity.name)) {
                    anySelected = true;
                }
            }
            if (hasTag && !anySelected) {
                mSelectedCategories.remove(category);
            }
        }
        mSelectedCategoriesAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the category shown in the tag grid to mSelectedCategories when any of its cached tags
     * is checked, and removes it otherwise. It relies on mCategoriesAdapter.getSelectedPos() still
     * pointing at that category, and contains and remove match through CategoryEntity's equals.
     */
    private void updateSelectedCategories() {
        //更新已选类目栏位
        CategoryEntity category = mCategoryList.get(mCategoriesAdapter.getSelectedPos());
        List<TagEntity> tagEntities = mTagListMap.get(category.getId());
        boolean noneSelected = true;
        if (tagEntities != null) {
            for (TagEntity tagEntity : tagEntities) {
                if (tagEntity.isChecked) {
                    noneSelected = false;
                    break;
                }
            }
        }
        if (noneSelected) {
            mSelectedCategories.remove(category);
        } else {
            if (!mSelectedCategories.contains(category)) {
                mSelectedCategories.add(category);
            }
        }
        mSelectedCategoriesAdapter.notifyDataSetChanged();
    }

    /**
     * Housing counterpart of updateSelectedCategories, used after a housing screen returns. It
     * reads the checked flags from the id 15 entry in mTagListMap, which onActivityResult has just
     * replaced, instead of from the shown category.
     */
    private void updateHouseCategories() {
        List<TagEntity> tagEntities = mTagListMap.get(15L);//房屋tag
        boolean noneSelected = true;
        if (tagEntities != null) {
            for (TagEntity tagEntity : tagEntities) {
                if (tagEntity.isChecked) {
                    noneSelected = false;
                    break;
                }
            }
        }

        CategoryEntity category = null;
        // The loop keeps the last category whose id matches the housing id.
        for (CategoryEntity categoryEntity : mCategoryList) {
            if (categoryEntity.getId() == NordelinCategories.HOUSE_RENT_TAG) {
                category = categoryEntity;
            }
        }

        if (noneSelected) { //删除
            mSelectedCategories.remove(category);
        } else {
            if (!mSelectedCategories.contains(category)) {
                mSelectedCategories.add(category);
            }
        }

        mSelectedCategoriesAdapter.notifyDataSetChanged();
    }

    /**
     * Opens a dialog for typing a custom tag that is in no category list; custom tags do not
     * change mSelectedCategories.
     */
    @Override
    public void onSelectedTagsHeaderClick() {
        //弹框添加自定义tag
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_tag_custom, null);
        EditText etTag = view.findViewById(R.id.et_tag);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(true)
                .create();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set even when nothing is added, which is harmless because
                // onBackPressed still compares the lists.
                mIsChanged = true;
                //添加自定义标签
                String tag = etTag.getText().toString().trim();
                // Input is trimmed, and blank or already selected names are ignored, so "  kitchen
                // " and "kitchen" count as the same tag.
                if (!TextUtils.isEmpty(tag) && !mSelectedTagList.contains(tag)) {
                    mSelectedTagList.add(tag);
                    mSelectedTagsAdapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });

        // The window exists only after create(), so the transparent background is set between
        // create() and show().
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
    }

    /**
     * Leaves no result when nothing was edited or the edits restored the original list; otherwise
     * the new tags and categories are returned with TAGS_EDIT_RESULT_CODE.
     */
    @Override
    public void onBackPressed() {
        //判断修改后的标签是否有变化
        //判断原始list和新list是否有变化（修改标签需要标记，不能直接比较，因为可以进行又删除又添加的操作）
        if (mIsChanged) {
            boolean isEqual = false;
            // Comparison is by position, so a reordering counts as a change; with a null
            // mOriginalList any edited list counts as changed, even an empty one.
            if (mOriginalList != null && mOriginalList.size() == mSelectedTagList.size()) {
                isEqual = true;
                for (int i = 0; i < mOriginalList.size(); i++) {
                    if (!mOriginalList.get(i).equals(mSelectedTagList.get(i))) {
                        isEqual = false;
                        break;
                    }
                }
            }

            if (!isEqual) {
                //有改动，返回新的标签列表
                Intent intent = mInputForCreateWork ? mIntent : new Intent();
                intent.putStringArrayListExtra("tags", mSelectedTagList);
                intent.putExtra("selectedCats", mSelectedCategories);
                setResult(TAGS_EDIT_RESULT_CODE, intent);
            }
        }

        super.onBackPressed();
    }

    @OnClick({R.id.btn_back, R.id.ll_renting, R.id.ll_second_hand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_renting://租房页面
                // The housing screens need the cached id 15 tag list; if it has not been fetched,
                // a message is shown and nothing opens.
                if(mTagListMap.get(15L) == null){
                    showMsg("未获取到标签信息");
                    return;
                }
                Intent rentIntent = new Intent(this, RentingHouseActivity.class);
                // modelUid is passed through from this screen's own intent, defaulting to 0.
                rentIntent.putExtra("modelUid", getIntent().getLongExtra("modelUid", 0));
                // The cast holds because every list stored in mTagListMap is an ArrayList, from
                // getTagsByCategoryRet or from the parcelable extra in onActivityResult.
                rentIntent.putExtra("tags", (ArrayList<TagEntity>) mTagListMap.get(15L));
                rentIntent.putExtra("selectedTags", mSelectedTagList);
                startActivityForResult(rentIntent, TAGS_EDIT_REQUEST_CODE);
                break;
            case R.id.ll_second_hand://二手房页面
                if(mTagListMap.get(15L) == null){
                    showMsg("未获取到标签信息");
                    return;
                }
                Intent secondIntent = new Intent(this, SecondHandHouseActivity.class);
                secondIntent.putExtra("modelUid", getIntent().getLongExtra("modelUid", 0));
                secondIntent.putExtra("tags", (ArrayList<TagEntity>) mTagListMap.get(15L));
                secondIntent.putExtra("selectedTags", mSelectedTagList);
                startActivityForResult(secondIntent, TAGS_EDIT_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAGS_EDIT_REQUEST_CODE) {
            // Other result codes, such as a plain back from the housing screen, leave state
            // untouched.
            if (resultCode == RentingHouseActivity.RENTING_HOUSE_RESULT_CODE || resultCode == SecondHandHouseActivity.SECOND_HAND_HOUSE_RESULT_CODE) {
                // The loading dialog covers the state rebuild and is closed at the end of this
                // branch.
                ToolUtils.showLodaing(this);
                // Outside work creation, or without data, the caller gets only the result code;
                // from work creation the housing screen's extras and the current selection go into
                // mIntent.
                if (!mInputForCreateWork || data == null) {
                    setResult(TAGS_EDIT_RESULT_CODE);
                } else {
                    mIntent.putExtra("extras", data.getStringExtra("extras"));
                    mIntent.putExtra("bizType", data.getStringExtra("bizType"));
                    mIntent.putStringArrayListExtra("tags", mSelectedTagList);
                    mIntent.putExtra("selectedCats", mSelectedCategories);
                    setResult(TAGS_EDIT_RESULT_CODE, mIntent);
                }

                if (data != null) {
                    ArrayList<TagEntity> tagEntityList = data.getParcelableArrayListExtra("tags");
                    if (tagEntityList != null) {
                        // The housing screen's edited tag list replaces the cache, so later visits
                        // and updateHouseCategories see its checked flags.
                        mTagListMap.put(15L, tagEntityList);
                    }
                    ArrayList<String> tagNameList = data.getStringArrayListExtra("selectedTags");
                    if (tagNameList != null) {
                        //修改了原始列表，更新selected状态
                        mIsChanged = true;
                        mSelectedTagList.clear();
                        mSelectedTagList.addAll(tagNameList);
                        mSelectedTagsAdapter.notifyDataSetChanged();
                        updateHouseCategories();
                    }
                }
                ToolUtils.cancelDialog2();
            }
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projectedittags;
    }
}

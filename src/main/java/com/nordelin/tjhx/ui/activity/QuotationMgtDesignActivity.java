/*
 * Runs the designer's quotation screen: a price, service regions, service ranges and design
 * styles. At start it sets up both tag lists and, when the network is available, asks the
 * presenter for any existing quote, which `getDesignQuoteRet` uses to fill the form. Regions come
 * from a city picker, ranges and styles from checkable tags, and users can append their own style.
 * Saving validates every field and then either edits the loaded quote or adds a new one, closing
 * the screen once the presenter reports success.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.DesignQuoteBean;
import com.nordelin.tjhx.bean.callback.ServeRegionBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.dialog.CityPickerDialog;
import com.nordelin.tjhx.mvp.contract.QuotationMgtDesignerContract;
import com.nordelin.tjhx.mvp.model.entity.CityBean;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;
import com.nordelin.tjhx.mvp.presenter.QuotationMgtDesignerPresenter;
import com.nordelin.tjhx.ui.adapter.ServeRangesAdapter;
import com.nordelin.tjhx.ui.adapter.ServeStylesAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 设计师[报价管理]
 */
public class QuotationMgtDesignActivity extends BaseEditActivity<QuotationMgtDesignerContract.Presenter> implements QuotationMgtDesignerContract.View, ServeStylesAdapter.OnItemClickListener {

    /**
     * These fields are filled by the generated binding class, which assigns them directly, so they
     * must not be private.
     */
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_serve_regions)
    TextView tvServeRegions;
    @BindView(R.id.rv_serve_ranges)
    RecyclerView rvServeRanges;
    @BindView(R.id.rv_serve_styles)
    RecyclerView rvServeStyles;
    /**
     * 默认服务范围
     */
    private static final String[] DEFAULT_RANGES = new String[]{"软装设计", "硬装设计", "全案设计"};
    /**
     * 默认设计风格
     */
    private static final String[] DEFAULT_STYLES = new String[]{"现代简约", "中式现代", "美式田园", "美式经典", "欧式豪华", "北欧极简", "日式", "地中海", "潮流混搭"};
    /**
     * Both adapters are created in `initRecyclerView`. Their lists are cleared and refilled in
     * place, never reassigned, and each change is followed by a notify call on the matching
     * adapter.
     */
    private ServeRangesAdapter mRangesAdapter;
    private ServeStylesAdapter mStylesAdapter;
    /**
     * Holds the quote loaded from the server. Null means no quote was loaded, which makes `save`
     * add a new quote instead of editing one.
     */
    private DesignQuoteBean mDesignQuoteBean;
    private List<TagEntity> mRanges = new ArrayList<>();
    private List<TagEntity> mStyles = new ArrayList<>();
    /**
     * Comes either from the loaded quote or from a whole new pick in the city dialog. A null or
     * empty value blocks saving.
     */
    List<ServeRegionBean> mRegions;

    @Override
    public int gerResId() {
        return R.layout.activity_quotationmgtdesigner;
    }

    @Override
    public void initFragment() {
        // This must run before any `getDesignQuoteRet` call, because `initRanges` and `initStyles`
        // notify the adapters it creates.
        initRecyclerView();
        // Without a network nothing is requested, so both tag lists stay empty and nothing can be
        // selected.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getDesignQuote();
        }
    }

    @Override
    public QuotationMgtDesignerContract.Presenter setPresenter() {
        return new QuotationMgtDesignerPresenter(this);
    }

    private void initRecyclerView() {
        mRangesAdapter = new ServeRangesAdapter(mRanges);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rvServeRanges.setLayoutManager(flowLayoutManager);
        rvServeRanges.setAdapter(mRangesAdapter);

        mStylesAdapter = new ServeStylesAdapter(mStyles, this);
        FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();
        rvServeStyles.setLayoutManager(flowLayoutManager1);
        rvServeStyles.setAdapter(mStylesAdapter);
    }

    @OnClick({R.id.btn_back, R.id.tv_save, R.id.tv_serve_regions})
    public void onCiclk(View view) {
        // Drops rapid repeat clicks, on top of the debouncing already done by the binding's
        // listeners.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:onBackPressed();
                break;
            case R.id.tv_save:save();
                break;
            case R.id.tv_serve_regions:showCityPickerDialog();
                break;
        }
    }

    /**
     * 保存设置
     */
    private void save() {
        // The checks run in order. The first one that fails shows its message and stops the save.
        // The price is only checked for being non-empty.
        if (etPrice.length() == 0) {
            showMsg("设计报价不能为空");
            return;
        }
        if (mRegions == null || mRegions.size() == 0) {
            showMsg("请选择服务区域");
            return;
        }
        // 获取新的服务范围
        List<TagEntity> newRanges = getCheckedList(mRanges);
        if (newRanges.size() == 0) {
            showMsg("请选择服务范围");
            return;
        }
        // 获取新的风格
        List<TagEntity> newStyles = getCheckedList(mStyles);
        if (newStyles.size() == 0) {
            showMsg("请选择擅长风格");
            return;
        }
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            DesignQuoteBean designQuoteBean = new DesignQuoteBean();
            // Leading and trailing spaces are trimmed from the price before it is sent.
            designQuoteBean.setCharge(etPrice.getText().toString().trim());
            designQuoteBean.setServeRegions(mRegions);
            designQuoteBean.setServeRanges(newRanges);
            designQuoteBean.setServeStyles(newStyles);
            // A loaded quote is updated under its own id; otherwise a new quote is created.
            if (mDesignQuoteBean != null) {
                presenter.editDesignQuote(mDesignQuoteBean.getId(), designQuoteBean);
            } else {
                presenter.addDesignQuote(designQuoteBean);
            }
        }
    }

    /**
     * 获取选中的集合
     *
     * @param list
     * @return
     */
    private List<TagEntity> getCheckedList(@NonNull List<TagEntity> list) {
        // Keeps the input order. An input with nothing checked gives an empty list, which `save`
        // rejects.
        List<TagEntity> result = new ArrayList<>();
        for (TagEntity tag : list) {
            if (tag.isChecked) {
                result.add(tag);
            }
        }
        return result;
    }

    private void showCityPickerDialog() {
        CityPickerDialog dialog = new CityPickerDialog(this, R.style.BaseDialog);
        // Each pick replaces the whole region selection and its label. For example, picking cities
        // A and B sets two regions and shows "A、B". A null list keeps the previous selection.
        dialog.setOnPickFinishedListener(list -> {
            if (list != null) {
                StringBuilder stringBuilder = new StringBuilder();
                List<ServeRegionBean> serveRegionBeans = new ArrayList<>();
                for (CityBean cityBean : list) {
                    serveRegionBeans.add(new ServeRegionBean(cityBean.getAdcode(), cityBean.getName(), cityBean.getAreaCode()));
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("、");
                    }
                    stringBuilder.append(cityBean.getName());
                }
                mRegions = serveRegionBeans;
                tvServeRegions.setText(stringBuilder.toString());
            }
        });
        dialog.show();
    }

    @Override
    public void getDesignQuoteRet(DesignQuoteBean bean) {
        // The bean is stored even when it is null, so a later save adds a new quote.
        this.mDesignQuoteBean = bean;
        if (bean != null) {
            etPrice.setText(mDesignQuoteBean.getCharge());
            // This can set `mRegions` to null when the quote has no regions; `save` then asks for
            // a region.
            this.mRegions = mDesignQuoteBean.getServeRegions();
            if (mDesignQuoteBean.getServeRegions() != null) { // 服务区域
                StringBuilder stringBuilder = new StringBuilder();
                for (ServeRegionBean bean1 : mDesignQuoteBean.getServeRegions()) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("、");
                    }
                    stringBuilder.append(bean1.getAdName());
                }
                tvServeRegions.setText(stringBuilder.toString());
            }
            // 服务范围
            initRanges(mDesignQuoteBean.getServeRanges());
            // 服务风格
            initStyles(mDesignQuoteBean.getServeStyles());
        } else {
            // With no quote, every default range and style is shown unchecked.
            initRanges(null);
            initStyles(null);
        }
    }

    /**
     * 初始化服务范围
     *
     * @param serverRanges
     */
    private void initRanges(List<TagEntity> serverRanges) {
        mRanges.clear();
        for (String str : DEFAULT_RANGES) {
            TagEntity tagEntity = new TagEntity(str);
            // A default tag is checked when the server list holds an equal tag, as judged by
            // `TagEntity.equals`.
            tagEntity.isChecked = serverRanges != null && serverRanges.contains(tagEntity);
            mRanges.add(tagEntity);
        }
        mRangesAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化设计风格
     *
     * @param serverStyles
     */
    private void initStyles(List<TagEntity> serverStyles) {
        mStyles.clear();
        for (String str1 : DEFAULT_STYLES) {
            TagEntity tagEntity = new TagEntity(str1);
            tagEntity.isChecked = serverStyles != null && serverStyles.contains(tagEntity);
            mStyles.add(tagEntity);
        }
        // 若服务器返回值有自定义字段（数组中没有），需要显示
        if (serverStyles != null) {
            for (TagEntity tagEntity : serverStyles) {
                if (!mStyles.contains(tagEntity)) {
                    tagEntity.isChecked = true;
                    mStyles.add(tagEntity);
                }
            }
        }
        mStylesAdapter.notifyDataSetChanged();
    }

    @Override
    public void addDesignQuoteRet() {
        // Adding and editing finish the same way: a success message, then the screen closes.
        showMsg("保存成功");
        finish();
    }

    @Override
    public void editDesignQuoteRet() {
        showMsg("保存成功");
        finish();
    }

    @Override
    public void onAddCustom() {
        // On confirm, the entered text becomes a new checked tag at the end of the style list, so
        // it is included by the next save.
        NordelinDialogs.showTextInputV2Dialog(this, null, "请输入风格名称", s -> {
            mStyles.add(new TagEntity(s, true));
            mStylesAdapter.notifyItemInserted(mStylesAdapter.getLayoutPosition(mStyles.size() - 1));
        });
    }
}

/*
 * Shows product categories in a grid and opens a detail screen for a tapped category. initDate()
 * builds the adapter on an empty list and then either requests the categories through the
 * presenter or, when offline, shows the retry panel instead of the grid. The presenter answers
 * through setType(), which replaces the list and refreshes the adapter, or through getError(),
 * which shows the retry panel again. The loading dialog opened before each request is closed in
 * both callbacks, and the adapter must exist before setType() runs.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.mvp.contract.ProductTypeContract;
import com.nordelin.tjhx.mvp.presenter.ProductTypePresenter;
import com.nordelin.tjhx.ui.activity.TypeDetailActivity;
import com.nordelin.tjhx.ui.adapter.ProductTypeGridViewAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductTypeFragment extends BaseFragment<ProductTypeContract.Presenter> implements ProductTypeContract.View {


    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.gv_producttype)
    GridView gvProducttype;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    /**
     * Created in initDate(); setType() calls Updata on it, so a response arriving before
     * initDate() would find it null.
     */
    ProductTypeGridViewAdapter adapter;

    /**
     * Shared with the click handler: setType() swaps in the response's list and hands that same
     * list to the adapter, so grid positions index this field.
     */
    List<GetTypeBean.TypeListBean> list = new ArrayList<>();

    public static ProductTypeFragment newInstance() {
        return new ProductTypeFragment();
    }

    @Override
    public void setType(GetTypeBean bean) {
        // An empty response leaves the previous list and grid untouched, but the loading dialog is
        // still closed below.
        if(bean.getTypeList().size()>0) {
            list = bean.getTypeList();
            adapter.Updata(list);
        }
        // Closes the dialog shown in initDate() or in the retry handler before the request.
        ToolUtils.cancelDialog2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_producttype;
    }

    @Override
    public void initDate() {
        tvTitleInclude.setText("商品分类");
        // The adapter starts on the empty list and is filled only when setType() runs.
        adapter = new ProductTypeGridViewAdapter(getActivity(),list);
        gvProducttype.setAdapter(adapter);
        // With no network no request is made; the retry panel replaces the grid until tvWifi is
        // tapped.
        if(ToolUtils.isOpenNetwork(getActivity())){
            ToolUtils.showLodaing(getActivity());
            presenter.getType(-1);
        }else{
            llWifi.setVisibility(View.VISIBLE);
            gvProducttype.setVisibility(View.GONE);
        }

        // Listeners are attached in both branches, so the retry text works even when the first
        // load was skipped.
        initListener();
    }

    private void initListener() {
        ivBackInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getActivity().finish();
            }
        });

        gvProducttype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), TypeDetailActivity.class);
                // Name and id come from the same list the adapter was last given, so the tapped
                // cell and the extras match.
                intent.putExtra("name",list.get(position).getTypeName());
                intent.putExtra("typeId",list.get(position).getTypeId());
                startActivity(intent);
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden and the grid shown before the response arrives; if the
                // request fails, getError() shows the panel again.
                if(ToolUtils.isOpenNetwork(getActivity())){
                    ToolUtils.showLodaing(getActivity());
                    presenter.getType(-1);
                    llWifi.setVisibility(View.GONE);
                    gvProducttype.setVisibility(View.VISIBLE);
                }else{
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

    }

    @Override
    public ProductTypeContract.Presenter setPresenter() {
        return new ProductTypePresenter(this);
    }

    /**
     * Left empty because progress is shown and hidden through the ToolUtils dialog calls instead.
     */
    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {
        // A failed load closes the dialog and swaps the grid for the retry panel, the same state
        // as starting offline.
        ToolUtils.cancelDialog2();
        llWifi.setVisibility(View.VISIBLE);
        gvProducttype.setVisibility(View.GONE);
    }
}

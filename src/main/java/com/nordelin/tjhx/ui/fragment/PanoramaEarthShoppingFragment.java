/*
 * Shows a bottom sheet of recommended goods grouped into tb, jd and pdd lists, and opens a tapped
 * item through the matching platform. newInstance packs the upload's data into arguments, and
 * initDate reads them back, sets the title and asks the presenter for goods. The presenter answers
 * through getPanoramaEarthGoodsRet or getError. A tap asks the presenter for a link, which comes
 * back through getPanoramaEarthGoodUrlRet, and that method picks how to open the link by its type.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BaseBottomSheetDialogFragment;
import com.nordelin.tjhx.bean.callback.DistributeDataBean;
import com.nordelin.tjhx.bean.callback.PanoramaEarthGoodUrlBean;
import com.nordelin.tjhx.bean.callback.PanoramaEarthGoodsBean;
import com.nordelin.tjhx.mvp.contract.PanoramaEarthShoppingContract;
import com.nordelin.tjhx.mvp.presenter.PanoramaEarthShoppingPresenter;
import com.nordelin.tjhx.ui.adapter.PanoramaEarthGoodsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PanoramaEarthShoppingFragment extends BaseBottomSheetDialogFragment<PanoramaEarthShoppingContract.Presenter>
        implements PanoramaEarthShoppingContract.View {

    @BindView(R.id.fl_loading)
    FrameLayout flLoading;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_goods)
    EmptyRecyclerView recyclerView;

    private PanoramaEarthGoodsAdapter adapter;
    /**
     * One list per platform, made final so each goods response clears and refills them in place
     * rather than replacing them; initView passes all three to the adapter.
     */
    private final List<PanoramaEarthGoodsBean.ProductListBean> tbList = new ArrayList<>();
    private final List<PanoramaEarthGoodsBean.ProductListBean> jdList = new ArrayList<>();
    private final List<PanoramaEarthGoodsBean.ProductListBean> pddList = new ArrayList<>();

    /**
     * Read from the arguments in initDate and kept here because the item click handler sends it
     * again with every link request.
     */
    private String inviteCode;

    /**
     * Stores every request value as a string under a fixed key, and initDate reads each key back,
     * so the keys must match in both places. pageNum is always "1" and pageSize is the text of
     * getAiGuessYouLikeCount; for example, a count of 6 becomes "6".
     */
    public static PanoramaEarthShoppingFragment newInstance(DistributeDataBean distributeDataBean){
        PanoramaEarthShoppingFragment panoramaEarthShoppingFragment = new PanoramaEarthShoppingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", distributeDataBean.getShoppingSlogan());
        bundle.putString("type", distributeDataBean.getAiRecommendedFrom());
        bundle.putString("keyword", distributeDataBean.getAiRecommendedKeywords());
        bundle.putString("pageNum", "1");
        bundle.putString("pageSize", String.valueOf(distributeDataBean.getAiGuessYouLikeCount()));
        bundle.putString("inviteCode", distributeDataBean.getUploaderCode());
        panoramaEarthShoppingFragment.setArguments(bundle);
        return panoramaEarthShoppingFragment;
    }

    @Override
    public PanoramaEarthShoppingContract.Presenter setPresenter() {
        return new PanoramaEarthShoppingPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_panoramaearthshopping;
    }

    @Override
    public void initDate() {
        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        // Runs before the request is sent, so the adapter already exists when
        // getPanoramaEarthGoodsRet calls notifyDataSetChanged on it.
        initView();

        Bundle bundle = getArguments();
        if(bundle != null){
            inviteCode = bundle.getString("inviteCode");
            tvTitle.setText(bundle.getString("title"));
            // With no network nothing is requested, so neither getPanoramaEarthGoodsRet nor
            // getError is called for this load.
            if(ToolUtils.checkNetwork(requireContext())) {
                HashMap<String,String> hashMap = new HashMap<>();
                hashMap.put("type",bundle.getString("type"));
                hashMap.put("keyword",bundle.getString("keyword"));
                hashMap.put("pageNum",bundle.getString("pageNum"));
                hashMap.put("pageSize",bundle.getString("pageSize"));
                hashMap.put("inviteCode",inviteCode);
                presenter.getPanoramaEarthGoods(hashMap);
            }
        }
    }

    private void initView(){
        //修改高度
        View parent = getView();
        if (parent != null) {
            // Stretches the sheet's root view to the full screen height in pixels, for example
            // 2340 on a display 2340 pixels high; this is skipped when getView returns null.
            ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            layoutParams.height = displayMetrics.heightPixels;
            parent.setLayoutParams(layoutParams);
        }

        adapter = new PanoramaEarthGoodsAdapter(tbList,jdList,pddList);
        // A tap shows a cancelable loading dialog and then requests the item's link with its id,
        // coupon price, platform type and the invite code. cancelDialog2 in
        // getPanoramaEarthGoodUrlRet or getError closes the dialog afterwards.
        adapter.setOnItemClickListener(productListBean -> {
            if(ToolUtils.checkNetwork(requireContext())) {
                ToolUtils.showLoadingCanCancel(requireContext());
                presenter.getPanoramaEarthGoodUrl(productListBean.getProductId(),productListBean.getCouponPrice(),productListBean.type,inviteCode);
            }
        });

        // Lays the goods out three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getPanoramaEarthGoodsRet(PanoramaEarthGoodsBean panoramaEarthGoodsBean) {
        // All three lists are cleared first, so a platform whose list is null or empty in the
        // response ends up empty instead of keeping the previous items.
        tbList.clear();
        jdList.clear();
        pddList.clear();

        if(panoramaEarthGoodsBean.getTbProductList() != null && panoramaEarthGoodsBean.getTbProductList().size() > 0){
            tbList.addAll(panoramaEarthGoodsBean.getTbProductList());
        }

        if(panoramaEarthGoodsBean.getJdProductList() != null && panoramaEarthGoodsBean.getJdProductList().size() > 0){
            jdList.addAll(panoramaEarthGoodsBean.getJdProductList());
        }

        if(panoramaEarthGoodsBean.getPddProductList() != null && panoramaEarthGoodsBean.getPddProductList().size() > 0){
            pddList.addAll(panoramaEarthGoodsBean.getPddProductList());
        }

        // A single full refresh runs after all three lists are filled. The loading overlay is
        // hidden only after that refresh here, and also in getError.
        adapter.notifyDataSetChanged();

        flLoading.setVisibility(View.GONE);
    }

    /**
     * 全景地球-获取商品推广链接 回调
     * @param type 该链接所属平台（tb-淘宝，jd-京东，pdd-拼多多）
     * @param panoramaEarthGoodUrlBean 商品推广链接信息
     */
    @Override
    public void getPanoramaEarthGoodUrlRet(String type, PanoramaEarthGoodUrlBean panoramaEarthGoodUrlBean) {
        ToolUtils.cancelDialog2();

        // Only the types tb, jd and pdd are handled, and any other type just closes the dialog. tb
        // and pdd open the scheme URL with an ACTION_VIEW intent once the app check passes. When
        // the check fails, a message is shown instead of opening anything.
        if("tb".equals(type)){
            boolean isPlatInstall = ToolUtils.isAppInstalled(requireContext(),"com.taobao.taobao");
            if(isPlatInstall){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(panoramaEarthGoodUrlBean.getSchemeURL()));
                startActivity(intent);
            }else{
                showMsg("未找到【淘宝】APP，请安装【淘宝】APP后使用");
            }
        }else if("jd".equals(type)){
            boolean isPlatInstall = ToolUtils.isAppInstalled(requireContext(),"com.jingdong.app.mall");
            // jd passes the coupon URL, not the scheme URL, to the host activity. That activity
            // must be a BaseActivity, or the cast throws ClassCastException.
            if(isPlatInstall){
                ((BaseActivity)requireActivity()).openJDHomeWeb(panoramaEarthGoodUrlBean.getCouponUrl());
            }else{
                showMsg("未找到【京东】APP，请安装【京东】APP后使用");
            }
        }else if("pdd".equals(type)){
            // pdd uses its own availability check instead of a package-name lookup.
            boolean isPlatInstall = ToolUtils.isPDDClientAvailable(requireContext());
            if(isPlatInstall){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(panoramaEarthGoodUrlBean.getSchemeURL()));
                startActivity(intent);
            }else{
                showMsg("未找到【拼多多】APP，请安装【拼多多】APP后使用");
            }
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // Shared by the goods request and the link request, so it both closes the link dialog and
        // hides the loading overlay, whichever request failed.
        ToolUtils.cancelDialog2();
        flLoading.setVisibility(View.GONE);
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }
}

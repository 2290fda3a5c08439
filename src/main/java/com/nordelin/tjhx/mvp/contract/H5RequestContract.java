/*
 * Declares, inside a class rather than an interface, a public Presenter with eleven requests and a
 * public View with eleven setters that receive the results. Most requests take a HashMap of String
 * pairs as their parameters. The View overloads setProduct for ProductDetailBean and
 * ProductDetailTbBean. It reuses CopyTxtDetailBean for both URL checks and ProductShareBean for
 * both share content results.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.TbCouponBean;
import com.nordelin.tjhx.bean.callback.CopyTxtDetailBean;
import com.nordelin.tjhx.bean.callback.ProductDetailBean;
import com.nordelin.tjhx.bean.callback.ProductDetailTbBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.bean.callback.SealsBannerBean;
import com.nordelin.tjhx.bean.callback.TaobaoProductDetailBean;
import com.nordelin.tjhx.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;

import java.util.HashMap;

/**
 * The nested interfaces are marked public because members of a class default to package access.
 * Members of an interface would be public implicitly.
 */
public class H5RequestContract {
    public interface Presenter extends BasePresenter {
        void getUserBaseInfo();

        void getProduct(HashMap<String, String> params);

        void getBanners();

        void judgeIsProductActivityByUrl(HashMap<String, String> params);

        void getPddProduct(HashMap<String, String> params);

        void getPddShareContent(HashMap<String, String> params);

        void getTaoBaoProductByTaobaoId(HashMap<String, String> params);

        void judgeIsProductActivityByUrlTwo(HashMap<String, String> params);

        void findTaoBaoSidAndRidApi(HashMap<String, String> params);

        void getJDShareContent(HashMap<String, String> params);

        void getTbCouponDetail(HashMap<String, String> params);
    }

    public interface View extends BaseView {
        void setUserBaseInfo(UserInfoBean bean);

        void setProduct(ProductDetailBean bean);

        void setBanners(SealsBannerBean mSealsBannerBean);

        void setJudgeIsProductActivityByUrl(CopyTxtDetailBean mCopyTxtDetailBean);

        /**
         * Overloads setProduct, so the static type of the argument selects which method runs. A
         * bare null literal would be ambiguous between the two.
         */
        void setProduct(ProductDetailTbBean mProductDetailTbBean);

        void setPddShareContent(ProductShareBean mProductShare);

        void setTaoBaoProductByTaobaoId(TaobaoProductDetailBean taobaoProductDetailBean);

        void setJudgeIsProductActivityByUrlTwo(CopyTxtDetailBean copyTxtDetailBean);

        void setTaoBaoSidAndRidApi(TaobaoSidAndRidBean taobaoSidAndRidBean);

        void setJDShareContent(ProductShareBean productShare);

        void setTbCouponDetail(TbCouponBean tbCoupon);
    }
}

/*
 * Shows a scannable mini-program code for the signed-in user's home page and lets the user save it
 * as a JPEG in the public Pictures folder. initFragment requests the code through the presenter,
 * which answers through getWxMiniProgramCodeRet; that decodes the Base64 payload into the bitmap
 * held in mQrCode, and the save button writes that bitmap out.
 */
package com.nordelin.tjhx.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjhx.mvp.contract.CustomerPromotionContract;
import com.nordelin.tjhx.mvp.presenter.CustomerPromotionPresenter;
import com.nordelin.tjhx.utils.ImageUtil;
import com.nordelin.tjhx.utils.ToolUtils;

import java.io.File;
import java.util.Locale;

/**
 * 客户推广码：指向我的主页的小程序码，可保存到相册
 */
public class CustomerPromotionActivity extends BaseActivity<CustomerPromotionContract.Presenter> implements CustomerPromotionContract.View {
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    /**
     * Decoded code image; it stays null until a response decodes, and the save handler does
     * nothing while it is null.
     */
    private Bitmap mQrCode;

    @Override
    public int gerResId() {
        return R.layout.activity_customerpromotion;
    }

    @Override
    public CustomerPromotionContract.Presenter setPresenter() {
        return new CustomerPromotionPresenter(this);
    }

    @Override
    public void initFragment() {
        if (ToolUtils.checkNetwork(this)) {
            // With uid 42 the path becomes "pages/Homepage/Homepage?42"; Locale.CHINA keeps the
            // number in ASCII digits. No request is made when checkNetwork returns false.
            long uid = NordelinLoginManager.getInstance().getPersonalInfo().getUid();
            presenter.getWxMiniProgramCode(String.format(Locale.CHINA, "pages/Homepage/Homepage?%d", uid));
        }
    }

    @Override
    public void getWxMiniProgramCodeRet(WxMiniProgramCodeBean bean) {
        if (bean.getBufferInBase64() == null) return;
        // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, which leaves
        // mQrCode null and the image view empty.
        byte[] bytes = Base64.decode(bean.getBufferInBase64(), Base64.DEFAULT);
        mQrCode = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        ivQrCode.setImageBitmap(mQrCode);
    }

    @OnClick({R.id.btn_back, R.id.tv_save})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                if (mQrCode == null) return;
                String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator;
                // The millisecond timestamp gives each save its own name, so repeated saves
                // produce separate files instead of overwriting one.
                String fileName = String.format(Locale.CHINA, "promotion_%d.jpg", System.currentTimeMillis());
                // saveImage's boolean result only chooses the toast text.
                showMsg(ImageUtil.saveImage(mQrCode, dir, fileName) ? "保存成功" : "保存失败");
                break;
        }
    }
}

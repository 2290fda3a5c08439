/*
 * Lets the user draw a signature and hands it back through the public static mSignatureBitmap.
 * That field survives between launches, so a previous signature is redrawn on the pad when the
 * screen opens again. The hint text is hidden whenever the pad has content and shown again after
 * clearing. Confirming an empty pad only shows a message. Otherwise the transparent bitmap is
 * stored, SIGNATURE_RESULT_CODE is set with no data intent, and the activity finishes.
 */
package com.nordelin.tjhx.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignatureActivity extends BaseActivity {

    @BindView(R.id.signature_pad)
    SignaturePad mSignaturePad;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    public static Bitmap mSignatureBitmap;
    public static final int SIGNATURE_RESULT_CODE = 4334;

    @Override
    public void initFragment() {
        // A recycled bitmap cannot be drawn, so it is skipped and the pad starts blank with the
        // hint showing.
        if (mSignatureBitmap != null && !mSignatureBitmap.isRecycled()) {
            tvHint.setVisibility(View.GONE);
            mSignaturePad.setSignatureBitmap(mSignatureBitmap);
        }
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                // Hides the hint as soon as a stroke begins, so it never overlaps the drawing.
                if (tvHint.getVisibility() == View.VISIBLE) {
                    tvHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSigned() {

            }

            @Override
            public void onClear() {

            }
        });
    }

    @OnClick({R.id.btn_back, R.id.iv_delete, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_delete:
                mSignaturePad.clear();
                tvHint.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_confirm://保存签名
                if (mSignaturePad.isEmpty()) {
                    showMsg("签名内容不能为空");
                } else {
                    mSignatureBitmap = mSignaturePad.getTransparentSignatureBitmap();
                    setResult(SIGNATURE_RESULT_CODE);
                    finish();
                }
                break;
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_signature;
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter is created, because this screen makes no model calls.
        return null;
    }
}

/*
 * Manages the ad positions of one category, shown as a three-column grid. Positions are loaded
 * once in initFragment, created or edited through a name-and-price dialog, and deleted after a
 * confirm dialog; the presenter answers through the *Ret callbacks, which update mList and refresh
 * the adapter. Checking a position shows the action buttons and fetches a mini-program code, which
 * is decoded from Base64 into mQrCodeBitmap and shown in ivQrCode. saveQrCode writes a copy of
 * that bitmap to external storage on an io thread. mInit blocks the create dialog until the first
 * list has arrived.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.AdPositionMgtContract;
import com.nordelin.tjhx.mvp.model.entity.AdPositionBean;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.AdPositionMgtPresenter;
import com.nordelin.tjhx.ui.adapter.AdPositionMgtAdapter;
import com.nordelin.tjhx.utils.ImageUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdPositionMgtActivity extends BaseActivity<AdPositionMgtContract.Presenter> implements AdPositionMgtContract.View, AdPositionMgtAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_edit_qr_code)
    TextView tvEditQrCode;
    @BindView(R.id.tv_save_qr_code)
    TextView tvSaveQrCode;
    @BindView(R.id.tv_release_promotion)
    TextView tvReleasePromotion;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    private AdPositionMgtAdapter mAdapter;
    private List<AdPositionBean> mList = new ArrayList<>();

    private long mCategoryId;
    /**
     * Read once at start, so a change in the user's menus takes effect only when the activity is
     * opened again.
     */
    private boolean mPromotionTaskPermission;
    /**
     * Becomes true only after getMyAdPositionsRet, so onHeaderClick does nothing before the first
     * list has arrived.
     */
    private boolean mInit;
    /**
     * The only decoded code image; it is replaced and recycled by getWxMiniProgramCodeRet and
     * recycled again in onDestroy.
     */
    private Bitmap mQrCodeBitmap;

    @Override
    public int gerResId() {
        return R.layout.activity_adpositionmgt;
    }

    @Override
    public void initFragment() {
        mCategoryId = getIntent().getLongExtra("categoryId", -1);
        mPromotionTaskPermission = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.PROMOTION_TASK);
        initRecyclerview();
        if (ToolUtils.isOpenNetwork(this)) {
            // Offline, only a message is shown and the list stays empty; mInit stays false, so
            // creating is also blocked.
            presenter.getMyAdPositions(mCategoryId);
        } else {
            showMsg("网络连接超时");
        }
    }

    @Override
    public AdPositionMgtContract.Presenter setPresenter() {
        return new AdPositionMgtPresenter(this);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new AdPositionMgtAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.btn_back, R.id.tv_edit_qr_code, R.id.tv_save_qr_code, R.id.tv_release_promotion})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back://返回
                onBackPressed();
                break;
            case R.id.tv_edit_qr_code://编辑广告位
                // A negative value from the adapter means that no position is checked, and then
                // the tap does nothing.
                int checkedPos = mAdapter.getCheckedPos();
                if (checkedPos >= 0) {
                    showPositionEditDialog(checkedPos, mList.get(checkedPos));
                }
                break;
            case R.id.tv_save_qr_code://保存二维码
                saveQrCode();
                break;
            case R.id.tv_release_promotion://发布推广
                checkedPos = mAdapter.getCheckedPos();
                if (checkedPos >= 0) {
                    startActivity(new Intent(this, AdReleaseTaskActivity.class)
                            .putExtra("positionId", mList.get(checkedPos).getId()));
                }
                break;
        }
    }

    private void saveQrCode() {
        // A missing or recycled bitmap saves nothing. The io thread writes a copy, so a reload or
        // onDestroy may recycle mQrCodeBitmap meanwhile.
        if (mQrCodeBitmap == null || mQrCodeBitmap.isRecycled()) {
            return;
        }
        final Bitmap qrCodeCopy = mQrCodeBitmap.copy(Bitmap.Config.ARGB_8888, false);
        // Bitmap.copy returns null when the copy cannot be made, and in that case nothing is
        // written.
        if (qrCodeCopy == null) {
            return;
        }
        ToolUtils.showLodaing(this);
        Observable.create(subscriber -> {
            String basePath = Environment.getExternalStorageDirectory() + File.separator + "NordelinFactory" + File.separator + "Share" + File.separator;
            // The file name carries the current time in milliseconds, so repeated saves do not
            // overwrite each other.
            String fileName = String.format(Locale.CHINA, "shareImage_%d.jpg", System.currentTimeMillis());
            ImageUtil.saveImage(qrCodeCopy, basePath, fileName);
            // Emitting one item is what triggers the success handler on the main thread.
            subscriber.onNext(1);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    ToolUtils.cancelDialog2();
                    showMsg("保存成功");
                }, e -> {
                    ToolUtils.cancelDialog2();
                    showMsg(e.getMessage());
                });
    }

    @Override
    public void onHeaderClick() {
        if (mInit && !ToolUtils.isInvalidClick() && mCategoryId >= 0) {
            // A null bean puts the dialog in create mode; position 0 is not used on that path.
            showPositionEditDialog(0, null);
        }
    }

    @Override
    public void onCheckedChanged(int position) {
        // The release-promotion button appears only with the permission; the edit and save buttons
        // always appear.
        tvEditQrCode.setVisibility(View.VISIBLE);
        tvSaveQrCode.setVisibility(View.VISIBLE);
        if (mPromotionTaskPermission) {
            tvReleasePromotion.setVisibility(View.VISIBLE);
        }
        ToolUtils.showLoadingCanCancel(this);
        // Requests the code for the checked position's id; the loading dialog stays until the
        // presenter responds.
        presenter.getWxMiniProgramCode(mCategoryId, mList.get(position).getId());
    }

    @Override
    public void onDeleteClick(int position) {
        if (ToolUtils.isInvalidClick() || position < 0) {
            return;
        }
        NordelinDialogs.showConfirmDialogSingleton(this, "提示", "删除位置后客户将无法投放该位置的广告", null, new NordelinDialogs.ConfirmCallback() {
            @Override
            public void onConfirmClick() {
                ToolUtils.showLodaing(AdPositionMgtActivity.this);
                // position is captured when delete is tapped and used only if the user confirms.
                presenter.deleteAdPosition(position, mCategoryId, String.valueOf(mList.get(position).getId()));
            }
        });
    }

    @Override
    public void createAdPositionRet(AdPositionBean bean) {
        showMsg("创建成功");
        // The new position is appended at the end of the grid, not inserted in sorted order.
        mList.add(bean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void editAdPositionRet(int position, AdPositionBean bean) {
        showMsg("保存成功");
        // Copies only name, charge and effective into the existing item, so its other fields and
        // its id stay the same.
        mList.get(position).setName(bean.getName());
        mList.get(position).setCharge(bean.getCharge());
        mList.get(position).setEffective(bean.isEffective());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAdPositionRet(int position) {
        showMsg("删除成功");
        mList.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMyAdPositionsRet(List<AdPositionBean> data) {
        mList.clear();
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
        // Set after the list is filled, which allows the header to open the create dialog.
        mInit = true;
    }

    @Override
    public void getWxMiniProgramCodeRet(WxMiniProgramCodeBean data) {
        if (data.getBufferInBase64() != null) {
            // The old bitmap is recycled before the new one is decoded, so only one code image is
            // held at a time; a null Base64 value leaves the current image as it is.
            if (mQrCodeBitmap != null && !mQrCodeBitmap.isRecycled()) {
                mQrCodeBitmap.recycle();
            }
            byte[] decode = Base64.decode(data.getBufferInBase64(), Base64.DEFAULT);
            mQrCodeBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            ivQrCode.setImageBitmap(mQrCodeBitmap);
        }
    }

    private void showPositionEditDialog(int position, AdPositionBean bean) {
        View holder = LayoutInflater.from(this).inflate(R.layout.dialog_position_edit, null);
        EditText etName = holder.findViewById(R.id.et_name);
        EditText etPrice = holder.findViewById(R.id.et_price);
        TextView tvCancel = holder.findViewById(R.id.tv_cancel);
        TextView tvConfirm = holder.findViewById(R.id.tv_confirm);
        // With a bean the fields are filled for editing; without one they start empty for
        // creating.
        if (bean != null) {
            etName.setText(bean.getName());
            etPrice.setText(String.valueOf(bean.getCharge()));
        }
        AlertDialog alertDialog =
                new AlertDialog.Builder(this).setView(holder).setCancelable(true).create();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                String price = etPrice.getText().toString().trim();
                // Empty input keeps the dialog open and shows a message.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(price)) {
                    showMsg("内容不能为空");
                    return;
                }
                double priceValue;
                try {
                    // For example, "12.5" becomes 12.5, while "abc" shows a format message and
                    // keeps the dialog open.
                    priceValue = Double.parseDouble(price);
                } catch (NumberFormatException e) {
                    showMsg("价格格式不正确");
                    return;
                }
                alertDialog.dismiss();
                KeyboardUtils.hideSoftInput(AdPositionMgtActivity.this);
                ToolUtils.showLodaing(AdPositionMgtActivity.this);
                if (bean == null) {
                    presenter.createAdPosition(mCategoryId, name, "", priceValue);
                } else {
                    // Keeps the bean's current effective flag; this dialog edits only the name and
                    // the price.
                    presenter.editAdPosition(position, mCategoryId, bean.getId(), name, priceValue, bean.isEffective());
                }
            }
        });

        alertDialog.setCancelable(true);
        // Back still cancels the dialog, but a touch outside it does not, so typed input is not
        // lost by accident.
        alertDialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the inflated layout's own background show.
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after recycling makes a later saveQrCode return early.
        if (mQrCodeBitmap != null && !mQrCodeBitmap.isRecycled()) {
            mQrCodeBitmap.recycle();
            mQrCodeBitmap = null;
        }
    }
}

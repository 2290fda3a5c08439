/*
 * Edits a goods item's SKU list, where each SKU has an attribute value, prices, inventory and an
 * uploaded image. initFragment loads the list and commission rate from the launching intent and
 * sets up the shared attribute-name field and the adapter. Adapter clicks add or remove SKUs or
 * start picking a picture; the picture returns in onActivityResult and starts an OSS upload whose
 * callbacks update that SKU's row. save copies the shared attribute name into every SKU, validates
 * them and returns the list to the caller. Uploads still running are cancelled in onDestroy.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.model.entity.EditableSku;
import com.nordelin.tjhx.oss.OSSUploadCallback;
import com.nordelin.tjhx.oss.OssService;
import com.nordelin.tjhx.ui.adapter.WxGoodsSkuAdapter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WxAddGoodsSkuActivity extends BaseEditActivity implements WxGoodsSkuAdapter.OnItemClickListener {
	/**
	 * Request code for GetPhotoActivity; onActivityResult handles only results that carry it.
	 */
	private static final int WX_ADD_GOODS_SKU_REQUEST_CODE = 342;
	/**
	 * Result code the caller receives when save succeeds, with the edited list under the "skus"
	 * extra.
	 */
	public static final int WX_ADD_GOODS_SKU_RESULT_CODE = 343;

	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerView;
	@BindView(R.id.ll_warning)
	LinearLayout llWarning;
	@BindView(R.id.tv_warning)
	TextView tvWarning;
	@BindView(R.id.et_attr_key)
	EditText etAttrKey;

	private ArrayList<EditableSku> mList;
	private WxGoodsSkuAdapter mAdapter;
	/**
	 * Read from the intent with a default of 0 and only handed to the adapter.
	 */
	private double mSpuCommissionRate;
	/**
	 * Set when a picture source is chosen and read back in onActivityResult, because the picture
	 * arrives asynchronously.
	 */
	private int mUploadPosition;
	/**
	 * Upload tasks keyed by their OSS object path and removed when a task succeeds or fails.
	 * onDestroy cancels the remaining tasks and sets the field to null, which is why the callbacks
	 * check it for null.
	 */
	private Map<String, OSSAsyncTask> mOssTaskMap = new HashMap<>();

	@Override
	public void initFragment() {
		// initData must run first because the adapter is built from mList.
		initData();
		initRecyclerView();
	}

	private void initData() {
		mList = getIntent().getParcelableArrayListExtra("skus");
		mSpuCommissionRate = getIntent().getDoubleExtra("spuCommissionRate", 0);
		if (mList == null) {
			mList = new ArrayList<>();
		}
		// An empty list gets one blank SKU, so the screen starts with at least one row and element
		// 0 exists for reading the attribute name.
		if (mList.size() == 0) {
			mList.add(new EditableSku(0));
		}
		etAttrKey.setText(mList.get(0).attrKey);
	}

	private void initRecyclerView() {
		// The adapter is created only once; later calls reattach the same instance.
		if (mAdapter == null) {
			mAdapter = new WxGoodsSkuAdapter(mList, mSpuCommissionRate);
			mAdapter.setOnItemClickListener(this);
		}
		LinearLayoutManager manager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.setAdapter(mAdapter);
	}

	@OnClick({ R.id.btn_back, R.id.tv_cancel, R.id.tv_save })
	public void onClick(View view) {
		// Returns early whenever ToolUtils.isInvalidClick reports true, so no action runs for that
		// click.
		if (ToolUtils.isInvalidClick()) {
			return;
		}
		int id = view.getId();
		if (id == R.id.btn_back || id == R.id.tv_cancel) {
			onBackPressed();
		} else if (id == R.id.tv_save) {
			save();
		}
	}

	/**
	 * 保存信息
	 */
	private void save() {
		StringBuilder builder = new StringBuilder();

		if (mList.size() <= 0) {
			tvWarning.setText(builder.append("· 规格不能为空").toString());
			llWarning.setVisibility(View.VISIBLE);
			return;
		}

		// The trimmed name is written into every SKU inside the loop below, even when validation
		// then fails.
		String attrKey = etAttrKey.getText().toString().trim();
		if (TextUtils.isEmpty(attrKey)) {
			builder.append("· 自定义属性名不能为空");
		}

		for (int i = 0; i < mList.size(); i++) {
			EditableSku sku = mList.get(i);
			sku.attrKey = attrKey;
			// SKUs are numbered from 1 in messages; the SKU at index 2 is reported as
			// specification 3.
			String skuLabel = String.format(Locale.CHINA, "· 商品规格%d中，", i + 1);

			if (TextUtils.isEmpty(sku.attrValue)) {
				// A newline is added only before a message that follows another one, so the
				// warning text never starts with a blank line.
				if (builder.length() > 0) {
					builder.append("\n");
				}
				builder.append(String.format(Locale.CHINA, "%s自定义属性值不能为空", skuLabel));
			}
			if (!checkPrice(sku.salePrice)) {
				if (builder.length() > 0) {
					builder.append("\n");
				}
				builder.append(String.format(Locale.CHINA, "%s销售价必须是大于0.01的数字", skuLabel));
			}
			if (!checkPrice(sku.marketPrice)) {
				if (builder.length() > 0) {
					builder.append("\n");
				}
				builder.append(String.format(Locale.CHINA, "%s市场价必须是大于0.01的数字", skuLabel));
			}
			if (!checkInventory(sku.inventory)) {
				if (builder.length() > 0) {
					builder.append("\n");
				}
				builder.append(String.format(Locale.CHINA, "%s库存必须是大于0的数字", skuLabel));
			}
			if (TextUtils.isEmpty(sku.ossPath)) {
				if (builder.length() > 0) {
					builder.append("\n");
				}
				builder.append(String.format(Locale.CHINA, "%s图片不能为空", skuLabel));
			}
		}

		// All problems are collected and shown together; only a fully valid list is returned and
		// the screen closed.
		if (builder.length() > 0) {
			tvWarning.setText(builder.toString());
			llWarning.setVisibility(View.VISIBLE);
		} else {
			llWarning.setVisibility(View.GONE);
			setResult(WX_ADD_GOODS_SKU_RESULT_CODE, new Intent().putExtra("skus", mList));
			finish();
		}
	}

	/**
	 * For example, "0.02" passes, "0.01" fails because the test is strictly greater, and text that
	 * does not parse is caught and rejected.
	 */
	private boolean checkPrice(String text) {
		if (!TextUtils.isEmpty(text)) {
			try {
				if (Double.valueOf(text) > 0.01) {
					return true;
				}
			} catch (Exception ignored) {
			}
		}
		return false;
	}

	/**
	 * Parsed as a long, so "5" passes while "0", "-1" and "1.5" are rejected; empty or null text
	 * is rejected without parsing.
	 */
	private boolean checkInventory(String text) {
		if (!TextUtils.isEmpty(text)) {
			try {
				if (Long.valueOf(text) > 0) {
					return true;
				}
			} catch (Exception ignored) {
			}
		}
		return false;
	}

	@Override
	public void onItemClick(View view, int position) {
		if (ToolUtils.isInvalidClick() || position < 0) {
			return;
		}
		switch (view.getId()) {
			case R.id.item_add:// 新增SKU
				mList.add(new EditableSku(position));
				mAdapter.notifyItemInserted(position);
				break;
			case R.id.tv_delete:// 删除SKU
				// Removing a row shifts every later row, so the whole list is refreshed instead of
				// a single item.
				mList.remove(position);
				mAdapter.notifyDataSetChanged();
				break;
			case R.id.iv_image://上传或删除图片
				// A row that already has a local path or upload progress is not picked again. It
				// can only be cleared after its upload has produced an OSS path; before that, the
				// click does nothing.
				if (mList.get(position).path != null || mList.get(position).progress > 0) {
					if (!TextUtils.isEmpty(mList.get(position).ossPath)) {
						NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否删除该图片",
								null, () -> {
									mList.get(position).path = null;
									mList.get(position).ossPath = null;
									mList.get(position).progress = 0;
									mAdapter.notifyItemChanged(position);
								});
					}
					break;
				}
				// Choice 0 takes a photo and choice 1 picks from the album; both launch
				// GetPhotoActivity without cropping and with the same request code.
				NordelinDialogs.showItemBottomSheet(this, "选择商品素材", null, new NordelinDialogs.ItemClickCallback() {
					@Override
					public void onItemClick(int which) {
						mUploadPosition = position;
						switch (which) {
							case 0://拍照
								GetPhotoActivity.startForResult(WxAddGoodsSkuActivity.this, GetPhotoActivity.MODE_TAKE, GetPhotoActivity.CROP_TYPE_NONE, WX_ADD_GOODS_SKU_REQUEST_CODE);
								break;
							case 1://从相册中选择
								GetPhotoActivity.startForResult(WxAddGoodsSkuActivity.this, GetPhotoActivity.MODE_CHOOSE, GetPhotoActivity.CROP_TYPE_NONE, WX_ADD_GOODS_SKU_REQUEST_CODE);
								break;
						}
					}

					@Override
					public void onCancel() {
					}
				}, "拍照", "从相册中选择");
				break;
			case R.id.iv_repeat://重新上传
				// A retry uploads the SKU's existing local path again.
				uploadSkuPicToOss(position);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result with GetPhotoActivity's result code and non-null data is handled; all
		// other results are ignored.
		if (requestCode == WX_ADD_GOODS_SKU_REQUEST_CODE && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
			String cropPath = data.getStringExtra("cropPath");
			// The file is checked before its path is stored, so a missing file never starts an
			// upload.
			if (new File(cropPath).exists()) {
				mList.get(mUploadPosition).path = cropPath;
				uploadSkuPicToOss(mUploadPosition);
			} else {
				showMsg("图片文件不存在");
			}
		}
	}

	/**
	 * 把商品图片上传OSS并保存
	 *
	 * @param posInList 在SKU列表中的位置
	 */
	private void uploadSkuPicToOss(final int posInList) {
		final EditableSku sku = mList.get(posInList);
		// The object name joins the user's uid and the current time in milliseconds, so each
		// upload, including a retry, gets a new path and a new key in mOssTaskMap.
		final String OSSPath = String.format(Locale.CHINA,
				"https://store-bucket.oss.example/wxStoreMedia/%d/%d.jpg",
				NordelinLoginManager.getInstance().getPersonalInfo().getUid(), System.currentTimeMillis());
		OSSAsyncTask ossAsyncTask = OssService.getInstance().asyncPutImageByFile(OSSPath, sku.path, new OSSUploadCallback() {
			@Override
			public void onStart() {
				sku.progress = 0;
				// Callbacks find the SKU again by identity because rows may have been added or
				// removed since the upload began; a deleted SKU gives -1 and no row is refreshed.
				int pos = indexOfSku(sku);
				if (pos >= 0) {
					mAdapter.notifyItemChanged(pos);
				}
			}

			@Override
			public void onProgress(long currentSize, long totalSize, int progress) {
				// An unchanged percentage is skipped to avoid redundant row updates; the
				// "progress" payload asks the adapter for a partial rebind.
				if (progress == sku.progress) {
					return;
				}
				runOnUiThread(() -> {
					sku.progress = progress;
					int pos = indexOfSku(sku);
					if (pos >= 0) {
						mAdapter.notifyItemChanged(pos, "progress");
					}
				});
			}

			@Override
			public void onSuccess() {
				runOnUiThread(() -> {
					// ossPath is set only here, on success, and save rejects any SKU that lacks
					// it.
					sku.ossPath = OSSPath;
					int pos = indexOfSku(sku);
					if (pos >= 0) {
						mAdapter.notifyItemChanged(pos);
					}
					if (mOssTaskMap != null) {
						mOssTaskMap.remove(OSSPath);
					}
				});
			}

			@Override
			public void onFailure(String error) {
				runOnUiThread(() -> {
					int pos = indexOfSku(sku);
					if (pos >= 0) {
						// On failure ossPath stays empty and the row is refreshed with a "fail"
						// payload; the iv_repeat click restarts the upload.
						mAdapter.notifyItemChanged(pos, "fail");
					}
					if (mOssTaskMap != null) {
						mOssTaskMap.remove(OSSPath);
					}
				});
			}
		});
		// The task is registered under the same OSSPath key that the callbacks later remove.
		mOssTaskMap.put(OSSPath, ossAsyncTask);
	}

	/**
	 * Compares by reference, so two SKUs with equal contents are still told apart.
	 */
	private int indexOfSku(EditableSku sku) {
		for (int i = 0; i < mList.size(); i++) {
			if (mList.get(i) == sku) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public BasePresenter setPresenter() {
		// Returns null, so no presenter is supplied for this screen.
		return null;
	}

	@Override
	public int gerResId() {
		return R.layout.activity_wxaddgoodssku;
	}

	@Override
	protected void onDestroy() {
		if (mOssTaskMap.size() > 0) {
			for (OSSAsyncTask task : mOssTaskMap.values()) {
				if (!task.isCompleted() && !task.isCanceled()) {
					task.cancel();
				}
			}
			mOssTaskMap.clear();
			// After this, late callbacks skip their map removal through their null checks.
			mOssTaskMap = null;
		}
		super.onDestroy();
	}
}

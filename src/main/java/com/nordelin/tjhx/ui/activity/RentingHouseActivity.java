/*
 * Edits the rental details of a work (price, area, rental mode, room, hall and bathroom counts,
 * orientation, renovation) and lets the user pick house tags. When a nonzero "modelUid" is given,
 * the form is loaded, saved and deleted through the presenter, and the screen closes only in the
 * presenter's success callbacks. Otherwise save packs the values into a JSON "extras" string with
 * bizType RENTING and closes at once. Every exit through finishWithResult uses
 * RENTING_HOUSE_RESULT_CODE and returns the current tags and selected tag names.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.RentingDetailBean;
import com.nordelin.tjhx.mvp.contract.RentingHouseContract;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;
import com.nordelin.tjhx.mvp.presenter.RentingHousePresenter;
import com.nordelin.tjhx.ui.adapter.HouseTagsSelectAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.FlowLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 租房信息：租金、面积、户型、朝向、装修与房屋标签。作品已存在（extra "modelUid"）时直接保存到作品，
 * 新建作品时把信息放进 "extras"（"bizType" 为 renting）带回。以结果码 857 返回，
 * 同时带回房屋标签 "tags" 和已选标签 "selectedTags"
 */
public class RentingHouseActivity extends BaseActivity<RentingHouseContract.Presenter> implements RentingHouseContract.View {
    /**
     * The caller checks this code to recognise data coming from this screen.
     */
    public static final int RENTING_HOUSE_RESULT_CODE = 857;

    @BindView(R.id.et_rental_price)
    EditText etRentalPrice;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_rental_mode)
    EditText etRentalMode;
    @BindView(R.id.et_room_num)
    EditText etRoomNum;
    @BindView(R.id.et_hall_num)
    EditText etHallNum;
    @BindView(R.id.et_bathroom_num)
    EditText etBathroomNum;
    @BindView(R.id.et_orientation)
    EditText etOrientation;
    @BindView(R.id.et_renovation)
    EditText etRenovation;
    @BindView(R.id.tags_recyclerview)
    RecyclerView mTagsRecyclerView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Zero means the work does not exist yet: loading is skipped and save takes the local JSON
     * path.
     */
    private long mModelUid;
    /**
     * Tags shown in the flow list; each isChecked flag mirrors whether its name is in
     * mSelectedTags.
     */
    private ArrayList<TagEntity> mTags;
    /**
     * Names of checked tags, kept free of duplicates by the click listener.
     */
    private ArrayList<String> mSelectedTags;

    @Override
    public int gerResId() {
        return R.layout.activity_rentinghouse;
    }

    @Override
    public RentingHouseContract.Presenter setPresenter() {
        return new RentingHousePresenter(this);
    }

    @Override
    public void initFragment() {
        mModelUid = getIntent().getLongExtra("modelUid", 0);
        mTags = getIntent().getParcelableArrayListExtra("tags");
        if (mTags == null) mTags = new ArrayList<>();
        mSelectedTags = getIntent().getStringArrayListExtra("selectedTags");
        if (mSelectedTags == null) mSelectedTags = new ArrayList<>();
        // Marks a tag checked when its name is in the incoming selection. For example,
        // selectedTags ["近地铁"] checks only the tag named "近地铁".
        for (TagEntity tag : mTags) {
            tag.isChecked = mSelectedTags.contains(tag.name);
        }
        HouseTagsSelectAdapter adapter = new HouseTagsSelectAdapter(mTags);
        adapter.setOnItemClickListener((position, isChecked) -> {
            String name = mTags.get(position).name;
            if (isChecked) {
                // The contains check stops a repeated check from adding the name twice.
                if (!mSelectedTags.contains(name)) mSelectedTags.add(name);
            } else {
                mSelectedTags.remove(name);
            }
        });
        mTagsRecyclerView.setLayoutManager(new FlowLayoutManager());
        mTagsRecyclerView.setAdapter(adapter);

        // Delete stays hidden until getRentingDetailRet shows it. The only load request here is
        // made for a nonzero modelUid, so delete is not offered for uid 0.
        tvDelete.setVisibility(View.GONE);
        if (mModelUid != 0 && ToolUtils.checkNetwork(this)) presenter.getRentingDetail(mModelUid);
    }

    @Override
    public void getRentingDetailRet(RentingDetailBean detail) {
        // A null detail leaves the form empty and the delete button hidden.
        if (detail == null) return;
        etRentalPrice.setText(String.valueOf(detail.getRentalPrice()));
        etArea.setText(String.valueOf(detail.getArea()));
        etRentalMode.setText(detail.getRentalMode());
        etRoomNum.setText(String.valueOf(detail.getRoomNum()));
        etHallNum.setText(String.valueOf(detail.getHallNum()));
        etBathroomNum.setText(String.valueOf(detail.getBathroomNum()));
        etOrientation.setText(detail.getOrientation());
        etRenovation.setText(detail.getRenovation());
        tvDelete.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_back, R.id.tv_save, R.id.tv_delete})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_delete:
                if (ToolUtils.checkNetwork(this)) {
                    ToolUtils.showLoadingCanCancel(this);
                    // The screen closes later in deleteRentingDetailRet, not here.
                    presenter.deleteRentingDetail(mModelUid);
                }
                break;
        }
    }

    private void save() {
        float rentalPrice, area;
        int roomNum, hallNum, bathroomNum;
        try {
            // An empty box makes parseFloat or parseInt throw, so all five numeric fields are
            // required while the three text fields may be blank. A decimal such as 1.5 in a count
            // box is rejected too.
            rentalPrice = Float.parseFloat(etRentalPrice.getText().toString().trim());
            area = Float.parseFloat(etArea.getText().toString().trim());
            roomNum = Integer.parseInt(etRoomNum.getText().toString().trim());
            hallNum = Integer.parseInt(etHallNum.getText().toString().trim());
            bathroomNum = Integer.parseInt(etBathroomNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            showMsg("请填写租金、面积和户型");
            return;
        }
        String rentalMode = etRentalMode.getText().toString().trim();
        String orientation = etOrientation.getText().toString().trim();
        String renovation = etRenovation.getText().toString().trim();
        if (mModelUid != 0) {
            if (ToolUtils.checkNetwork(this)) {
                ToolUtils.showLoadingCanCancel(this);
                // The screen stays open until setRentingDetailRet, and these values are not put
                // into the result.
                presenter.setRentingDetail(mModelUid, rentalPrice, area, rentalMode, roomNum, hallNum, bathroomNum, orientation, renovation);
            }
            return;
        }
        JSONObject extras = new JSONObject();
        try {
            // Android's JSONObject rejects NaN and infinite numbers, so typing "NaN" passes
            // parseFloat but ends in the JSONException branch.
            extras.put("rentalPrice", rentalPrice).put("area", area).put("rentalMode", rentalMode)
                    .put("roomNum", roomNum).put("hallNum", hallNum).put("bathroomNum", bathroomNum)
                    .put("orientation", TextUtils.isEmpty(orientation) ? null : orientation)
                    .put("renovation", TextUtils.isEmpty(renovation) ? null : renovation);
        } catch (JSONException e) {
            showMsg(e.getMessage());
            return;
        }
        finishWithResult(resultIntent().putExtra("extras", extras.toString()).putExtra("bizType", CreateCoverWorkActivity.BizType.RENTING));
    }

    /**
     * Both the local path and the server path return the tag list and the selection through this
     * intent.
     */
    private Intent resultIntent() {
        return new Intent().putParcelableArrayListExtra("tags", mTags).putStringArrayListExtra("selectedTags", mSelectedTags);
    }

    private void finishWithResult(Intent data) {
        // The result is set before finish so that it reaches the caller.
        setResult(RENTING_HOUSE_RESULT_CODE, data);
        finish();
    }

    @Override
    public void setRentingDetailRet() {
        ToolUtils.cancelDialog2();
        // A server-side save returns no "extras" or "bizType", only the tags and the selection.
        finishWithResult(resultIntent());
    }

    @Override
    public void deleteRentingDetailRet() {
        ToolUtils.cancelDialog2();
        showMsg("删除成功");
        finishWithResult(resultIntent());
    }
}

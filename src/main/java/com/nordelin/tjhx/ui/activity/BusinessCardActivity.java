/*
 * Lets the user pick a business card template, fill in the card's text, and open
 * BusinessCardDetailActivity with the chosen card. initFragment reads a link from the intent and
 * builds one BusinessCardBean per background image. It shows the beans in a two-column grid and
 * pre-fills name and phone from the logged-in user's personal info. On confirm, a template must be
 * selected and name and phone must be non-empty. The selected bean in mList is then filled in and
 * passed on in the intent.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.model.entity.businesscard.BusinessCardBean;
import com.nordelin.tjhx.ui.adapter.BusinessCardsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BusinessCardActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_cooperation)
    EditText etCooperation;
    @BindView(R.id.et_main_business)
    EditText etMainBusiness;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    // 名片背景
    private static final String[] CARD_BG_URL = {
            "https://assets.example/panoramaWX/card/1.png",
            "https://assets.example/panoramaWX/card/2.png",
            "https://assets.example/panoramaWX/card/3.png",
            "https://assets.example/panoramaWX/card/4.png",
            "https://assets.example/panoramaWX/card/5.png",
            "https://assets.example/panoramaWX/card/6.png",
            "https://assets.example/panoramaWX/card/7.png",
            "https://assets.example/panoramaWX/card/8.png",
            "https://assets.example/panoramaWX/card/9.png",
            "https://assets.example/panoramaWX/card/10.png",
            "https://assets.example/panoramaWX/card/11.png",
            "https://assets.example/panoramaWX/card/12.png",
            "https://assets.example/panoramaWX/card/13.png",
            "https://assets.example/panoramaWX/card/card_16.png"
    };

    // 查看链接
    private String mLink;

    /**
     * Created once over mList, so its selected position indexes straight into mList.
     */
    private BusinessCardsAdapter mAdapter;
    /**
     * One entry per background, in CARD_BG_URL order; onClick edits the selected entry in place.
     */
    private List<BusinessCardBean> mList = new ArrayList<>();

    @Override
    public void initFragment() {
        // Null when the intent has no "url" extra; every bean receives this same value.
        mLink = getIntent().getStringExtra("url");
        // Runs before initRecyclerView, which hands mList to the adapter.
        initCardData();
        initRecyclerView();
        initView();
    }

    private void initCardData() {
        for (String url : CARD_BG_URL) {
            // Every card shares the same template layout and the same numeric arguments; only the
            // background differs. With the fourteen backgrounds listed above, mList holds fourteen
            // beans.
            BusinessCardBean bean = new BusinessCardBean(mLink, url, R.layout.layout_business_card_template1, 1064, 638, 246, 246);
            mList.add(bean);
        }
    }

    private void initRecyclerView() {
        // Keeps an existing adapter instead of creating a second one if this runs again.
        if (mAdapter == null) {
            mAdapter = new BusinessCardsAdapter(mList);
        }
        // Two columns, so the fourteen templates fill seven rows.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initView() {
        String name = NordelinLoginManager.getInstance().getPersonalInfo().getName();
        String phone = NordelinLoginManager.getInstance().getPersonalInfo().getPhone();
        // A null stored name or phone is shown as an empty field.
        etName.setText(name == null ? "" : name);
        etPhone.setText(phone == null ? "" : phone);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_businesscard;
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        // Returns at once when ToolUtils.isInvalidClick reports true, so neither button acts.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // A negative selected position means no template has been chosen yet.
                if (mAdapter.getSelectedPosition() < 0) {
                    showMsg("请选择名片模板");
                    break;
                }
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showMsg("姓名不能为空");
                    break;
                }
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showMsg("手机号码不能为空");
                    break;
                }
                // When checkNetwork reports false, nothing is started here.
                if (ToolUtils.checkNetwork(this)) {
                    // The bean is changed in place inside mList, so a second confirm overwrites
                    // the text set on the same entry by the first.
                    BusinessCardBean bean = mList.get(mAdapter.getSelectedPosition());
                    bean.setName(name);
                    bean.setPhone(phone);
                    String address = etAddress.getText().toString().trim();
                    // A blank address stays blank; otherwise it gets a label, so "A1" becomes
                    // "地址:A1". An empty field therefore never shows a bare label. The main
                    // business field follows the same rule below.
                    bean.setAddress(TextUtils.isEmpty(address) ? address : String.format(Locale.CHINA, "地址:%s", address));
                    // Company text is stored as typed, with no label.
                    bean.setCompany(etCooperation.getText().toString().trim());
                    String mainBusiness = etMainBusiness.getText().toString().trim();
                    bean.setMainBusiness(TextUtils.isEmpty(mainBusiness) ? mainBusiness : String.format(Locale.CHINA, "主营业务:%s", mainBusiness));
                    // Sent under the key "bean", the same key BusinessCardDetailActivity reads the
                    // card from.
                    startActivity(new Intent(this, BusinessCardDetailActivity.class).putExtra("bean", bean));
                }

                break;
        }
    }

}

/*
 * Requests a composed contract image for a quotation and template together with the first page of
 * contract customers, lets the user pick one customer, then sends the image URL with that
 * customer's uid. Two presenters use this activity as their view: MakeContractPresenter for the
 * image and sending, SelectContractCustomerPresenter for the list. Sending needs both a loaded
 * image and a selection; success closes the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.ContractCustomerBean;
import com.nordelin.tjhx.mvp.contract.MakeContractContract;
import com.nordelin.tjhx.mvp.contract.SelectContractCustomerContract;
import com.nordelin.tjhx.mvp.model.entity.UrlBean;
import com.nordelin.tjhx.mvp.presenter.MakeContractPresenter;
import com.nordelin.tjhx.mvp.presenter.SelectContractCustomerPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 生成合同：用报价单（extra "quotationId"）和合同模板（extra "templateId"）合成合同图，
 * 选择客户后发送
 */
public class MakeContractActivity extends BaseActivity<MakeContractContract.Presenter>
        implements MakeContractContract.View, SelectContractCustomerContract.View {
    /**
     * Only one page of this size is requested, so customers past the first fifty are not listed.
     */
    private static final int PAGE_SIZE = 50;

    @BindView(R.id.iv_contract)
    ImageView ivContract;
    @BindView(R.id.rv_customers)
    RecyclerView rvCustomers;

    private long mQuotationId;
    private long mTemplateId;
    private String mImageUrl;
    private SelectContractCustomerPresenter mCustomerPresenter;
    private final List<ContractCustomerBean> mCustomers = new ArrayList<>();
    /**
     * Index into mCustomers of the chosen row; -1 means none, and it is reset whenever the list is
     * replaced.
     */
    private int mCheckedCustomer = -1;

    @Override
    public int gerResId() {
        return R.layout.activity_makecontract;
    }

    @Override
    public MakeContractContract.Presenter setPresenter() {
        return new MakeContractPresenter(this);
    }

    @Override
    public void initFragment() {
        // Missing extras read as -1 and are passed to the presenter unchanged.
        mQuotationId = getIntent().getLongExtra("quotationId", -1);
        mTemplateId = getIntent().getLongExtra("templateId", -1);
        mCustomerPresenter = new SelectContractCustomerPresenter(this);
        // This presenter is separate from presenter and receives the activity through getContext,
        // so onDestroy releases it by hand.
        mCustomerPresenter.getContext(this);

        rvCustomers.setLayoutManager(new LinearLayoutManager(this));
        rvCustomers.setAdapter(new RecyclerView.Adapter<CustomerHolder>() {
            @NonNull
            @Override
            public CustomerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new CustomerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract_customer, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull CustomerHolder holder, int position) {
                ContractCustomerBean bean = mCustomers.get(position);
                holder.tvName.setText(bean.getTargetName());
                holder.tvPhone.setText(bean.getTargetPhone());
                // The selected state is drawn from mCheckedCustomer on every bind, so only one row
                // shows as chosen.
                holder.itemView.setSelected(position == mCheckedCustomer);
                holder.itemView.setOnClickListener(v -> {
                    // Reads the holder's current position rather than the bound position, which
                    // can be out of date when the listener fires.
                    mCheckedCustomer = holder.getAdapterPosition();
                    // A full refresh rebinds every row, clearing the highlight on the previously
                    // chosen one.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return mCustomers.size();
            }
        });

        // Without a network nothing is requested, so mImageUrl stays null and send reports the
        // contract as not ready.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getContractImage(mQuotationId, mTemplateId);
            // First page of PAGE_SIZE rows; the null first argument is passed as is.
            mCustomerPresenter.getContractCustomers(null, 1, PAGE_SIZE);
        }
    }

    @Override
    public void getContractImageRet(UrlBean bean) {
        ToolUtils.cancelDialog2();
        mImageUrl = bean.getUrl();
        GlideUtils.loadImageViewNoCache(this, mImageUrl, ivContract);
    }

    @Override
    public void getContractCustomersRet(List<ContractCustomerBean> customers, boolean isLastPage) {
        // The list is replaced rather than appended, and the selection is reset because old
        // indices would point at different customers.
        mCustomers.clear();
        if (customers != null) mCustomers.addAll(customers);
        mCheckedCustomer = -1;
        rvCustomers.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void searchContractCustomersRet(List<ContractCustomerBean> customers) {
        // Search results go through the same replace-and-reset path.
        getContractCustomersRet(customers, false);
    }

    @OnClick({R.id.btn_back, R.id.tv_send})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                // Checks run in order: image first, then selection, then network; when the network
                // check fails nothing further happens here.
                if (mImageUrl == null) {
                    showMsg("合同尚未生成");
                } else if (mCheckedCustomer < 0) {
                    showMsg("请选择客户");
                } else if (ToolUtils.checkNetwork(this)) {
                    ToolUtils.showLoadingCanCancel(this);
                    presenter.sendContract(mQuotationId, mTemplateId, mImageUrl, mCustomers.get(mCheckedCustomer).getTargetUid());
                }
                break;
        }
    }

    @Override
    public void sendContractRet() {
        ToolUtils.cancelDialog2();
        showMsg("发送成功");
        finish();
    }

    static class CustomerHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPhone;

        CustomerHolder(@NonNull View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
        }
    }

    @Override
    protected void onDestroy() {
        // The customer presenter is not the base presenter, so its subscriptions are released
        // here.
        mCustomerPresenter.unsubScribe();
        super.onDestroy();
    }
}

/*
 * Shows one user's quotation in two lists: main items on the left and the sub-items of the
 * selected main item on the right. start passes the user's uid and display name. With a network,
 * initFragment builds both lists, shows a cancellable loading dialog and asks the presenter for
 * the main quotes. getMainQuotesRet fills mList, selects the first row and shows its sub-items.
 * Tapping a main row calls showSubQuotes to swap the right list. Both adapters read from mList and
 * mSubList, which are only changed in place.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.MainQuoteBean;
import com.nordelin.tjhx.bean.callback.SubQuoteBean;
import com.nordelin.tjhx.mvp.contract.QuotationContract;
import com.nordelin.tjhx.mvp.presenter.QuotationPresenter;
import com.nordelin.tjhx.ui.adapter.MainQuotesAdapter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 查看某位用户的报价（聊天里的报价卡片）：左侧主项，右侧所选主项的分项
 */
public class QuotationActivity extends BaseActivity<QuotationContract.Presenter> implements QuotationContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_mains)
    RecyclerView rvMains;
    @BindView(R.id.rv_subs)
    RecyclerView rvSubs;

    /**
     * Main quotes behind the left adapter; each entry carries its own sub-quote list.
     */
    private final List<MainQuoteBean> mList = new ArrayList<>();
    /**
     * Sub-items of the currently selected main quote, read by the inline right-hand adapter.
     */
    private final List<SubQuoteBean> mSubList = new ArrayList<>();
    private MainQuotesAdapter mMainAdapter;

    public static void start(Context context, long uid, String name) {
        context.startActivity(new Intent(context, QuotationActivity.class).putExtra("uid", uid).putExtra("name", name));
    }

    @Override
    public int gerResId() {
        return R.layout.activity_quotation;
    }

    @Override
    public QuotationContract.Presenter setPresenter() {
        return new QuotationPresenter(this);
    }

    @Override
    public void initFragment() {
        String name = getIntent().getStringExtra("name");
        // With the name "A" the title reads "A的报价"; a null or empty name gives just "报价".
        tvTitle.setText(TextUtils.isEmpty(name) ? "报价" : name + "的报价");
        mMainAdapter = new MainQuotesAdapter(mList);
        // A tap on a left row replaces the right list with that row's sub-quotes.
        mMainAdapter.setOnItemClickListener(this::showSubQuotes);
        rvMains.setLayoutManager(new LinearLayoutManager(this));
        rvMains.setAdapter(mMainAdapter);
        rvSubs.setLayoutManager(new LinearLayoutManager(this));
        rvSubs.setAdapter(new RecyclerView.Adapter<SubHolder>() {
            @NonNull
            @Override
            public SubHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new SubHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quotation_sub, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull SubHolder holder, int position) {
                SubQuoteBean bean = mSubList.get(position);
                holder.tvTitle.setText(bean.getName());
                // A unit price of 120 with the unit "平方" shows as "120元/平方".
                holder.tvPrice.setText(String.format(Locale.CHINA, "%s元/%s", bean.getUnitPrice(), bean.getUnit()));
                // An empty or null process description hides the line so no blank row is left.
                holder.tvDesc.setVisibility(TextUtils.isEmpty(bean.getProcessDescription()) ? View.GONE : View.VISIBLE);
                holder.tvDesc.setText(bean.getProcessDescription());
            }

            @Override
            public int getItemCount() {
                return mSubList.size();
            }
        });
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            // A missing "uid" extra falls back to 0.
            presenter.getMainQuotes(getIntent().getLongExtra("uid", 0), null);
        }
    }

    private void showSubQuotes(int position) {
        mSubList.clear();
        // The bounds and null checks make position 0 on an empty list, or a main quote without
        // sub-quotes, give an empty right list instead of an exception.
        if (position >= 0 && position < mList.size() && mList.get(position).getSubQuotes() != null) {
            mSubList.addAll(mList.get(position).getSubQuotes());
        }
        rvSubs.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getMainQuotesRet(List<MainQuoteBean> data) {
        // Closes the loading dialog opened in initFragment.
        ToolUtils.cancelDialog2();
        mList.clear();
        // A null response is treated as having no quotes.
        if (data != null) mList.addAll(data);
        // Marks the first row selected to match the sub-quotes shown right after.
        mMainAdapter.setCheckedPosition(0);
        mMainAdapter.notifyDataSetChanged();
        // With three main quotes, the right list shows the first one's sub-items; with none, the
        // right list is cleared.
        showSubQuotes(0);
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        onBackPressed();
    }

    /**
     * Holds the three text views of one sub-quote row, looked up once when the row is created.
     */
    static class SubHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvPrice, tvDesc;

        SubHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }
}

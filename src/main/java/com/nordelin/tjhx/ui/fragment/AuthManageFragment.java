/*
 * Shows the user's purchase-authorization accounts and lets them add one. initDate reads the saved
 * UserInfoBean and asks the presenter for the current authorization data. The presenter answers
 * through setTaoBaoAuthApi, which sets the share-auth label, shows either the list or the empty
 * view, and arms the add button. Adding goes through AlibcLogin and then TbAuthH5Act, which is
 * started for a result. onActivityResult repeats the same request, so the screen refreshes after
 * the user returns.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.TaobaoAuthBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.mvp.contract.AuthManageContract;
import com.nordelin.tjhx.mvp.presenter.AuthManagePresenter;
import com.nordelin.tjhx.ui.activity.TbAuthH5Act;
import com.nordelin.tjhx.ui.adapter.AuthListAdapter;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

public class AuthManageFragment extends BaseFragment<AuthManageContract.Presenter> implements AuthManageContract.View {

    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    Unbinder unbinder;
    @BindView(R.id.tv_right_include)
    TextView tvRightInclude;
    @BindView(R.id.ll_addauth)
    LinearLayout llAddauth;
    @BindView(R.id.ll_emptyauth)
    LinearLayout llEmptyauth;
    @BindView(R.id.listview_auth)
    ListView listviewAuth;
    Unbinder unbinder1;
    @BindView(R.id.tv_shareauth)
    TextView tvShareauth;
    private AuthListAdapter adapter;
    private SPUtil spUtil;
    /**
     * Read from the "Login" preferences in initDate; goH5Auth takes the authorization page URL
     * from it, so it must be loaded before the add button can be pressed.
     */
    private UserInfoBean infoBean;
    private AlibcLogin alibcLogin;
    /**
     * Limit as sent by the server, kept as a string and parsed only when the add button is
     * clicked.
     */
    private String maxCount;

    public static AuthManageFragment newInstance() {
        return new AuthManageFragment();
    }

    @Override
    public void initDate() {
        tvTitle.setText("关于");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        spUtil = new SPUtil(getActivity(), "Login");
        infoBean = (UserInfoBean) spUtil.getObject("UserInfoBean", "UserInfoBean");

        alibcLogin = AlibcLogin.getInstance();
        //获取淘宝授权信息
        presenter.getTaoBaoAuthApi(new HashMap<String, String>());

    }


    @Override
    public AuthManageContract.Presenter setPresenter() {
        return new AuthManagePresenter(this);
    }


    @Override
    public void setTaoBaoAuthApi(final TaobaoAuthBean bean) {
        if ("1".equals(bean.getIsOpenShareAuth()))//开启了分享授权
        {
            tvShareauth.setText("已启用");
        } else {
            tvShareauth.setText("分享商品即可开启授权");
        }
        maxCount = bean.getMaxCount();
        // The listener captures this bean, and each reply replaces the listener, so the limit
        // check uses the latest list.
        llAddauth.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                // With maxCount "3", a list of three entries shows the limit alert, while a list
                // of two goes on to goH5Auth.
                if (bean.getPurchaseAuthList().size() ==
                        ToolUtils.str2int(maxCount)) {
                    ToolUtils.showMsgAlertDialog(getActivity(), "最多允许授权" + maxCount + "个淘宝 账号哦～");
                } else {
                    goH5Auth();
                }
            }
        });
        if (bean.getPurchaseAuthList().size() != 0)

        {
            llEmptyauth.setVisibility(View.GONE);
            // A new adapter is built on every reply, so after a refresh the list is bound to the
            // new data.
            adapter = new AuthListAdapter(getContext(), bean.getPurchaseAuthList());
            listviewAuth.setAdapter(adapter);
            listviewAuth.setVisibility(View.VISIBLE);
        } else

        {
            listviewAuth.setVisibility(View.GONE);
            llEmptyauth.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取淘宝授权信息
        presenter.getTaoBaoAuthApi(new HashMap<String, String>());
    }

    /**
     * Login has to succeed before the authorization page opens; on failure only a toast is shown
     * and nothing is started.
     */
    private void goH5Auth() {
        //淘宝登录成功后打开授权页面
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                ToastUtils.showLong("登陆成功");
                Intent intent = new Intent(getActivity(), TbAuthH5Act.class);
                intent.putExtra("title", "应用授权");
                intent.putExtra("url", infoBean.getTaoBaoAuthH5ByS_id());
                // Request code 6101 leads back to onActivityResult, which refreshes the list.
                startActivityForResult(intent, 6101);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort("授权失败");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authmanage;
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable error) {

    }
}

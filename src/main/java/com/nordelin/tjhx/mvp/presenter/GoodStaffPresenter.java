/*
 * Loads one category list from three sources for the same id and merges them into a single
 * GetTypeBean for the view. Observable.zip passes the three responses to a merge function. That
 * function takes its status from the first non-success response via zipBaseBean, indexes each list
 * by type name with getTypeMap, and keeps only the names found in all three lists. Each merged
 * entry carries the jd entry's pictures, name and id, plus the three source ids. The requests are
 * subscribed on the io scheduler, and the merged bean or the error is delivered to the view on the
 * Android main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import androidx.annotation.NonNull;

import com.nordelin.tjhx.base.BaseBean;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.mvp.contract.GoodStaffContract;
import com.nordelin.tjhx.mvp.model.SealsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class GoodStaffPresenter extends BasePrensenterImpl<GoodStaffContract.View> implements GoodStaffContract.Presenter {

    private SealsModel model;

    public GoodStaffPresenter(GoodStaffContract.View mView) {
        super(mView);
        model = new SealsModel();
    }

    @Override
    public void getType(int id) {

        // The order of the arguments to zip below decides which response is getTypeBean (tb),
        // getTypeBean2 (jd) and getTypeBean3 (ours), and the merge depends on that order.
        Observable<GetTypeBean> tb = model.getTbType(id);
        Observable<GetTypeBean> jd = model.getJDType(id);
        Observable<GetTypeBean> ours = model.getType(id);

        // zip calls this function with one item from each source. If any source errors, the
        // combined stream ends in onError and no merge runs. Because zip is a raw Observable, the
        // listener below receives the merged bean unchecked.
        Observable zip = Observable.zip(tb, jd, ours, new Func3<GetTypeBean, GetTypeBean, GetTypeBean, GetTypeBean>() {
            @Override
            public GetTypeBean call(GetTypeBean getTypeBean, GetTypeBean getTypeBean2, GetTypeBean getTypeBean3) {

                // If any response is null, the function returns null instead of a bean, and that
                // null is what the zipped stream emits.
                if (getTypeBean != null && getTypeBean2 != null && getTypeBean3 != null) {

                    GetTypeBean typeBean = new GetTypeBean();
                    // The status fields come from the first response whose retFlag differs from
                    // BaseBean.RET_FLAG_SUCCESS. If all three match, they come from the tb response.
                    BaseBean baseBean = zipBaseBean(getTypeBean, getTypeBean2, getTypeBean3);
                    typeBean.setRetFlag(baseBean.getRetFlag());
                    typeBean.setRetStatus(baseBean.getRetStatus());
                    typeBean.setRetMsg(baseBean.getRetMsg());
                    // A null list in any one response makes the merged typeList null, even when
                    // the other two lists have entries.
                    if ((getTypeBean.getTypeList() != null) && (getTypeBean2.getTypeList() != null) && (getTypeBean3.getTypeList() != null)) {
                        List<GetTypeBean.TypeListBean> zipTypeLists = new ArrayList<GetTypeBean.TypeListBean>();

                        Map<String, GetTypeBean.TypeListBean> taobaoMap = getTypeMap(getTypeBean.getTypeList());
                        Map<String, GetTypeBean.TypeListBean> jdMap = getTypeMap(getTypeBean2.getTypeList());
                        Map<String, GetTypeBean.TypeListBean> ourMap = getTypeMap(getTypeBean3.getTypeList());

                        // keep only the type names present in all three sources
                        Set<String> keys = new HashSet<String>(taobaoMap.keySet());
                        keys.retainAll(jdMap.keySet());
                        keys.retainAll(ourMap.keySet());

                        // The loop follows HashSet order, so the merged list keeps the order of no
                        // source list. Example: tb names {A, B}, jd {B, C, A} and ours {A} leave
                        // keys {A}. That gives one entry built from jd's A, with typeIds [tb A id,
                        // jd A id, ours A id].
                        for (String key : keys) {
                            GetTypeBean.TypeListBean bean1 = taobaoMap.get(key);
                            GetTypeBean.TypeListBean bean2 = jdMap.get(key);
                            GetTypeBean.TypeListBean bean3 = ourMap.get(key);
                            GetTypeBean.TypeListBean type = new GetTypeBean.TypeListBean();
                            if (bean1 != null && bean2 != null && bean3 != null) {
                                // The display fields and typeId come from the jd entry; the tb and
                                // ours entries contribute only their ids to typeIds.
                                type.setIndexPic(bean2.getIndexPic());
                                type.setListPic(bean2.getListPic());
                                type.setTypeName(bean2.getTypeName());
                                type.setTypeId(bean2.getTypeId());

                                // typeIds is always ordered tb, jd, ours, matching the zip
                                // argument order, and each id is turned into a string with
                                // String.valueOf.
                                type.setTypeIds(new String[]{String.valueOf(bean1.getTypeId()), String.valueOf(bean2.getTypeId()), String.valueOf(bean3.getTypeId())});
                            }
                            zipTypeLists.add(type);

                        }
                        typeBean.setTypeList(zipTypeLists);
                    } else {
                        typeBean.setTypeList(null);
                    }

                    return typeBean;
                } else {
                    return null;
                }
            }

        });

        // The subscription is added to mSubscription from the base class. onNext and onError run
        // on the main thread, so they can update the view directly.
        mSubscription.add(zip.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<GetTypeBean>() {


                    @Override
                    public void onNext(GetTypeBean response) {

                        mView.setType(response);
                    }

                    @Override
                    public void onError(Throwable e) {

                        mView.getError(e);
                    }
                }, mContext, "")));
    }


    /**
     * Indexes a response list by type name and skips entries whose name is null. When two entries
     * share a name, the later one replaces the earlier, so only one id per name reaches the merge.
     * An empty list gives an empty map, which in turn empties the key intersection in getType.
     */
    private Map<String, GetTypeBean.TypeListBean> getTypeMap(List<GetTypeBean.TypeListBean> list) {
        Map<String, GetTypeBean.TypeListBean> map = new HashMap<String, GetTypeBean.TypeListBean>();
        for (GetTypeBean.TypeListBean type : list) {
            if (type.getTypeName() != null) {
                map.put(type.getTypeName(), type);

            }
        }
        return map;

    }


    /**
     * Returns the first bean whose retFlag is not BaseBean.RET_FLAG_SUCCESS, or the first bean if all
     * match. At least one bean must be passed, or beans[0] throws.
     */
    private BaseBean zipBaseBean(@NonNull BaseBean... beans) {
        // The scan runs in argument order, so in getType a failed tb response wins over jd, and jd
        // wins over ours, when more than one failed.
        for (BaseBean bean : beans) {
            if (!BaseBean.RET_FLAG_SUCCESS.equals(bean.getRetFlag())) {
                return bean;
            }
        }
        return beans[0];
    }
}

/*
 * Turns a fragment's page request into a model call and turns the reply into display flags.
 * requestData sends the page number as a string. On success, dispatchResult wraps each record in a
 * BaseEntity and tells the view whether to replace or append, whether data has run out, and
 * whether to show the empty or content state. Failures go straight to the view's onFailure.
 */
package com.daltavio.module.mine.geliWallet.walletDetail;

import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.WalletDetailEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailPresenter extends BasePresenter {
    public WalletDetailPresenter(WalletDetailView view) {
        super(view);
    }


    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected WalletDetailModel newModel() {
        return new WalletDetailModel();
    }

    protected void requestData(String uid,String account_type,int page) {
        ((WalletDetailModel) model).requestData(uid, account_type, "" + page,
                new BaseObserver<List<WalletDetailEntity>>(this) {
                    @Override
                    protected void onSuccess(List<WalletDetailEntity> records) {
                        dispatchResult(page,records);
                    }
                    @Override
                    protected void onFailure(int code, String message) {
                        ((WalletDetailView) WalletDetailPresenter.this.view).onFailure(code, message);
                    }
                });
    }
    private void dispatchResult(int page, List<WalletDetailEntity> walletList) {
        // A null list ends here with no view call, so any loading view stays as it was.
        if (walletList == null) return;
        List<BaseEntity> entities = new ArrayList<>();

        for (WalletDetailEntity walletEntity : walletList) {
            // Each record is wrapped with the same fixed values around it, and the holder reads it
            // back through getData.
            entities.add(new BaseEntity(0, false, false, walletEntity));
        }

        //数据不足加载完成
        boolean loadComplete = walletList.size() < 10;

        // 空布局与内容显示标记
        boolean empty = false, content = false, refresh = false;

        // Fewer than 10 records marks the end of data: 7 sets loadComplete, while 10 leaves
        // load-more on. Only page 1 sets refresh, plus either empty (no records) or content. Later
        // pages leave all three false, so the fragment just appends.
        if (page == 1) {
            refresh = true;

            if (walletList.size() == 0) {
                empty = true;
            } else {
                content = true;
            }
        }

        ((WalletDetailView) view).showData(refresh, loadComplete, empty, content, entities);
    }

}

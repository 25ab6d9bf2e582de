/*
 * Loads pages of trading records and turns each page into list items plus flags for the view.
 * tradingRecord converts the int page to a string for the model, and errors go straight to the
 * view. setData wraps each record and derives the refresh, empty, data and last-page flags from
 * the page number and list size.
 */
package com.daltavio.module.mine.geliWallet.walletDetail;

import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.WalletDetailEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailPresenterImpl extends BasePresenter<WalletDetailView, WalletDetailModelImpl> {

    public WalletDetailPresenterImpl(WalletDetailView mvpView) {
        super(mvpView);
    }

    @Override
    protected WalletDetailModelImpl createModel() {
        return new WalletDetailModelImpl();
    }

    protected void tradingRecord(String token, String type, int page){
        mModel.tradingRecord(token, type, ""+page, new BaseObserver<List<WalletDetailEntity>>(this) {
            @Override
            protected void onSuccess(List<WalletDetailEntity> list) {
                // The page captured here is the one requested, so the flags match that request.
                setData(page, list);
            }

            @Override
            protected void onError(int errorCode, String errorMessage) {
                mvpView.onError(errorCode, errorMessage);
            }
        });
    }

    private void setData(int page, List<WalletDetailEntity> list){
        // A null list returns without any view call, so the view is not told about that page.
        if(list == null){
            return;
        }
        List<BaseEntity> baseList = new ArrayList<BaseEntity>();
        for (WalletDetailEntity entity : list) {
            // Every record gets the same three leading constructor arguments; only the wrapped
            // entity varies.
            baseList.add(new BaseEntity(0, false, false, entity));
        }
        boolean isRefresh=false, isEmpty=false, isData=false, isLastPage=false;
        // Only page 1 sets isRefresh, and then exactly one of isEmpty or isData. Later pages leave
        // all three flags false.
        if(page == 1){
            isRefresh = true;
            if(list.size() == 0){
                isEmpty = true;
            } else{
                isData = true;
            }
        }
        // Fewer than 10 items marks the last page. For example, page 1 with 0 items sets refresh,
        // empty and last page; page 3 with 7 items sets only last page; exactly 10 items leaves
        // isLastPage false.
        if(list.size() < 10){
            isLastPage = true;
        }
        mvpView.setTradingRecord(isRefresh, isLastPage, isEmpty, isData, baseList);
    }
}

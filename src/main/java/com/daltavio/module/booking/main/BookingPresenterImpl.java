/*
 * Presenter for the shop booking screen. It loads shop info, category goods and search results
 * through BookingModelImpl and forwards each result or error to the BookingView given to the
 * constructor.
 */
package com.daltavio.module.booking.main;

import com.daltavio.entity.SearchGoodEntity;
import com.daltavio.entity.ShopInfoEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class BookingPresenterImpl extends BasePresenter<BookingView, BookingModelImpl> {

    public BookingPresenterImpl(BookingView mvpView) {
        super(mvpView);
    }

    @Override
    protected BookingModelImpl createModel() {
        return new BookingModelImpl();
    }

    public void shopInfo(String shop_id){

        mModel.getShopInfo(shop_id, new BaseObserver<ShopInfoEntity>(this) {
            @Override
            protected void onSuccess(ShopInfoEntity response) {
                mvpView.onSuccess("Success");
                mvpView.getShopInfo(response);
            }

            @Override
            protected void onError(int code, String msg) {
                // A shop info failure triggers both the shared onError and the dedicated
                // getshopInfoError, so the view can show a general message and also react to this
                // particular request failing.
                mvpView.onError(code, msg);
                mvpView.getshopInfoError(code,msg);
            }
        });
    }

    public void getGoodsByCatId(String shop_id, String cat_id){

        mModel.getGoodsByCatId(shop_id, cat_id, new BaseObserver<List<ShopInfoEntity.GoodsEntity>>(this) {
            @Override
            protected void onSuccess(List<ShopInfoEntity.GoodsEntity> response) {
                // cat_id is captured from the enclosing call and returned with the list, so the
                // view can match the goods to the category that requested them even when several
                // requests overlap.
                mvpView.getGoods(response,cat_id);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    public void searchGood(String searchKey){

        mModel.searchGoods(searchKey, new BaseObserver<List<SearchGoodEntity>>(this) {
            @Override
            protected void onSuccess(List<SearchGoodEntity> response) {
                mvpView.getSearchGoodInfo(response);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }
}

/*
 * Sits between the detail activity and the model. It starts the detail and delete requests, turns
 * a detail response into a list of wrapped goods for showItems, and reports success or failure
 * through the view. The delete callback passes the caller's position straight to onDeleteSuccess.
 */
package com.daltavio.module.mine.myRecycle.myRecycleDetail;

import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.MyRecycleDetailEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyRecycleDetailPresenter extends BasePresenter<MyRecycleDetailView, MyRecycleDetailModel> {

    public MyRecycleDetailPresenter(MyRecycleDetailView view) {
        super(view);
    }

    @Override protected MyRecycleDetailModel createModel() {
        return new MyRecycleDetailModel();
    }

    public void loadDetail(String userId, String orderId){
        model.requestDetail(userId, orderId, new BaseObserver<MyRecycleDetailEntity>(this) {
            @Override
            protected void onSuccess(MyRecycleDetailEntity result) {
                // The success notice goes out before the goods list, so the view gets it even when
                // the list is empty.
                view.onSuccess("Success");
                dispatchGoods(result);
            }

            @Override
            protected void onFailure(int error, String mesg) {
                view.onFailure(error, mesg);
            }
        });
    }

    /**
     * Each goods entry is wrapped with its own object as the payload that MyRecycleDetailHolder
     * casts back. A null entity or goods list still calls showItems with an empty list.
     */
    private void dispatchGoods(MyRecycleDetailEntity entity){
        List<BaseEntity> items = new ArrayList<>();
        if(entity != null && entity.getGoods() != null){
            for(MyRecycleDetailEntity.GoodsBean goodsBean : entity.getGoods()){
                items.add(new BaseEntity(0,
                    false, false, goodsBean));
            }
        }
        view.showItems(items);
    }

    /**
     * The position is not sent to the server; it only comes back through onDeleteSuccess.
     */
    protected void deleteRecord(String userId, String orderId, final int position){
        model.requestDelete(userId, orderId, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity result) {
                view.onSuccess("Success");
                view.onDeleteSuccess(position);
            }

            @Override
            protected void onFailure(int error, String mesg) {
                view.onFailure(error, mesg);
            }
        });
    }
}

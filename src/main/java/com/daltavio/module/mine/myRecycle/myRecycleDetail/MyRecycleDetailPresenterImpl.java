/*
 * Loads one recycle record's details and deletes that record, turning each result into view calls.
 * setData flattens the detail's goods into a list of BaseEntity wrappers for the view's recycler
 * list. A delete hands back the position the caller supplied.
 */
package com.daltavio.module.mine.myRecycle.myRecycleDetail;

import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.MyRecycleDetailEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyRecycleDetailPresenterImpl extends BasePresenter<MyRecycleDetailView,MyRecycleDetailModelImpl>{
    public MyRecycleDetailPresenterImpl(MyRecycleDetailView mvpView) {
        super(mvpView);
    }

    @Override
    protected MyRecycleDetailModelImpl createModel() {
        return new MyRecycleDetailModelImpl();
    }

    public void recoverDetails(String userId, String recovery_id){
        mModel.recoverDetails(userId, recovery_id, new BaseObserver<MyRecycleDetailEntity>(this) {
            @Override
            protected void onSuccess(MyRecycleDetailEntity data) {
                mvpView.onSuccess("Success");
                setData(data);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    private void setData(MyRecycleDetailEntity data) {
        List<BaseEntity> entities = new ArrayList<>();
        // A null detail or a null goods list still reaches the view, as an empty list, so
        // setRecyclerViewData is called on every successful load.
        if (data != null && data.getGoods()!=null){
            for (MyRecycleDetailEntity.GoodsBean goodsList : data.getGoods()) {
                entities.add(new BaseEntity<MyRecycleDetailEntity.GoodsBean>(0,false,false,goodsList));
            }
        }
        mvpView.setRecyclerViewData(entities);
    }

    protected void recoverDel(String userId,String recovery_id,int position){
        mModel.recoverDel(userId,recovery_id, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                mvpView.onSuccess("Success");
                // position plays no part in the request; it is only passed on to onDeleteSuccess
                // so the view knows which item was removed.
                mvpView.onDeleteSuccess(position);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }


}

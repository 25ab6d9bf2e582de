/*
 * Loads the user's recycle records page by page and deletes single records, turning each model
 * result into view callbacks. Loaded pages pass through setData, which wraps every item and works
 * out the refresh and last-page flags. A delete reports back the list position the caller passed
 * in.
 */
package com.daltavio.module.mine.myRecycle.main;

import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.MyRecycleEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyRecyclePresenterImpl extends BasePresenter<MyRecycleView,MyRecycleModelImpl> {
    public MyRecyclePresenterImpl(MyRecycleView mvpView) {
        super(mvpView);
    }

    @Override
    protected MyRecycleModelImpl createModel() {
        return new MyRecycleModelImpl();
    }

    protected void recoverList(String userId, int page){
        // Concatenating with the empty string turns the int into the string the model takes, so 3
        // becomes "3".
        mModel.recoverList(userId, "" + page, new BaseObserver<List<MyRecycleEntity>>(this) {
            @Override
            protected void onSuccess(List<MyRecycleEntity> data) {
                mvpView.onSuccess("Success");
                setData(data, page);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code,msg);
            }
        });
    }

    protected void recoverDel(String userId,String recovery_id,int position){
        mModel.recoverDel(userId,recovery_id, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                mvpView.onSuccess("Success");
                mvpView.recoverDelSuccess(position);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }


    private void setData(List<MyRecycleEntity>data, int page) {
        List<BaseEntity> entityList = new ArrayList<>();
        for (MyRecycleEntity baseEntity : data) {
            entityList.add(new BaseEntity<MyRecycleEntity>(0,false,false,baseEntity));
        }
        // Only page 1 is flagged as a refresh. A page with fewer than 10 items counts as the last
        // one, so 7 items gives isLastPage true. A full page of exactly 10 stays open, and the
        // next request may come back empty.
        boolean isRefresh = page == 1 ;
        boolean isLastPage = data.size() < 10;
        mvpView.setMyRecycleList(entityList, isLastPage,isRefresh);
    }
}

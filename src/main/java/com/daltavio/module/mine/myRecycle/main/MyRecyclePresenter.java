/*
 * Turns the model's replies for the recycle list and for deletes into MyRecycleView calls. Each
 * request passes an anonymous BaseObserver built on this presenter. Success calls onSuccess with
 * "Success" before the specific view method, and failure goes to onFailure.
 */
package com.daltavio.module.mine.myRecycle.main;

import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.MyRecycleEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyRecyclePresenter extends BasePresenter {

    public MyRecyclePresenter(MyRecycleView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return newRecycleModel();
    }

    protected MyRecycleModel newRecycleModel() {
        return new MyRecycleModel();
    }

    /**
     * page is final so the observer can pass it to onListLoaded, which decides between refresh and
     * append from it.
     */
    protected void loadRecycleList(String uid, final int page) {
        ((MyRecycleModel)model).requestRecycleList(uid, "" + page, new BaseObserver<List<MyRecycleEntity>>(this) {
            @Override
            protected void onSuccess(List<MyRecycleEntity> entities) {
                ((MyRecycleView) view).onSuccess("Success");
                onListLoaded(entities, page);
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((MyRecycleView) view).onFailure(code, msg);
            }

        });
    }
    /**
     * Calls the model's deleteRecycle with the order id. On success, the row at the given
     * position is removed from the view.
     */
    protected void deleteRecycle(String uid, String id, final int position) {
        ((MyRecycleModel)model).deleteRecycle(uid, id, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                ((MyRecycleView) view).onSuccess("Success");
                ((MyRecycleView) view).removeItem(position);
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((MyRecycleView) view).onFailure(code, msg);
            }

        });
    }

    /**
     * Wraps each entity in a BaseEntity for the adapter. Page 1 means refresh, and fewer than 10
     * rows means last page. So 7 rows end load-more, while exactly 10 allow one more request; an
     * empty reply to that request just closes load-more in the activity.
     */
    private void onListLoaded(List<MyRecycleEntity> entityList, int page) {
        List<BaseEntity> items = new ArrayList<>();
        for (MyRecycleEntity entity : entityList) {
            items.add(new BaseEntity(0, false, false, entity));
        }
        boolean isRefresh = page == 1;
        boolean isLastPage = entityList.size() < 10;
        ((MyRecycleView) view).showRecycleList(items, isLastPage, isRefresh);
    }
}

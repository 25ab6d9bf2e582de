/*
 * Turns the three MyCallModel requests into calls on MyCallView. A list page goes to showList, or
 * to onSuccess with an empty-data key when page 1 is empty. Cancel and confirm report a key string
 * to onSuccess, and every failure is passed to onFailure with its code and message. The keys must
 * match the cases in MyCallSubFragment.onSuccess.
 */
package com.daltavio.module.recycle.myCall;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.MyCallEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class MyCallPresenter extends BasePresenter {
    public MyCallPresenter(MyCallView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        // createModel delegates to newModel, so a subclass that overrides newModel changes the
        // model. The requests cast model to MyCallModel, so any other type fails there.
        return newModel();
    }

    protected MyCallModel newModel() {
        return new MyCallModel();
    }

    /**
     * type and page are final so the observer can read page to decide the empty case.
     */
    public void requestList(String userId,final int type,final int page){
        ((MyCallModel) model).loadList(userId,type,page, new BaseObserver<List<MyCallEntity>>(this) {
            @Override
            protected void onSuccess(List<MyCallEntity> entities) {
                // Only an empty first page is reported as empty. An empty later page goes to
                // showList as an empty list. That appends nothing and turns off loading more,
                // since 0 is short of a full page of 20.
                if (page == 1 && entities.size() == 0) {
                    ((MyCallView) MyCallPresenter.this.view).onSuccess("get_list_success_but_empty_data");
                } else {
                    ((MyCallView) MyCallPresenter.this.view).showList(entities);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((MyCallView) MyCallPresenter.this.view).onFailure(code,msg);
            }
        });
    }

    /**
     * The success key makes the fragment remove the row whose position it stored before calling
     * this.
     */
    public void requestCancel(String userId,String cr_id){
        ((MyCallModel) model).cancelCall(userId,cr_id, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                ((MyCallView) MyCallPresenter.this.view).onSuccess("cancel_recovery_success");
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((MyCallView) MyCallPresenter.this.view).onFailure(code,msg);
            }
        });
    }

    public void requestConfirm(String userId,String cr_id){
        ((MyCallModel) model).confirmCall(userId,cr_id, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                ((MyCallView) MyCallPresenter.this.view).onSuccess("confirm_recovery_success");
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((MyCallView) MyCallPresenter.this.view).onFailure(code,msg);
            }
        });
    }
}

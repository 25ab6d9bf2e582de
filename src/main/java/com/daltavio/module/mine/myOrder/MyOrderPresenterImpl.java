/*
 * Drives an order screen: each public method hands its request to MyOrderModelImpl with an
 * anonymous BaseObserver that maps the reply onto MyOrderView. Actions that return no data report
 * success as a fixed string key through onSuccess, and every failure goes to onError with its code
 * and message. Only the order list and submitWechatPay pass data back to the view.
 */
package com.daltavio.module.mine.myOrder;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.MyOrderEntity;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class MyOrderPresenterImpl extends BasePresenter<MyOrderView, MyOrderModelImpl> {

    public MyOrderPresenterImpl(MyOrderView myOrderView) {
        super(myOrderView);
    }

    @Override
    protected MyOrderModelImpl createModel() {
        return new MyOrderModelImpl();
    }

    /**
     * 订单列表.
     */
    public void getMyOrderData(String token, int state, int origin, int processing, int page) {
        mModel.getMyOrderList(token, state, origin, processing, page, new BaseObserver<List<MyOrderEntity>>(this) {
            @Override
            protected void onSuccess(List<MyOrderEntity> myOrderEntities) {
                // Only an empty first page is reported as empty data, and setMyOrderData is not
                // called then; an empty later page, e.g. page 3 with size 0, takes the else path
                // and passes the empty list to setMyOrderData.
                if (page == 1 && myOrderEntities.size() == 0) {
                    mvpView.onSuccess("get_list_success_but_empty_data");
                } else {
                    // The status key is sent before the list, so the view gets "Success" ahead of
                    // the data.
                    mvpView.onSuccess("Success");
                    mvpView.setMyOrderData(myOrderEntities);
                }
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    /**
     * 取消订单.
     */
    public void cancelOrder(String token, String oid) {
        mModel.cancelOrder(token, oid, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                // The view gets this key and no entity, so the key alone tells it which action
                // finished.
                mvpView.onSuccess("cancel_order_success");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    /**
     * 订单提醒.
     */
    public void orderRemind(String token, String oid) {
        mModel.orderRemind(token, oid, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                mvpView.onSuccess("remind_order_success");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    /**
     * 确认订单.
     */
    public void confirmOrder(String token, String oid) {
        mModel.confirmOrder(token, oid, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                mvpView.onSuccess("confirm_order_success");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    /**
     * 微信支付.
     */
    public void submitWechatPay(String token, String orderId, String money) {
        // money is passed on as a string, and the returned WeChatPayEntity goes to the view
        // unchanged.
        mModel.submitWechatPay(token, orderId, money, new BaseObserver<WeChatPayEntity>(this) {
            @Override
            protected void onSuccess(WeChatPayEntity weChatPayEntity) {
                mvpView.getWechatPayData(weChatPayEntity);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    /**
     * 格力金融支付.
     */
    public void submitGeliPay(String token, String gli_code, String totalAmount, String orderNo) {
        // Unlike submitWechatPay, this payment returns no data, so success is shown only by the
        // geli_pay_success key.
        mModel.submitGeliPay(token, gli_code, totalAmount, orderNo, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                mvpView.onSuccess("geli_pay_success");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

}

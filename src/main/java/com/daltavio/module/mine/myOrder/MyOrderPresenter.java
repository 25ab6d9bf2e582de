/*
 * Connects a MyOrderView to MyOrderModel: each public method fires one request, and its
 * BaseObserver turns the reply into a view call. A successful action reports a fixed string
 * through onSuccess, so the view can tell which action finished. Every failure forwards the
 * server's code and message unchanged through onFailure. Payment goes through the model's
 * inherited WeChat and direct pay requests.
 */
package com.daltavio.module.mine.myOrder;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.MyOrderEntity;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class MyOrderPresenter extends BasePresenter {


    public MyOrderPresenter(MyOrderView myOrderView) {
        super(myOrderView);
    }

    /**
     * The methods below cast the inherited model to MyOrderModel, which relies on it being the
     * instance returned here.
     */
    @Override
    protected MyOrderModel createModel() {
        return new MyOrderModel();
    }

    public void loadOrders(String token, final int orderType, int status, final int subStatus, final int pageNum) {
        ((MyOrderModel) model).getOrderList(token, orderType, status, subStatus, pageNum, new BaseObserver<List<MyOrderEntity>>(this) {
            @Override
            protected void onSuccess(List<MyOrderEntity> myOrderEntities) {
                // An empty first page is reported as a separate message and showOrders is skipped,
                // so the view can show its empty state. An empty later page, such as pageNum 3
                // with zero results, still goes to showOrders as an empty list.
                if (pageNum == 1 && myOrderEntities.size() == 0) {
                    ((MyOrderView) view).onSuccess("get_list_success_but_empty_data");
                } else {
                    ((MyOrderView) view).onSuccess("Success");
                    ((MyOrderView) view).showOrders(myOrderEntities);
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                ((MyOrderView) view).onFailure(code, message);
            }
        });
    }

    /**
     * The view is told only the fixed string cancel_order_success; the list is not reloaded here.
     */
    public void cancelOrder(String token, String orderId) {
        ((MyOrderModel) model).cancelOrder(token, orderId, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                ((MyOrderView) view).onSuccess("cancel_order_success");
            }

            @Override
            protected void onFailure(int code, String message) {
                ((MyOrderView) view).onFailure(code, message);
            }
        });
    }

    public void remindOrder(String token, String orderId) {
        ((MyOrderModel) model).remindOrder(token, orderId, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                ((MyOrderView) view).onSuccess("remind_order_success");
            }

            @Override
            protected void onFailure(int code, String message) {
                ((MyOrderView) view).onFailure(code, message);
            }
        });
    }

    public void confirmOrder(String token, String orderId) {
        ((MyOrderModel) model).confirmOrder(token, orderId, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                ((MyOrderView) view).onSuccess("confirm_order_success");
            }

            @Override
            protected void onFailure(int code, String message) {
                ((MyOrderView) view).onFailure(code, message);
            }
        });
    }

    /**
     * On success the view receives the whole WeChatPayEntity instead of a status string, so the
     * payment parameters reach it.
     */
    public void payWithWeChat(String token, final String orderSn, String type) {
        ((MyOrderModel) model).requestWeChatPay(token, orderSn, type, new BaseObserver<WeChatPayEntity>(this) {
            @Override
            protected void onSuccess(WeChatPayEntity weChatPayEntity) {
                ((MyOrderView) view).showWeChatPay(weChatPayEntity);
            }

            @Override
            protected void onFailure(int code, String message) {
                ((MyOrderView) view).onFailure(code, message);
            }
        });
    }

    /**
     * The password is sent with the order number and type; success is reported only as the fixed
     * string geli_pay_success.
     */
    public void payWithGeli(String token, String password, String orderSn, String type) {
        ((MyOrderModel) model).requestPay(token, password, orderSn, type, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                ((MyOrderView) view).onSuccess("geli_pay_success");
            }

            @Override
            protected void onFailure(int code, String message) {
                ((MyOrderView) view).onFailure(code, message);
            }
        });
    }
}

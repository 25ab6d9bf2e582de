package com.daltavio.api;

import com.daltavio.entity.AddressEntity;
import com.daltavio.entity.AppVersion;
import com.daltavio.entity.BaseWebEntity;
import com.daltavio.entity.BindPhoneEntity;
import com.daltavio.entity.CallHistoryEntity;
import com.daltavio.entity.CallIntroduceEntity;
import com.daltavio.entity.CartEntity;
import com.daltavio.entity.ComfrimOrderEntity;
import com.daltavio.entity.CommentQuestionEntity;
import com.daltavio.entity.DepositStatusEntity;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.FailReasonEntity;
import com.daltavio.entity.GoodDetailEntity;
import com.daltavio.entity.GoodsInforamtionEntity;
import com.daltavio.entity.InvoiceDetailEntity;
import com.daltavio.entity.InvoiceEntity;
import com.daltavio.entity.LogisticsEntity;
import com.daltavio.entity.MessageEntity;
import com.daltavio.entity.MyCallEntity;
import com.daltavio.entity.MyOrderDetailEntity;
import com.daltavio.entity.MyOrderEntity;
import com.daltavio.entity.MyRecycleDetailEntity;
import com.daltavio.entity.MyRecycleEntity;
import com.daltavio.entity.NearbyRecyclePointEntity;
import com.daltavio.entity.NumberDepositEntity;
import com.daltavio.entity.RecycleIsLoginEntity;
import com.daltavio.entity.RecyclePointEntity;
import com.daltavio.entity.RecycleSuccessEntity;
import com.daltavio.entity.RecycleTablewareEntity;
import com.daltavio.entity.SearchGoodEntity;
import com.daltavio.entity.ShopInfoEntity;
import com.daltavio.entity.StreetEntity;
import com.daltavio.entity.SweepCodeEntity;
import com.daltavio.entity.UpGradeEntity;
import com.daltavio.entity.UserEntity;
import com.daltavio.entity.UserInfoEntity;
import com.daltavio.entity.UserLocationEntity;
import com.daltavio.entity.WalletDetailEntity;
import com.daltavio.entity.WalletEntity;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.entity.cooperaeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * <pre>
 *     desc   : ApiService
 * </pre>
 */

public interface ApiService {
  /**
   * 获取验证码
   * @param authUser
   * @param authType
   * @param phone
   * @return
   */
  @FormUrlEncoded
  @POST("Auth/sendAuth")
  Observable<BaseWebEntity<String>> sendAuthCode(@Field("auth_user") String authUser,
                                        @Field("auth_type") int authType,
                                        @Field("phone") String phone);

  /**
   * 验证码登录
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Passport/captchaLogin")
  Observable<BaseWebEntity<UserEntity>> loginWithCaptcha(@FieldMap Map<String, String> params);


  /**
   * 登录
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Passport/doLogin")
  Observable<BaseWebEntity<UserEntity>> login(@FieldMap Map<String, String> params);

  /**
   * 小程序登陆
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Passport/appletLogin")
  Observable<BaseWebEntity<UserEntity>> loginWithApplet(@FieldMap Map<String, String> params);

  /**
   * 免密登录
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("passport/exemptionLogin")
  Observable<BaseWebEntity<UserEntity>> exemptionLogin(@FieldMap Map<String, String> params);

  /**
   * 微信登录后绑定手机号
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Passport/wxBindPhone")
  Observable<BaseWebEntity<BindPhoneEntity>> wxBindPhone(@FieldMap Map<String, String> params);

  /**
   * 手机号绑定微信
   * @param userId
   * @param unionId
   * @param openId
   * @return
   */
  @FormUrlEncoded
  @POST("Passport/phoneBindWx")
  Observable<BaseWebEntity<EmptyEntity>> phoneBindWx(@Field("userId") String userId,
                                            @Field("unionId") String unionId,
                                            @Field("openId") String openId);

  /**
   * 忘记密码
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Passport/doForgetPwd")
  Observable<BaseWebEntity<EmptyEntity>> resetPassword(@FieldMap Map<String, String> params);

  /**
   * 首页-获取附近的回收点
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Index/index")
  Observable<BaseWebEntity<List<NearbyRecyclePointEntity>>> getNearbyRecyclePoints(@FieldMap Map<String, String> params);

  /**
   * 获取版本更新
   * @return
   */
  @POST("index/versionsUpdate")
  Observable<BaseWebEntity<AppVersion>> checkAppVersion();

  /**
   * 首页-获取二维码回收信息
   * @param scrambling
   * @param getRp
   * @return
   */
  @FormUrlEncoded
  @POST("Index/sweep_code")
  Observable<BaseWebEntity<SweepCodeEntity>> getSweepCodeInfo(@Field("scrambling") String scrambling, @Field("get_rp") String getRp);

  /**
   * 首页-获取回收点详情
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Index/recordingEquipment")
  Observable<BaseWebEntity<RecyclePointEntity>> getRecyclePointDetail(@FieldMap Map<String, String> params);

  /**
   * 获取用户位置
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("User/getUserLocation")
  Observable<BaseWebEntity<UserLocationEntity>> getUserLocation(@FieldMap Map<String, String> params);

  /**
   * 个人中心-获取个人信息
   * @param userId
   * @return
   */
  @FormUrlEncoded
  @POST("User/userInfo")
  Observable<BaseWebEntity<UserInfoEntity>> getUserInfo(@Field("user_id") String userId);

  /**
   * 个人中心-获取扫码商品的信息
   * @param goodsScrambling
   * @return
   */
  @FormUrlEncoded
  @POST("Goods/scanGoods")
  Observable<BaseWebEntity<GoodsInforamtionEntity>> scanGoods(@Field("goods_scrambling") String goodsScrambling);

  /**
   * 个人中心-扫码后获取商品列表详情
   * @param goodsScrambling
   * @return
   */
  @FormUrlEncoded
  @POST("Goods/scanGoodsDetail")
  Observable<BaseWebEntity<Integer>> getScanGoodsDetail(@Field("goods_scrambling") String goodsScrambling);

  /**
   * 个人中心-获取购物车的信息
   * @param userId
   * @return
   */
  @FormUrlEncoded
  @POST("Cart/cartList")
  Observable<BaseWebEntity<CartEntity>> getCartList(@Field("user_id") String userId);

  /**
   * 个人中心-获取门店的预约
   * @param userId
   * @return
   */
  @FormUrlEncoded
  @POST("shop/booking")
  Observable<BaseWebEntity<ShopInfoEntity>> getShopBooking(@Field("user_id") String userId);

  /**
   * 搜索商品
   * @param keyword
   * @return
   */
  @FormUrlEncoded
  @POST("Shop/goodsSearch")
  Observable<BaseWebEntity<List<SearchGoodEntity>>> searchGoods(@Field("keyword") String keyword);

  /**
   * 获取分类下的商品
   * @param userId
   * @param catId
   * @return
   */
  @FormUrlEncoded
  @POST("Shop/getGoodsByCatId")
  Observable<BaseWebEntity<List<ShopInfoEntity.GoodsEntity>>> getGoodsByCategory(@Field("user_id") String userId, @Field("cat_id") String catId);

  /**
   * 个人中心-添加到购物车
   * @param userId
   * @param skuId
   * @param areaId
   * @param cartNumber
   * @return
   */
  @FormUrlEncoded
  @POST("Cart/addCart")
  Observable<BaseWebEntity<EmptyEntity>> addToCart(@Field("user_id") String userId,
                                          @Field("sku_id") String skuId,
                                          @Field("area_id") String areaId,
                                          @Field("cart_number") int cartNumber);

  /**
   * 获取商品详情
   * @param goodsId
   * @param areaId
   * @return
   */
  @FormUrlEncoded
  @POST("Goods/goodsDetail")
  Observable<BaseWebEntity<GoodDetailEntity>> getGoodsDetail(@Field("goods_id") String goodsId, @Field("area_id") String areaId);

  /**
   * 提交订单
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Order/submitOrder")
  Observable<BaseWebEntity<String>> submitOrder(@FieldMap Map<String, String> params);

  /**
   * 添加回收
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Recovery/addRecovery")
  Observable<BaseWebEntity<EmptyEntity>> addRecovery(@FieldMap Map<String, String> params);


  /**
   * 获取用户设备
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Recovery_equipment/userEquipment")
  Observable<BaseWebEntity<String>> getUserEquipment(@FieldMap Map<String, String> params);

  /**
   * 个人中心-获取回收个数
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Recovery_equipment/micro_recovery")
  Observable<BaseWebEntity<Integer>> getMicroRecoveryCount(@FieldMap Map<String, String> params);

  /**
   * 回收餐具
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Recovery_equipment/micro_recovery")
  Observable<BaseWebEntity<RecycleTablewareEntity>> getMicroRecoveryTableware(@FieldMap Map<String, String> params);

  /**
   * 个人中心-支付押金
   * @param userId
   * @param money
   * @return
   */
  @FormUrlEncoded
  @POST("Deposit/payDeposit")
  Observable<BaseWebEntity<String>> payDeposit(@Field("user_id") String userId, @Field("money") String money);

  /**
   * 个人中心-获取订单列表
   * @param userId
   * @param orderStatus
   * @param payStatus
   * @param shippingStatus
   * @param page
   * @return
   */
  @FormUrlEncoded
  @POST("Order/orderList")
  Observable<BaseWebEntity<List<MyOrderEntity>>> getOrderList(@Field("user_id") String userId,
                                                     @Field("order_status") int orderStatus,
                                                     @Field("pay_status") int payStatus,
                                                     @Field("shipping_status") int shippingStatus,
                                                     @Field("page") int page);

  /**
   * 个人中心-确认订单
   * @param userId
   * @param cartId
   * @return
   */
  @FormUrlEncoded
  @POST("Order/temporary")
  Observable<BaseWebEntity<ComfrimOrderEntity>> getTemporaryOrder(@Field("user_id") String userId,
                                                         @Field("cart_id") String cartId);

  /**
   * 取消订单
   * @param userId
   * @param orderId
   * @return
   */
  @FormUrlEncoded
  @POST("Order/cancelOrder")
  Observable<BaseWebEntity<EmptyEntity>> cancelOrder(@Field("user_id") String userId,
                                            @Field("order_id") String orderId);

  /**
   * 订单提醒
   * @param userId
   * @param orderId
   * @return
   */
  @FormUrlEncoded
  @POST("Order/orderReminding")
  Observable<BaseWebEntity<EmptyEntity>> remindOrder(@Field("user_id") String userId,
                                            @Field("order_id") String orderId);

  /**
   * 订单售后
   * @param body
   * @return
   */
  @POST("Order/orderAfterSale")
  Observable<BaseWebEntity<EmptyEntity>> applyAfterSale(@Body RequestBody body);

  /**
   * 个人中心-获取发票抬头列表
   * @param userId
   * @return
   */
  @FormUrlEncoded
  @POST("Invoice/InvoiceList")
  Observable<BaseWebEntity<List<InvoiceEntity>>> getInvoiceList(@Field("user_id") String userId);

  /**
   * 删除发票抬头
   * @param userId
   * @param invoiceId
   * @return
   */
  @FormUrlEncoded
  @POST("Invoice/delInvoice")
  Observable<BaseWebEntity<EmptyEntity>> deleteInvoice(@Field("user_id") String userId,
                                              @Field("invoice_id") String invoiceId);

  /**
   * 个人中心-获取我的回收列表
   * @param userId
   * @param page
   * @return
   */
  @FormUrlEncoded
  @POST("Recovery_equipment/recoverList")
  Observable<BaseWebEntity<List<MyRecycleEntity>>> getRecoverList(@Field("user_id") String userId,
                                                         @Field("page") String page);

  /**
   * 个人中心-获取我的回收详情
   * @param userId
   * @param orderId
   * @return
   */
  @FormUrlEncoded
  @POST("Recovery_equipment/recoverDetails")
  Observable<BaseWebEntity<MyRecycleDetailEntity>> getRecoverDetails(@Field("user_id") String userId,
                                                            @Field("order_id") String orderId);

  /**
   * 个人中心-获取回收失败原因
   * @param userId
   * @param orderId
   * @return
   */
  @FormUrlEncoded
  @POST("Recovery_equipment/recoverFailReason")
  Observable<BaseWebEntity<FailReasonEntity>> getRecoverFailReason(@Field("user_id") String userId,
                                                          @Field("order_id") String orderId);

  /**
   * 个人中心-判断是否能够提交回收
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Recovery_equipment/isSubmitRecover")
  Observable<BaseWebEntity<RecycleSuccessEntity>> checkRecoverySubmitted(@FieldMap Map<String, String> params);

  /**
   * 获取街道列表
   * @param userId
   * @param areaId
   * @return
   */
  @FormUrlEncoded
  @POST("Address/getStreet")
  Observable<BaseWebEntity<List<StreetEntity>>> getStreets(@Field("user_id") String userId,
                                                  @Field("area_id") String areaId);

  /**
   * 个人中心-获取地址列表
   * @param userId
   * @return
   */
  @FormUrlEncoded
  @POST("Address/addressList")
  Observable<BaseWebEntity<List<AddressEntity>>> getAddressList(@Field("user_id") String userId);

  /**
   * 个人中心-修改地址
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Address/editAddress")
  Observable<BaseWebEntity<EmptyEntity>> editAddress(@FieldMap Map<String, String> params);

  /**
   * 个人中心-设置默认地址
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Address/setDefault")
  Observable<BaseWebEntity<EmptyEntity>> setDefaultAddress(@FieldMap Map<String, String> params);

  /**
   * 个人中心-删除地址
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Address/delAddress")
  Observable<BaseWebEntity<EmptyEntity>> deleteAddress(@FieldMap Map<String, String> params);

  /**
   * 个人中心-添加地址
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Address/addAddress")
  Observable<BaseWebEntity<EmptyEntity>> addAddress(@FieldMap Map<String, String> params);

  /**
   * 个人中心-删除购物车
   * @param userId
   * @param cartId
   * @return
   */
  @FormUrlEncoded
  @POST("Cart/delCart")
  Observable<BaseWebEntity<EmptyEntity>> deleteCartItem(@Field("user_id") String userId, @Field("cart_id") String cartId);

  /**
   * 个人中心-修改购物车
   * @param userId
   * @param cartId
   * @param areaId
   * @param cartNumber
   * @param cartType
   * @return
   */
  @FormUrlEncoded
  @POST("Cart/editCart")
  Observable<BaseWebEntity<EmptyEntity>> editCartItem(@Field("user_id") String userId,
                                             @Field("cart_id") String cartId,
                                             @Field("area_id") String areaId,
                                             @Field("cart_number") int cartNumber,
                                             @Field("cart_type") int cartType);

  /**
   * 提交回收反馈
   * @param userId
   * @param orderId
   * @param type
   * @param desc
   * @return
   */
  @FormUrlEncoded
  @POST("recovery_equipment/userFeedback")
  Observable<BaseWebEntity<EmptyEntity>> submitFeedback(@Field("user_id") String userId,
                                               @Field("order_id") String orderId,
                                               @Field("type") int type,
                                               @Field("desc") String desc);

  /**
   * 提交支付
   * @param userId
   * @param sn
   * @param pay_type
   * @param pay_pwd
   * @return
   */
  @FormUrlEncoded
  @POST("Pay/submitPay")
  Observable<BaseWebEntity<EmptyEntity>> submitPayment(@Field("user_id") String userId,
                                              @Field("sn") String sn,
                                              @Field("pay_type") String pay_type,
                                              @Field("pay_pwd") String pay_pwd);

  /**
   * 个人中心-删除回收
   * @param userId
   * @param orderId
   * @return
   */
  @FormUrlEncoded
  @POST("Recovery_equipment/recoverDel")
  Observable<BaseWebEntity<EmptyEntity>> deleteRecover(@Field("user_id") String userId,
                                              @Field("order_id") String orderId);

  /**
   * 获取消息列表
   * @param userId
   * @param catId
   * @param page
   * @return
   */
  @FormUrlEncoded
  @POST("Message/messageList")
  Observable<BaseWebEntity<List<MessageEntity>>> getMessageList(@Field("user_id") String userId, @Field("cat_id") String catId,
                                                                @Field("page") int page);

  /**
   * 个人中心-获取物流信息
   * @param userId
   * @param order_id
   * @return
   */
  @FormUrlEncoded
  @POST("Order/orderShipping")
  Observable<BaseWebEntity<LogisticsEntity>> getOrderShipping(@Field("user_id") String userId, @Field("order_id") String order_id);

  /**
   * 确认收货
   * @param userId
   * @param order_id
   * @return
   */
  @FormUrlEncoded
  @POST("Order/confirmOrder")
  Observable<BaseWebEntity<EmptyEntity>> confirmOrder(@Field("user_id") String userId, @Field("order_id") String order_id);

  /**
   * 提交用户二维码
   * @param params
   * @return
   */
  @POST("Recovery/userQrcode")
  Observable<BaseWebEntity<EmptyEntity>> generateUserQrcode(@Body RequestBody params);

  /**
   * 获取回收二维码
   * @param userId
   * @return
   */
  @FormUrlEncoded
  @POST("Recovery/getUserQrcode")
  Observable<BaseWebEntity<String>> getRecoveryQrcode(@Field("user_id") String userId);

  /**
   * 微信支付
   * @param userId
   * @param sn
   * @param pay_type
   * @return
   */
  @FormUrlEncoded
  @POST("Pay/submitPay")
  Observable<BaseWebEntity<WeChatPayEntity>> submitWeChatPayment(@Field("user_id") String userId,
                                                        @Field("sn") String sn,
                                                        @Field("pay_type") String pay_type);

  /**
   * 退还押金
   * @param userId
   * @return
   */
  @FormUrlEncoded
  @POST("Deposit/refundDeposit")
  Observable<BaseWebEntity<EmptyEntity>> refundDeposit(@Field("user_id") String userId);

  /**
   * 按编号查询押金
   * @param number
   * @return
   */
  @FormUrlEncoded
  @POST("Deposit/numberDeposit")
  Observable<BaseWebEntity<NumberDepositEntity>> getNumberDeposit(@Field("number") String number);

  /**
   * 订单退款
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Order/refund")
  Observable<BaseWebEntity<EmptyEntity>> refundOrder(@FieldMap Map<String, String> params);



  /**
   * 添加发票抬头
   * @param userId
   * @param unitName
   * @param invoiceType
   * @param unitNumber
   * @param note
   * @return
   */
  @FormUrlEncoded
  @POST("Invoice/addInvoice")
  Observable<BaseWebEntity<EmptyEntity>> addInvoice(@Field("user_id") String userId,
                                           @Field("unit_name") String unitName,
                                           @Field("invoice_type") int invoiceType,
                                           @Field("unit_number") String unitNumber,
                                           @Field("note") String note);

  /**
   * 修改发票抬头
   * @param userId
   * @param invoiceId
   * @param unitName
   * @param invoiceType
   * @param unitNumber
   * @param note
   * @return
   */
  @FormUrlEncoded
  @POST("Invoice/editInvoice")
  Observable<BaseWebEntity<EmptyEntity>> editInvoice(@Field("user_id") String userId,
                                            @Field("invoice_id") String invoiceId,
                                            @Field("unit_name") String unitName,
                                            @Field("invoice_type") int invoiceType,
                                            @Field("unit_number") String unitNumber,
                                            @Field("note") String note);

  /**
   * 发送发票到邮箱
   * @param userId
   * @param orderId
   * @param email
   * @return
   */
  @FormUrlEncoded
  @POST("Order/sendInvoice")
  Observable<BaseWebEntity<EmptyEntity>> sendInvoiceEmail(@Field("user_id") String userId,
                                                 @Field("order_id") String orderId,
                                                 @Field("email") String email);

  /**
   * 判断回收用户是否登录
   * @param userId
   * @return
   */
  @FormUrlEncoded
  @POST("Recovery_equipment/isLoginUser")
  Observable<BaseWebEntity<RecycleIsLoginEntity>> isRecycleLogin(@Field("user_id") String userId);

  /**
   * 绑定个利支付
   * @param userId
   * @param phone
   * @param password
   * @return
   */
  @FormUrlEncoded
  @POST("pay/bindGeliPay")
  Observable<BaseWebEntity<String>> bindGeliPay(@Field("user_id") String userId,
                                       @Field("phone") String phone,
                                       @Field("pay_pwd") String password);

  /**
   * 是否已绑定个利支付
   * @param userId
   * @return
   */
  @FormUrlEncoded
  @POST("Pay/isBindGeliPay")
  Observable<BaseWebEntity<String>> isGeliPayBound(@Field("user_id") String userId);

  /**
   * 获取钱包信息
   * @param userId
   * @return
   */
  @FormUrlEncoded
  @POST("Pay/wallet")
  Observable<BaseWebEntity<WalletEntity>> getWallet(@Field("user_id") String userId);

  /**
   * 获取交易记录
   * @param userId
   * @param income
   * @param page
   * @return
   */
  @FormUrlEncoded
  @POST("pay/tradingRecord")
  Observable<BaseWebEntity<List<WalletDetailEntity>>> getTradingRecords(@Field("user_id") String userId,
                                                               @Field("income") String income,
                                                               @Field("page") String page);

  /**
   * 查询个利余额
   * @param userId
   * @return
   */
  @FormUrlEncoded
  @POST("pay/checkGeliBalance")
  Observable<BaseWebEntity<String>> checkGeliBalance(@Field("user_id") String userId);

  /**
   * 提现
   * @param userId
   * @param pay_pwd
   * @param money
   * @return
   */
  @FormUrlEncoded
  @POST("Pay/submitCash")
  Observable<BaseWebEntity<EmptyEntity>> submitCashWithdrawal(@Field("user_id") String userId,
                                                     @Field("pay_pwd") String pay_pwd,
                                                     @Field("money") String money);

  /**
   * 解绑个利支付
   * @param userId
   * @param phone
   * @param password
   * @return
   */
  @FormUrlEncoded
  @POST("Pay/removeGeliPay")
  Observable<BaseWebEntity<EmptyEntity>> removeGeliPay(@Field("user_id") String userId,
                                              @Field("phone") String phone,
                                              @Field("pay_pwd") String password);

  /**
   * 微信提现
   * @param userId
   * @param money
   * @param source
   * @return
   */
  @FormUrlEncoded
  @POST("Wxpay/wxCash")
  Observable<BaseWebEntity<EmptyEntity>> withdrawWeChatCash(@Field("user_id") String userId,
                                           @Field("money") String money,
                                           @Field("source") int source);






  /**
   * 关于我们-加盟申请
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Cooperation/apply_add")
  Observable<BaseWebEntity<Integer>> applyCooperation(@FieldMap Map<String, String> params);

  /**
   * 呼叫回收说明
   * @param userId
   * @return
   */
  @FormUrlEncoded
  @POST("Recovery/callRecoveryExplain")
  Observable<BaseWebEntity<CallIntroduceEntity>> getCallRecoveryExplain(@Field("user_id") String userId);




  /**
   * 获取租用设备押金
   * @return
   */
  @POST("Cooperation/rented_equipment_deposit")
  Observable<BaseWebEntity<List<cooperaeEntity>>> getRentedEquipmentDeposits();

  /**
   * 常见问题
   * @return
   */
  @POST("Article/articleList")
  Observable<BaseWebEntity<List<CommentQuestionEntity>>> getArticleList();


  /**
   * 注册
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("Passport/doRes")
  Observable<BaseWebEntity<EmptyEntity>> registerAccount(@FieldMap Map<String, String> params);

  /**
   * 获取用户二维码
   * @param userId
   * @return
   */
  @FormUrlEncoded
  @POST("User/userQrcode")
  Observable<BaseWebEntity<String>> getUserQrcode(@Field("user_id") String userId);

  /**
   * 包租说明
   * @return
   */
  @POST("Goods/CharteringExplain")
  Observable<BaseWebEntity<String>> getCharteringExplain();

  /**
   * 呼叫回收列表
   * @param userId
   * @param status
   * @param page
   * @return
   */
  @FormUrlEncoded
  @POST("recovery/recoveryList")
  Observable<BaseWebEntity<List<MyCallEntity>>> getRecoveryList(@Field("user_id") String userId,
                                                       @Field("status") int status,
                                                       @Field("page") int page);

  /**
   * 获取退押金状态
   * @param userId
   * @return
   */
  @FormUrlEncoded
  @POST("Deposit/refundDepositStatus")
  Observable<BaseWebEntity<DepositStatusEntity>> getRefundDepositStatus(@Field("user_id") String userId);

  /**
   * 押金升级
   * @param userId
   * @return
   */
  @FormUrlEncoded
  @POST("Deposit/increaseDeposit")
  Observable<BaseWebEntity<UpGradeEntity>> increaseDeposit(@Field("user_id") String userId);

  /**
   * 取消回收
   * @param userId
   * @param cr_id
   * @return
   */
  @FormUrlEncoded
  @POST("Recovery/cancelRecovery")
  Observable<BaseWebEntity<EmptyEntity>> cancelRecovery(@Field("user_id") String userId,
                                               @Field("cr_id") String cr_id);

  /**
   * 获取订单发票
   * @param userId
   * @param order_id
   * @return
   */
  @FormUrlEncoded
  @POST("Order/orderInvoice")
  Observable<BaseWebEntity<InvoiceDetailEntity>> getOrderInvoice(@Field("user_id") String userId,
                                                        @Field("order_id") String order_id);

  /**
   * 获取订单详情
   * @param userId
   * @param orderId
   * @return
   */
  @FormUrlEncoded
  @POST("Order/orderDetail")
  Observable<BaseWebEntity<MyOrderDetailEntity>> getOrderDetail(@Field("user_id") String userId,
                                                       @Field("order_id") String orderId);

  /**
   * 呼叫回收-呼叫记录(历史呼叫)
   * @param userId
   * @return
   */
  @FormUrlEncoded
  @POST("Recovery/recoveryContact")
  Observable<BaseWebEntity<List<CallHistoryEntity>>> getCallHistory(@Field("user_id") String userId);

  /**
   * 呼叫回收-确认回收
   * @param userId
   * @param crId
   * @return
   */
  @FormUrlEncoded
  @POST("Recovery/confirmRecovery")
  Observable<BaseWebEntity<EmptyEntity>> confirmRecovery(@Field("user_id") String userId,
                                                @Field("cr_id") String crId);

}

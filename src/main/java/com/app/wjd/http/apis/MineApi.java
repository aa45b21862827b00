/*
 * Web page URLs for the user centre, each built by appending a path to HttpOutboundGateway.HOST,
 * so changing the host moves all of them. All but USER_INFO end with "?", ready for a query
 * string.
 */
package com.app.wjd.http.apis;

import com.app.wjd.http.HttpOutboundGateway;

public interface MineApi {

    /**
     * Without modifiers it is still public, static and final, as every interface field is. Because
     * HOST is a constant, these concatenations are compile-time constants too, so classes using
     * them must be recompiled when HOST changes.
     */
    String USER_INFO = HttpOutboundGateway.HOST + "/center/memberInfo.jhtml"; // 用户信息

    public static final String PATH_USER_PROFILE_ASSET = HttpOutboundGateway.HOST + "/center/moneyStatisc.jhtml?"; // 金额统计情况（代收本息、代收利息。。。）
    public static final String PATH_USER_PROFILE_DETAIL = HttpOutboundGateway.HOST + "/center/payManage.jhtml?"; // 付款管理
    public static final String PATH_USER_PROFILE_MESSAGE = HttpOutboundGateway.HOST + "/center/sysMsgManage.jhtml?"; // 系统管理
    public static final String PATH_USER_PROFILE_INVITATION = HttpOutboundGateway.HOST + "/center/inviter.jhtml?"; // 邀请好友
    public static final String PATH_USER_PROFILE_DONE = HttpOutboundGateway.HOST + "/center/finished.jhtml?"; // 已完成
    public static final String PATH_USER_PROFILE_BITTING = HttpOutboundGateway.HOST + "/center/myInvest.jhtml?"; // 投标
    public static final String PATH_USER_PROFILE_RECYCLE = HttpOutboundGateway.HOST + "/center/myAttornRecord.jhtml?"; // 债权转让
    public static final String PATH_USER_PROFILE_FORGET_PASSWORD = HttpOutboundGateway.HOST + "/center/changePayPwd.jhtml?"; // 修改密码
    public static final String PATH_USER_PROFILE_UNGET_MONEY = HttpOutboundGateway.HOST + "/center/receiveAmount.jhtml?"; // 待收金额
    public static final String PATH_USER_PROFILE_STATISTIC = HttpOutboundGateway.HOST + "/center/invest.jhtml?"; // 投资统计
    public static final String PATH_USER_PROFILE_PROFIT = HttpOutboundGateway.HOST + "/center/couponList.jhtml?"; // 我的收益（优惠券）

}

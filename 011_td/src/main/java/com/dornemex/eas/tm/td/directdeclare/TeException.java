/*
 * Defines the business exception raised by the direct-declare code. It pairs one fixed main code
 * with one of ten sub-items, each carrying a three-digit code and a message key. Callers pick a
 * sub-item constant and may add a cause and message parameters. Each shorter constructor funnels
 * into the three-argument one and passes null for what it lacks.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

/**
 * @Description: 直连申报异常类。
 */
public class TeException extends EASBizException {

    /**
     * Returned by getMainCode for every instance, whichever sub-item it carries. The sub-items
     * declared below use the codes "000" through "009".
     */
    private static final String MAINCODE = "88";

    /**
     * @Description: 申报服务未找到
     */
    public static final NumericExceptionSubItem TESERVICENOTFOUND = new NumericExceptionSubItem(
            "000",
            "teServiceNotFound");

    /**
     * @Description: 申报状态错误
     */
    public static final NumericExceptionSubItem DECLARESTATUSERROR = new NumericExceptionSubItem(
            "001",
            "declareStatusError");

    /**
     * @Description: 未找到相应的计税依据报表取值.
     */
    public static final NumericExceptionSubItem TAXBASENOTFOUND = new NumericExceptionSubItem(
            "002",
            "taxBaseNotFound");

    /**
     * @Description: 不支持的报文类型。
     */
    public static final NumericExceptionSubItem TRANSTYPENOTSUPPORT = new NumericExceptionSubItem(
            "003",
            "transTypeNotSupport");

    /**
     * @Description: 未找到对应的税务机关
     */
    public static final NumericExceptionSubItem TEAREANOTFOUND = new NumericExceptionSubItem(
            "004",
            "teAreaNotFound");

    /**
     * @Description: 申请AccessToken错误。
     */
    public static final NumericExceptionSubItem GETAPPTOKENERROR = new NumericExceptionSubItem(
            "005",
            "getAppTokenError");

    /**
     * @Description: 登录错误
     */
    public static final NumericExceptionSubItem LOGINERROR = new NumericExceptionSubItem(
            "006",
            "loginError");

    /**
     * @Description: 报文获取失败。
     */
    public static final NumericExceptionSubItem GETDECLAREDATAERROR = new NumericExceptionSubItem(
            "007",
            "getDeclareDataError");

    /**
     * @Description: 第三方直连申报接口错误。
     */
    public static final NumericExceptionSubItem DIRECTDECLARERESPERROR = new NumericExceptionSubItem(
            "008",
            "directDeclareRespError");

    /**
     * @Description: 连接超时
     */
    public static final NumericExceptionSubItem CON_TIME_OUT = new NumericExceptionSubItem(
            "009",
            "CON_TIME_OUT");

    /**
     * Full constructor. The other three delegate here, and info, cause and parameter values go
     * straight to the base class.
     */
    public TeException(NumericExceptionSubItem _info, Throwable _cause,
            Object[] _paramValues) {
        super(_info, _cause, _paramValues);
    }

    /**
     * Use when there is no underlying cause; null is passed as the cause.
     */
    public TeException(NumericExceptionSubItem _info, Object[] _paramValues) {
        this(_info, null, _paramValues);
    }

    /**
     * Use when the message needs no parameter values; null is passed for them.
     */
    public TeException(NumericExceptionSubItem _info, Throwable _cause) {
        this(_info, _cause, null);
    }

    /**
     * Sub-item only: cause and parameter values are both null.
     */
    public TeException(NumericExceptionSubItem _info) {
        this(_info, null, null);
    }

    public String getMainCode() {
        return MAINCODE;
    }
}

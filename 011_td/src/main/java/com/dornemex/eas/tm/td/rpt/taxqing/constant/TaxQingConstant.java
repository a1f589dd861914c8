package com.dornemex.eas.tm.td.rpt.taxqing.constant;

/**
 * TaxQing接口中公用的常量
 */
public class TaxQingConstant {
    /**
     * 查询primaryid业务场景标识
     */
    public static final String BIZTAG_01 = "01";
    /**
     * 数据层次多纬度分析数据查询业务场景标识
     */
    public static final String BIZTAG_02 = "02";
}

/*
 * Holds two string markers for invoice download and invoice printing, plus cache durations in
 * milliseconds: 1,800,000 by default and 60,000 at minimum.
 */
package com.dornemex.eas.tm.im.common.constant;

public class CacheConstant {
    /**
     * 下载发票特殊标识
     */
    public static final String DOWNLOADINVOICE="downLoadInvoice";
    /**
     * 发票打印特殊标识
     */
    public static final String INVOICEPRINT="invoicePrint";
    /**
     * 默认缓存时间，单位毫秒（30分钟）
     */
    public static final Long DEFAULT_CACHE_TIME=30*60*1000L;
    /**
     * 最小缓存时间，单位毫秒（1分钟）
     */
    public static final Long CACHE_TIME_MIN=60*1000L;

}

/*
 * Holds the two template codes used by bill invoice queries, one for the bill update and one for
 * its selector.
 */
package com.dornemex.eas.tm.im.common.comm.constant;

public class TemplateConstant {
    /**
     * 单据发票查询-单据更新模板
     */
    public static final String BILL_INVOICE_QUERY_BILL_UPDATE_TEMPLATE = "SIM007";
    /**
     * 单据发票查询-单据更新选择器模板
     */
    public static final String BILL_INVOICE_QUERY_BILL_UPDATE_SELECTOR_TEMPLATE = "SIM008";


}

/*
 * Holds string constants for invoice pool synchronization: the key name under which a source type
 * is passed, the two source type values (expense claim or other bill), and the status codes an
 * expense claim can carry.
 */
package com.dornemex.eas.tm.im.common.comm.constant;

public class PoolSyncConstant {
    // 发票池同步类型
    public static final String SOURCETYPE = "sourceType";

    /**
     * 单据来源类型
     */
    public static class SourceTypeEnum {
        // 报账单
        public static String EXPENSE = "expense";
        // 其他类型单据
        public static String OTHERBILL = "otherbill";
    }
    /**
     * 报账单单据状态
     */
    public static class ExpenseStatusEnum {
        /**
         * 未接入
         */
        public static final String UNUSED = "1";
        /**
         * 提交
         */
        public static final String SUBMIT = "30";
        /**
         * 审核
         */
        public static final String AUTIDED = "60";
        /**
         * 生成凭证
         */
        public static final String VOUCHERED = "65";
    }
}

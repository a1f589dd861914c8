/*
 * Supplies one integer, DIGTAXCONTROL with value 2, and five string keys for tax-control
 * difference parameters. Each key's value is the camelCase name given in its doc comment, such as
 * diffFactor.
 */
package com.dornemex.eas.tm.im.common.constant;

public class TaxControlParamConstant {
    public static final int DIGTAXCONTROL = 2;

    /**
     * diffFactor
     * 差额因子
     */
    public static final String DIFF_FACTOR = "diffFactor";

    /**
     * allowDiffMax
     * 允许最大差额
     */
    public static final String ALLOW_DIFF_MAX = "allowDiffMax";

    /**
     * allowTotalDiffMax
     * 允许总差额比例
     */
    public static final String ALLOW_TOTAL_DIFF_MAX = "allowTotalDiffMax";

    /**
     * allowDiffAmtMax
     * 允许总差额
     */
    public static final String ALLOW_DIFF_AMT_MAX = "allowDiffAmtMax";

    /**
     * allowDiffMaxAvg
     * 允许差额比例平均
     */
    public static final String ALLOW_DIFF_MAX_AVG = "allowDiffMaxAvg";
}

/*
 * Business exception for the employee upgrade, raised with one of four numbered message items:
 * three refusal reasons and one item whose text reports that the check passed.
 */
package com.dornemex.shr.easupgrade.emp;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

/**
 * 员工升级的校验结果与错误。
 */
public class UpGradeSHRExcepion extends EASBizException
{
    private static final long serialVersionUID = 1L;

    public static final NumericExceptionSubItem NO_EASHR = new NumericExceptionSubItem("001", "未完成EAS HR初始化，不能执行升级");
    public static final NumericExceptionSubItem NOT_INIT_SHR = new NumericExceptionSubItem("002", "未初始化s-HR：没有启用s-HR应用的任职组织，不能执行升级");
    public static final NumericExceptionSubItem DUPLICATE_UPGRADE = new NumericExceptionSubItem("003", "已经执行过员工升级，不允许再次升级");
    /**
     * Unlike items 001 to 003, this item carries a passing result rather than an error, so its
     * number is the one that tells the outcomes apart.
     */
    public static final NumericExceptionSubItem YES_CANUPGRADE = new NumericExceptionSubItem("004", "校验通过，可以执行升级");

    public UpGradeSHRExcepion(NumericExceptionSubItem info)
    {
        super(info);
    }

    /**
     * args travel with the item into EASBizException.
     */
    public UpGradeSHRExcepion(NumericExceptionSubItem info, Object[] args)
    {
        super(info, args);
    }

    public UpGradeSHRExcepion(NumericExceptionSubItem info, Throwable cause)
    {
        super(info, cause);
    }
}

/*
 * Carries one of four numbered error items, each pairing a code with a message text, optionally
 * with message arguments or an underlying cause.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

/**
 * 薪酬数据迁移的错误。
 */
public class InterfaceCmpUpGradeException extends EASBizException
{
    private static final long serialVersionUID = 1L;

    public static final NumericExceptionSubItem GET_HISMAPPING_ERROR = new NumericExceptionSubItem("001", "获取历史映射数据出错");
    public static final NumericExceptionSubItem NO_CONNECTION = new NumericExceptionSubItem("002", "未配置EAS HR数据库连接");
    /**
     * The {0} slot in this message is filled from the args array of the two-argument constructor,
     * whose first element goes into it.
     */
    public static final NumericExceptionSubItem CONNECT_ERROR = new NumericExceptionSubItem("003", "连接EAS HR数据库失败：{0}");
    public static final NumericExceptionSubItem HAS_UPGRADED = new NumericExceptionSubItem("004", "薪酬数据已经迁移，不能修改映射");

    public InterfaceCmpUpGradeException(NumericExceptionSubItem info)
    {
        super(info);
    }

    public InterfaceCmpUpGradeException(NumericExceptionSubItem info, Object[] args)
    {
        super(info, args);
    }

    /**
     * Keeps the underlying failure as the cause, for example an exception raised while connecting
     * to the source database.
     */
    public InterfaceCmpUpGradeException(NumericExceptionSubItem info, Throwable cause)
    {
        super(info, cause);
    }
}

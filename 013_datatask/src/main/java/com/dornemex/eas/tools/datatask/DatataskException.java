/*
 * Defines the module's business exception and its numeric sub-item codes. Every constructor
 * funnels into the three-argument one, passing null for a missing cause or parameter array, and
 * every instance reports the same main code.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class DatataskException extends EASBizException {

    public DatataskException(NumericExceptionSubItem item, Throwable cause, Object[] errorParams) {
        super(item, cause, errorParams);
    }

    public DatataskException(NumericExceptionSubItem item, Object[] errorParams) {
        this(item, null, errorParams);
    }

    public DatataskException(NumericExceptionSubItem item, Throwable cause) {
        this(item, cause, null);
    }

    public DatataskException(NumericExceptionSubItem item) {
        this(item, null, null);
    }

    private final static String MAINCODE = "10";

    /**
     * Returns the fixed MAINCODE "10" no matter which sub-item the exception carries.
     */
    public String getMainCode() {
        return MAINCODE;
    }

    //公式测试异常
    public static final NumericExceptionSubItem TEST = new NumericExceptionSubItem("100", "TEST");
    //没有可导入的数据库异常
    public static final NumericExceptionSubItem NOCONNECTEDDB = new NumericExceptionSubItem("101", "NoConnectedDB");

    //编码或名称重复
    public static final NumericExceptionSubItem NUMBERORNAMEDUP = new NumericExceptionSubItem("000", "numberornamedup");
}

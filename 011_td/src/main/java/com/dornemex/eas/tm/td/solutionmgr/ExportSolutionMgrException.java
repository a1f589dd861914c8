/*
 * Business exception for the export solution module: every constructor funnels into the
 * three-argument one, passing null for an omitted cause or params. getMainCode returns 01, and the
 * two static sub-items supply the codes 000 and 001 with their resource keys.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class ExportSolutionMgrException extends EASBizException
{
    public ExportSolutionMgrException(NumericExceptionSubItem info, Throwable cause, Object[] params)
    {
        super(info, cause, params);
    }
    public ExportSolutionMgrException(NumericExceptionSubItem info, Object[] params)
    {
        this(info, null, params);
    }
    public ExportSolutionMgrException(NumericExceptionSubItem info, Throwable cause)
    {
        this(info, cause, null);
    }
    public ExportSolutionMgrException(NumericExceptionSubItem info)
    {
        this(info, null, null);
    }
    private static final String MAINCODE = "01";
    public String getMainCode() {
        return MAINCODE;
    }
    
    /**
     * Shared constants; pass one to a constructor to pick which error is raised.
     */
    public static final NumericExceptionSubItem IMPDATANOTVALID = new NumericExceptionSubItem("000", "ImpDataNotValid");
    
    public static final NumericExceptionSubItem EXPSCHEMANOTEXIST = new NumericExceptionSubItem("001", "ExpSchemaNotExist");
}

/*
 * Concrete export solution value that adds no members; both constructors just forward to the
 * superclass.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import java.io.Serializable;

public class ExportSolutionMgrInfo extends AbstractExportSolutionMgrInfo implements Serializable 
{
    public ExportSolutionMgrInfo()
    {
        super();
    }
    protected ExportSolutionMgrInfo(String pkField)
    {
        super(pkField);
    }
}

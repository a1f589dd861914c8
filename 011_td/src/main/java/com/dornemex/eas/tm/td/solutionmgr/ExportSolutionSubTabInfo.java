/*
 * Concrete detail-table export entry adding nothing to its parent class; the no-arg constructor
 * keys it by id.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import java.io.Serializable;

/**
 * 明细的导出方案
 */
public class ExportSolutionSubTabInfo extends AbstractExportSolutionSubTabInfo implements Serializable 
{
    public ExportSolutionSubTabInfo()
    {
        super();
    }
    protected ExportSolutionSubTabInfo(String pkField)
    {
        super(pkField);
    }
}

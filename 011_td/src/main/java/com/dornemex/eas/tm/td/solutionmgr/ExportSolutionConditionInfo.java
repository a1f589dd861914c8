/*
 * Concrete condition value that adds nothing; the no-arg constructor ends with id as primary key
 * field.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import java.io.Serializable;

public class ExportSolutionConditionInfo extends AbstractExportSolutionConditionInfo implements Serializable 
{
    public ExportSolutionConditionInfo()
    {
        super();
    }
    protected ExportSolutionConditionInfo(String pkField)
    {
        super(pkField);
    }
}

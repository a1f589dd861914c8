/*
 * Abstract RptBillRange edit handler that adds only a constructor to CoreBillEditUIHandler.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractRptBillRangeEditUIHandler extends CoreBillEditUIHandler
{
    public AbstractRptBillRangeEditUIHandler()
    {
        super();
    }
}

/*
 * Abstract RptBillRange list handler that adds only a constructor to CoreBillListUIHandler.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.eas.framework.app.CoreBillListUIHandler;

public abstract class AbstractRptBillRangeListUIHandler extends CoreBillListUIHandler
{
    public AbstractRptBillRangeListUIHandler()
    {
        super();
    }
}

/*
 * Abstract bill-list UI handler that adds nothing to CoreBillListUIHandler; subclasses supply any
 * behavior.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.eas.framework.app.CoreBillListUIHandler;

public abstract class AbstractSettlementBillListUIHandler extends CoreBillListUIHandler
{
    public AbstractSettlementBillListUIHandler()
    {
    }
}

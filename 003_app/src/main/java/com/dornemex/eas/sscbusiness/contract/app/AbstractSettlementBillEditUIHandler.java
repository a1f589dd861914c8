/*
 * Settlement bill edit handler base that adds nothing to CoreBillEditUIHandler.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractSettlementBillEditUIHandler extends CoreBillEditUIHandler
{

    public AbstractSettlementBillEditUIHandler()
    {
    }
}

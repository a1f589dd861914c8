/*
 * Declares an abstract CoreBillEditUIHandler subclass with only a no-argument constructor calling
 * super.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractRentalContractEditUIHandler extends CoreBillEditUIHandler
{
    public AbstractRentalContractEditUIHandler() {
        super();
    }
}

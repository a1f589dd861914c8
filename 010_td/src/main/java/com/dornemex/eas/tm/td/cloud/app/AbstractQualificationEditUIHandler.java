/*
 * Declares an abstract CoreBillEditUIHandler subclass whose only member is a no-argument
 * constructor.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractQualificationEditUIHandler extends CoreBillEditUIHandler
{
    public AbstractQualificationEditUIHandler() {
        super();
    }
}

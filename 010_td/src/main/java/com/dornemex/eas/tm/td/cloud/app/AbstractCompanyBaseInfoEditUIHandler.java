/*
 * Declares an abstract edit UI handler that adds no members beyond CoreBillEditUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractCompanyBaseInfoEditUIHandler extends CoreBillEditUIHandler
{
    public AbstractCompanyBaseInfoEditUIHandler()
    {
    }

}

/*
 * Abstract edit UI handler that adds nothing to CoreBillEditUIHandler beyond a public no-argument
 * constructor.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractGovernmentNoticeEditUIHandler extends CoreBillEditUIHandler
{
    public AbstractGovernmentNoticeEditUIHandler() {
        super();
    }

}

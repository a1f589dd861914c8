/*
 * Abstract handler that adds no behavior beyond CoreBillEditUIHandler's no-argument constructor.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractLandUseCertificateEditUIHandler extends CoreBillEditUIHandler
{

    public AbstractLandUseCertificateEditUIHandler()
    {
        super();
    }

}

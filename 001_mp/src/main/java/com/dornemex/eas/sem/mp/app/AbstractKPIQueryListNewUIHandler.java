/*
 * Empty query-list handler base adding only a public constructor to CommonQueryListUIHandler.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.CommonQueryListUIHandler;

public abstract class AbstractKPIQueryListNewUIHandler extends CommonQueryListUIHandler
{
    public AbstractKPIQueryListNewUIHandler()
    {
        super();
    }
}

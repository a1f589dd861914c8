/*
 * Declares an abstract EditUIHandler subtype whose only member is a public no-argument
 * constructor.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.EditUIHandler;

@SuppressWarnings("rawtypes")
public abstract class AbstractKPIWarnSchemaEditUIHandler extends EditUIHandler
{
    public AbstractKPIWarnSchemaEditUIHandler()
    {
    }
}

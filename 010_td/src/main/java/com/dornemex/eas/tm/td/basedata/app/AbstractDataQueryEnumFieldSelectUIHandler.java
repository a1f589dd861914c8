/*
 * Abstract enum field-select handler that adds only a constructor to
 * DataQueryFieldSelectUIHandler.
 */
package com.dornemex.eas.tm.td.basedata.app;

public abstract class AbstractDataQueryEnumFieldSelectUIHandler extends DataQueryFieldSelectUIHandler
{
    public AbstractDataQueryEnumFieldSelectUIHandler()
    {
        super();
    }
}

package com.dornemex.eas.tm.td.basedata.app;

import org.apache.log4j.Logger;

/**
 * Bill-range entry controller with no logic of its own; every operation comes from its parent
 * class.
 */
public class RptBillRangeEntryControllerBean extends AbstractRptBillRangeEntryControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.RptBillRangeEntryControllerBean");
}

/*
 * Empty abstract list handler base; all behaviour comes from ListUIHandler.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractTaxReportSheetListUIHandler extends ListUIHandler
{
}

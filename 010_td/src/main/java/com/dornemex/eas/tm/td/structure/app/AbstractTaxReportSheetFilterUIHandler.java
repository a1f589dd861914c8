/*
 * Empty abstract filter handler base; all behaviour comes from CustomerQueryPanelHandler.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.eas.base.commonquery.app.CustomerQueryPanelHandler;

public abstract class AbstractTaxReportSheetFilterUIHandler extends CustomerQueryPanelHandler
{
}

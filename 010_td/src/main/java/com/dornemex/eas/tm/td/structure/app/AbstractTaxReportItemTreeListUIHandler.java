/*
 * Empty abstract tree-list handler base; all behaviour comes from TreeListUIHandler.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.eas.framework.app.TreeListUIHandler;

public abstract class AbstractTaxReportItemTreeListUIHandler extends TreeListUIHandler
{
}

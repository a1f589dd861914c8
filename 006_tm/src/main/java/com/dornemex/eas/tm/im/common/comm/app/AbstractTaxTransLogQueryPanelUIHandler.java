/*
 * Query panel handler for the tax transfer log that adds nothing to CustomerQueryPanelHandler.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.eas.base.commonquery.app.CustomerQueryPanelHandler;

public abstract class AbstractTaxTransLogQueryPanelUIHandler extends CustomerQueryPanelHandler
{

}

/*
 * Adds nothing to CustomerQueryPanelHandler; all query panel handling is inherited.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.base.commonquery.app.CustomerQueryPanelHandler;

public abstract class AbstractBussAnalysisQueryUIHandler extends CustomerQueryPanelHandler
{
}

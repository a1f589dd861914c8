/*
 * Empty abstract UI handler for the DisplaySchemaRpt selector, inheriting from CoreUIHandler.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractDisplaySchemaRptSelectorUIHandler extends CoreUIHandler
{
}

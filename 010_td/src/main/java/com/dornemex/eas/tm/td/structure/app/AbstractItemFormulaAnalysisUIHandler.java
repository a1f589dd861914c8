/*
 * Empty abstract handler base; all behaviour is inherited from CoreUIHandler.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractItemFormulaAnalysisUIHandler extends CoreUIHandler
{
}

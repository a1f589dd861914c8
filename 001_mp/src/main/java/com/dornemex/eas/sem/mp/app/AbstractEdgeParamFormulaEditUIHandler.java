/*
 * Abstract handler that adds no members to CoreUIHandler.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractEdgeParamFormulaEditUIHandler extends CoreUIHandler {

}

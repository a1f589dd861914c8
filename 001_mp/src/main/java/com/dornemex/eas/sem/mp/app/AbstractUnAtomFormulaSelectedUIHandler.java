package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * Web handler base of the UnAtomFormulaSelected screen; adds nothing to CoreUIHandler.
 */
public abstract class AbstractUnAtomFormulaSelectedUIHandler extends CoreUIHandler
{
}

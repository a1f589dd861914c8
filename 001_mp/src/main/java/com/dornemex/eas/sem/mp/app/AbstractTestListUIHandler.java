package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.ListUIHandler;

/**
 * Web handler base of the TestList screen; adds nothing to ListUIHandler.
 */
public abstract class AbstractTestListUIHandler extends ListUIHandler
{
}

package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.eas.framework.app.EditUIHandler;

/**
 * Base edit screen handler inheriting everything from EditUIHandler.
 */
public abstract class AbstractCombinRuleEditUIHandler extends EditUIHandler
{
}

package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.eas.framework.app.EditUIHandler;

/**
 * Base edit screen handler adding no behaviour to EditUIHandler.
 */
public abstract class AbstractBDSyncRuleEditUIHandler extends EditUIHandler
{
}

package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.eas.framework.app.ListUIHandler;

/**
 * Base list screen handler adding no behaviour to ListUIHandler.
 */
public abstract class AbstractBDSyncRuleListUIHandler extends ListUIHandler
{
}

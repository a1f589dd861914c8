package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * Base screen handler inheriting CoreUIHandler with no additions.
 */
public abstract class AbstractNewCustomF7UIHandler extends CoreUIHandler
{
}

package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.eas.framework.app.EditUIHandler;

/**
 * Edit handler base inheriting EditUIHandler without additions.
 */
public abstract class AbstractProductEditUIHandler extends EditUIHandler
{
}

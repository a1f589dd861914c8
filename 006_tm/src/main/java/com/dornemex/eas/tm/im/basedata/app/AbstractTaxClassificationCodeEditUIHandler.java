package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.eas.framework.app.EditUIHandler;

/**
 * Edit handler base inheriting EditUIHandler and adding nothing.
 */
public abstract class AbstractTaxClassificationCodeEditUIHandler extends EditUIHandler
{
}

package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.eas.framework.app.TreeListUIHandler;

/**
 * Base tree list handler with no additions to TreeListUIHandler.
 */
public abstract class AbstractTaxClassificationCodeListUIHandler extends TreeListUIHandler
{
}

/*
 * Adds nothing to CoreUIHandler, so all action handling comes from that class or from subclasses.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractProductTaxRateUIHandler extends CoreUIHandler
{
}

/*
 * Abstract base that adds no members to CoreUIHandler and inherits its behaviour unchanged.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractMakeInvoicePrintPreviewUIHandler extends CoreUIHandler {

}

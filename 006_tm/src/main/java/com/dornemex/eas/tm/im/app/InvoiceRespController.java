/*
 * Declares a remote business controller that adds no methods to BizController.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.framework.ejb.BizController;

public abstract interface InvoiceRespController extends BizController
{
}

/*
 * Single-method control that returns an int count and declares only BOSException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

public interface IMakeInvoiceFacade extends IBizCtrl
{
    public int getAllNotMakeInvoice() throws BOSException;
}

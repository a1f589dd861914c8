/*
 * Declares the one business-controller operation that checks a list of bill ids before volume
 * invoicing and returns a list, throwing BOS, business and remote exceptions.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.ArrayList;

public abstract interface MakeVolumnInvoiceFacadeController extends BizController
{
  public abstract ArrayList checkBeforeInvoice(Context ctx, ArrayList ids)
    throws BOSException, EASBizException, RemoteException;
}

/*
 * Declares the invoice import contract: a context and a JSON string in, a string back, with
 * RemoteException allowed for remote callers.
 */
package com.dornemex.eas.tm.common.ws.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

public abstract interface TMWebServiceFacadeController extends BizController
{
  public abstract String importInvoice(Context ctx, String json) throws BOSException, EASBizException, RemoteException;
}

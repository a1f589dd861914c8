/*
 * Remote facade contract with one operation, returning an int that the bean below computes as a
 * row count.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;

public interface MakeInvoiceFacadeController extends BizController
{
    public int getAllNotMakeInvoice(Context ctx) throws BOSException, RemoteException;
}

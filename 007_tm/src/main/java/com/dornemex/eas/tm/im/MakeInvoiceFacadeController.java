/*
 * Controller contract behind MakeInvoiceFacade; each call takes the caller's Context explicitly
 * and may raise RemoteException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;

public interface MakeInvoiceFacadeController extends BizController
{
    /**
     *获取所有没有开票的单据数量
     */
    public int getAllNotMakeInvoice(Context ctx) throws BOSException, RemoteException;
}

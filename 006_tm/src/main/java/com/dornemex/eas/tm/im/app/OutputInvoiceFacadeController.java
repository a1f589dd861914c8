/*
 * Declares the remote entry points for output-invoice service calls and for rewriting a service
 * log.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.PwyServiceType;

import java.rmi.RemoteException;
import java.util.Map;

public interface OutputInvoiceFacadeController extends BizController
{
    /**
     * invoke takes a service type, an org id and the invoice; the overload below adds a params
     * map, and the bean's four-argument form delegates to it with null params.
     */
    public Map invoke(Context ctx, PwyServiceType type, String orgid, MakeInvoiceInfo invoice) throws BOSException, EASBizException, RemoteException;
    public Map invoke(Context ctx, PwyServiceType type, String orgid, MakeInvoiceInfo invoice, Map params) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes the log id, its data and a params map.
     */
    public void reWritePwyLog(Context ctx, String pwyID, String pwyData, Map params) throws BOSException, EASBizException, RemoteException;
}

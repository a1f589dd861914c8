/*
 * Declares one remote business-controller call that takes a Context and a returnStr string,
 * returns a raw Map and declares three exception types.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;

public interface IMInvoiceRedFacadeController extends BizController
{
    public Map parseDownLoadRedInvoice(Context ctx, String returnStr) throws BOSException, EASBizException, RemoteException;
}

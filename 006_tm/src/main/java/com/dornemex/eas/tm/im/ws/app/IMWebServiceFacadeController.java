/*
 * Remote contract for the facade. messageReceived routes a typed JSON message and importBill
 * imports bill JSON, each returning a string, and RemoteException covers remote invocation.
 */
package com.dornemex.eas.tm.im.ws.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

public interface IMWebServiceFacadeController extends BizController
{
    public String messageReceived(Context ctx, String messageType, String dataJSON)
        throws BOSException, EASBizException, RemoteException;

    public String importBill(Context ctx, String billType, String billDataJSON, int submitFlag)
        throws BOSException, EASBizException, RemoteException;
}

/*
 * Remote interface for the facade's single generic entry point: the caller names a service and
 * method, passes parameters in a map and gets back an Object.
 */
package com.dornemex.eas.tm.im.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;

public interface IMBillBaseFacadeController extends BizController
{
    public Object invokeService(Context context, String service, String method, Map parameter)  throws BOSException, EASBizException,RemoteException;
}

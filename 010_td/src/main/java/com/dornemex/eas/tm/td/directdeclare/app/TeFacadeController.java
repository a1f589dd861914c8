/*
 * Remote interface of the Te facade. In this program's bean, getTeConfig returns the configuration
 * map and buildPwyParam turns ids plus a transaction type into per-record parameters and error
 * messages. encryptASE128 encrypts text with a password, and invoke runs the whole batch.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;

public interface TeFacadeController extends BizController
{
    public Map getTeConfig(Context ctx)
        throws BOSException, EASBizException, RemoteException;
    public Map buildPwyParam(Context ctx, Map params)
        throws BOSException, EASBizException, RemoteException;
    public String encryptASE128(Context ctx, String content, String password)
        throws BOSException, EASBizException, RemoteException;
    public Map invoke(Context ctx, Map params)
        throws BOSException, EASBizException, RemoteException;
}

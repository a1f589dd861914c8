/*
 * Declares a facade contract that takes a set of keys and returns a Map of parameters; every call
 * can fail remotely.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

public interface IMCommFacadeController extends BizController
{
    public Map getParamByKeys(Context ctx, Set keys) throws BOSException, EASBizException, RemoteException;
}

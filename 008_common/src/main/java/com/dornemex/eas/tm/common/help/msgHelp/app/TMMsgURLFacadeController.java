package com.dornemex.eas.tm.common.help.msgHelp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Declares the one facade call that returns a module's message-to-URL map; callers must handle
 * BOSException, EASBizException and RemoteException.
 */
public abstract interface TMMsgURLFacadeController extends BizController
{
  public abstract Map getDataBaseMsgURL(Context ctx, String module)
    throws BOSException, EASBizException, RemoteException;
}

/*
 * Remote business interface for the automatic sync; its one method also declares RemoteException
 * for calls made remotely.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

public interface AutoTeFacadeController extends BizController
{
    public void autoSyncTeState(Context ctx)
        throws BOSException, EASBizException, RemoteException;
}

/*
 * Business controller interface with one operation, addSync, which takes a collection of full org
 * units and returns a Map, reporting failures as BOSException, EASBizException or RemoteException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.basedata.org.FullOrgUnitCollection;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;

public abstract interface AddSyncDownloadInvFacadeController
  extends BizController
{
  public abstract Map addSync(Context ctx, FullOrgUnitCollection orgUnits)
    throws BOSException, EASBizException, RemoteException;
}

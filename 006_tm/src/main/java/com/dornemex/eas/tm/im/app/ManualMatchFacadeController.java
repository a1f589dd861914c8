/*
 * Declares the business-controller operations for manual matching: fetching a map of data for one
 * bill id and updating a list of relations, each throwing BOS, business and remote exceptions.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public abstract interface ManualMatchFacadeController extends BizController
{
  public abstract Map takeBillData(Context ctx, String billId)
    throws BOSException, EASBizException, RemoteException;

  public abstract void updateRelationsData(Context ctx, List relations)
    throws BOSException, EASBizException, RemoteException;
}

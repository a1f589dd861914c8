package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.AutoCreateKPISolutionCollection;
import com.dornemex.eas.sem.mp.AutoCreateKPISolutionInfo;

import java.rmi.RemoteException;

/**
 * Server-side read contract for AutoCreateKPISolution entities. Every call takes the caller's
 * Context and can fail remotely.
 */
public abstract interface AutoCreateKPISolutionController extends DataBaseController
{
  public abstract AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(Context paramContext, IObjectPK paramIObjectPK)
    throws BOSException, EASBizException, RemoteException;

  /**
   * This overload selects the entity by a query string instead of a primary key.
   */
  public abstract AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(Context paramContext, String paramString)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The selector controls which properties and references are loaded with the entity.
   */
  public abstract AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(Context paramContext, IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection)
    throws BOSException, EASBizException, RemoteException;

  /**
   * With no view, this returns the collection without any filter.
   */
  public abstract AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(Context paramContext)
    throws BOSException, RemoteException;

  public abstract AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(Context paramContext, EntityViewInfo paramEntityViewInfo)
    throws BOSException, RemoteException;

  public abstract AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(Context paramContext, String paramString)
    throws BOSException, RemoteException;
}

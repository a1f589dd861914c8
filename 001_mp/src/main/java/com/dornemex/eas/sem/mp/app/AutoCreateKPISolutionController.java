/*
 * Contract for reading auto-create KPI solution records through the data controller framework. A
 * single record can be fetched by primary key, by query string, or by key with a selector of
 * fields. Collections can be fetched in full, through an entity view, or by query string. Every
 * method takes the server Context first and may throw RemoteException because it can be called
 * remotely.
 */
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

public abstract interface AutoCreateKPISolutionController extends DataBaseController
{
  public abstract AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The selector limits or extends which fields and related objects are loaded with the record.
   */
  public abstract AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(Context ctx)
    throws BOSException, RemoteException;

  /**
   * The view carries the filter applied to the returned collection.
   */
  public abstract AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(Context ctx, String oql)
    throws BOSException, RemoteException;
}

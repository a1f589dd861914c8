/*
 * Business interface for BussAnalysisConfig records, built on DataBaseController. Every method
 * takes the caller's Context first and declares RemoteException, so it can back a remote view as
 * well as a local one. Records are reached in three ways: by primary key, by a FilterInfo, or by
 * an OQL string, and most operations offer overloads for each. Reads return a single
 * BussAnalysisConfigInfo, a BussAnalysisConfigCollection or an array of keys. Writes cover insert,
 * full, partial and big-object update, and delete.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.BussAnalysisConfigCollection;
import com.dornemex.eas.sem.mp.BussAnalysisConfigInfo;

import java.rmi.RemoteException;

public abstract interface BussAnalysisConfigController extends DataBaseController
{
  /**
   * Three existence tests that differ only in how the record is picked: by key, by filter, or by
   * OQL string.
   */
  public abstract boolean exists(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract BussAnalysisConfigInfo getBussAnalysisConfigInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract BussAnalysisConfigInfo getBussAnalysisConfigInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract BussAnalysisConfigInfo getBussAnalysisConfigInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  /**
   * One insert overload returns an IObjectPK; the other takes the key from the caller and returns
   * nothing.
   */
  public abstract IObjectPK addnew(Context ctx, BussAnalysisConfigInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void addnew(Context ctx, IObjectPK pk, BussAnalysisConfigInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void update(Context ctx, IObjectPK pk, BussAnalysisConfigInfo model)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Takes a selector with no key, so the target record is identified from the model itself.
   */
  public abstract void updatePartial(Context ctx, BussAnalysisConfigInfo model, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The only write that does not declare EASBizException.
   */
  public abstract void updateBigObject(Context ctx, IObjectPK pk, BussAnalysisConfigInfo model)
    throws BOSException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The collection getters declare no EASBizException. The no-argument form takes no view, filter
   * or OQL to narrow the result.
   */
  public abstract BussAnalysisConfigCollection getBussAnalysisConfigCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract BussAnalysisConfigCollection getBussAnalysisConfigCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract BussAnalysisConfigCollection getBussAnalysisConfigCollection(Context ctx, String oql)
    throws BOSException, RemoteException;

  /**
   * The filter and OQL delete variants return an array of keys, while the key-array variant
   * returns nothing.
   */
  public abstract IObjectPK[] delete(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] delete(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK[] pks)
    throws BOSException, EASBizException, RemoteException;
}

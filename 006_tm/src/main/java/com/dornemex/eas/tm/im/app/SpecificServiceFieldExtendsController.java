/*
 * Declares the remote data-access contract for specific service field extension objects, built on
 * the object base controller rather than a bill controller. It covers checks, reads, writes,
 * deletes and listings, overloaded by key, filter, sorter, view and OQL query. Each call takes the
 * Context first and declares RemoteException; only updateBigObject and the three collection
 * getters leave out EASBizException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.tm.im.SpecificServiceFieldExtendsCollection;
import com.dornemex.eas.tm.im.SpecificServiceFieldExtendsInfo;

import java.rmi.RemoteException;

public abstract interface SpecificServiceFieldExtendsController extends ObjectBaseController
{
  /**
   * The exists overloads test for a matching object by key, by FilterInfo or by OQL string and
   * return the result as a boolean.
   */
  public abstract boolean exists(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The selector narrows the properties fetched; the OQL variant locates the object through a
   * query instead of a key.
   */
  public abstract SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Either let addnew return an IObjectPK for the new object, or supply the key yourself through
   * the void overload.
   */
  public abstract IObjectPK addnew(Context ctx, SpecificServiceFieldExtendsInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void addnew(Context ctx, IObjectPK pk, SpecificServiceFieldExtendsInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void update(Context ctx, IObjectPK pk, SpecificServiceFieldExtendsInfo model)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The target object is not given by key here, so it must be identifiable from the model; the
   * selector names the properties involved.
   */
  public abstract void updatePartial(Context ctx, SpecificServiceFieldExtendsInfo model, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract void updateBigObject(Context ctx, IObjectPK pk, SpecificServiceFieldExtendsInfo model)
    throws BOSException, RemoteException;

  /**
   * The single-key and key-array deletes return nothing, while the filter and OQL deletes return
   * an IObjectPK array.
   */
  public abstract void delete(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Only this getPKList overload accepts a sorter to order the returned keys.
   */
  public abstract IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter)
    throws BOSException, EASBizException, RemoteException;

  public abstract SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(Context ctx)
    throws BOSException, RemoteException;

  /**
   * Collection reads can be narrowed by an EntityViewInfo or an OQL string; the plain form takes
   * just the Context.
   */
  public abstract SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(Context ctx, String oql)
    throws BOSException, RemoteException;

  public abstract IObjectPK[] delete(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] delete(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK[] arrayPK)
    throws BOSException, EASBizException, RemoteException;
}

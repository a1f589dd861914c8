/*
 * Declares the remote operations on CheckIndexInfo records, on top of those inherited from
 * CheckBaseController: existence checks, reads, inserts, updates, deletes, key lists and
 * collection queries. Every method takes a BOS Context first and declares RemoteException, and
 * most overloads select records either by IObjectPK, by FilterInfo or by an OQL string.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo;

import java.rmi.RemoteException;

public abstract interface CheckIndexController extends CheckBaseController
{
  /**
   * The exists overloads answer one boolean question with three ways to pick the record: by key,
   * by filter or by OQL text.
   */
  public abstract boolean exists(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract CheckIndexInfo getCheckIndexInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The same read as the key-only overload, with a SelectorItemCollection passed as an extra
   * argument.
   */
  public abstract CheckIndexInfo getCheckIndexInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract CheckIndexInfo getCheckIndexInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  /**
   * This addnew returns an IObjectPK, whereas the next overload takes the key from the caller and
   * returns void.
   */
  public abstract IObjectPK addnew(Context ctx, CheckIndexInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void addnew(Context ctx, IObjectPK pk, CheckIndexInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void update(Context ctx, IObjectPK pk, CheckIndexInfo model)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Unlike update, updatePartial receives no IObjectPK; it gets only the model and a
   * SelectorItemCollection.
   */
  public abstract void updatePartial(Context ctx, CheckIndexInfo model, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Declares no EASBizException, so callers of updateBigObject handle only BOSException and
   * RemoteException.
   */
  public abstract void updateBigObject(Context ctx, IObjectPK pk, CheckIndexInfo model)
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
   * The three collection queries share that narrower throws clause; they take no criteria, an
   * EntityViewInfo, or an OQL string.
   */
  public abstract CheckIndexCollection getCheckIndexCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract CheckIndexCollection getCheckIndexCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract CheckIndexCollection getCheckIndexCollection(Context ctx, String oql)
    throws BOSException, RemoteException;

  /**
   * Filter-based and OQL-based deletes return an IObjectPK array; the array-taking delete below
   * returns nothing.
   */
  public abstract IObjectPK[] delete(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] delete(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK[] pks)
    throws BOSException, EASBizException, RemoteException;
}

/*
 * Declares the remote controller contract for check base entities, extending the bill-base
 * controller. It offers the standard set of operations: existence tests, single reads by key, key
 * with selector, or OQL, add with or without a supplied key, and update, partial update and
 * large-object update. It also covers key listing, collection queries, and deletes by key, key
 * array, FilterInfo or OQL. Every method takes the server Context first and declares BOSException
 * and RemoteException. It adds no operations beyond these generic ones.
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
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckBaseCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckBaseInfo;

import java.rmi.RemoteException;

/**
 * The state rules for delete, cancel and cancel-cancel are enforced in CheckBaseControllerBean,
 * not in this interface.
 */
public abstract interface CheckBaseController extends CoreBillBaseController
{
  public abstract boolean exists(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Each overload returns one CheckBaseInfo, chosen by primary key, by key with a selector
   * limiting the loaded fields, or by an OQL string.
   */
  public abstract CheckBaseInfo getCheckBaseInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract CheckBaseInfo getCheckBaseInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract CheckBaseInfo getCheckBaseInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK addnew(Context ctx, CheckBaseInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void addnew(Context ctx, IObjectPK pk, CheckBaseInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void update(Context ctx, IObjectPK pk, CheckBaseInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void updatePartial(Context ctx, CheckBaseInfo model, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Unlike the other update methods, this one does not declare EASBizException.
   */
  public abstract void updateBigObject(Context ctx, IObjectPK pk, CheckBaseInfo model)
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
   * None of the three collection queries declares EASBizException.
   */
  public abstract CheckBaseCollection getCheckBaseCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract CheckBaseCollection getCheckBaseCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract CheckBaseCollection getCheckBaseCollection(Context ctx, String oql)
    throws BOSException, RemoteException;

  /**
   * Deleting by FilterInfo or OQL returns an array of primary keys, while the overload taking a
   * key array returns nothing.
   */
  public abstract IObjectPK[] delete(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] delete(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK[] arrayPK)
    throws BOSException, EASBizException, RemoteException;
}

/*
 * Declares the server-side contract for TMMsgURL records: existence checks, single-record lookup,
 * inserts, several kinds of update, key listing, collection queries and deletes. Most operations
 * come in overloads that pick records by primary key, filter, entity view or OQL string. Every
 * method takes the caller's Context and may throw BOSException or RemoteException.
 */
package com.dornemex.eas.tm.common.help.msgHelp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.tm.common.help.msgHelp.TMMsgURLCollection;
import com.dornemex.eas.tm.common.help.msgHelp.TMMsgURLInfo;

import java.rmi.RemoteException;

public abstract interface TMMsgURLController extends BizController
{
  /**
   * The three exists overloads differ only in how the record is picked: by primary key, by filter
   * or by an OQL string.
   */
  public abstract boolean exists(Context ctx, IObjectPK pk)
    throws BOSException, RemoteException;

  public abstract boolean exists(Context ctx, FilterInfo filter)
    throws BOSException, RemoteException;

  public abstract boolean exists(Context ctx, String oql)
    throws BOSException, RemoteException;

  public abstract TMMsgURLInfo getValue(Context ctx, IObjectPK pk)
    throws BOSException, RemoteException;

  /**
   * This overload also takes a selector along with the primary key.
   */
  public abstract TMMsgURLInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, RemoteException;

  public abstract TMMsgURLInfo getValue(Context ctx, String oql)
    throws BOSException, RemoteException;

  /**
   * This form returns the new primary key; the overload below takes the key from the caller and
   * returns nothing.
   */
  public abstract IObjectPK addnew(Context ctx, TMMsgURLInfo model)
    throws BOSException, RemoteException;

  public abstract void addnew(Context ctx, IObjectPK pk, TMMsgURLInfo model)
    throws BOSException, RemoteException;

  public abstract void update(Context ctx, IObjectPK pk, TMMsgURLInfo model)
    throws BOSException, RemoteException;

  /**
   * Unlike update and updateBigObject, this takes no primary key, only the model and a selector.
   */
  public abstract void updatePartial(Context ctx, TMMsgURLInfo model, SelectorItemCollection selector)
    throws BOSException, RemoteException;

  public abstract void updateBigObject(Context ctx, IObjectPK pk, TMMsgURLInfo model)
    throws BOSException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK pk)
    throws BOSException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx)
    throws BOSException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx, String oql)
    throws BOSException, RemoteException;

  /**
   * The filter-based listing also takes a sorter, which the other two overloads lack.
   */
  public abstract IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sort)
    throws BOSException, RemoteException;

  public abstract TMMsgURLCollection getCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract TMMsgURLCollection getCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract TMMsgURLCollection getCollection(Context ctx, String oql)
    throws BOSException, RemoteException;

  /**
   * Deletes by filter or OQL return an array of primary keys, while deletes by a single key or a
   * key array return nothing.
   */
  public abstract IObjectPK[] delete(Context ctx, FilterInfo filter)
    throws BOSException, RemoteException;

  public abstract IObjectPK[] delete(Context ctx, String oql)
    throws BOSException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK[] arrayPK)
    throws BOSException, RemoteException;
}

/*
 * Declares the remote contract for specific-information bill records, built on the core bill
 * controller contract. It covers existence checks, single-record reads, inserts, full and partial
 * updates, deletes and key or collection listings, overloaded by primary key, filter, view or OQL
 * string. Every method takes the caller's Context first and declares RemoteException, so callers
 * handle remote failures alongside BOSException and, for most operations, EASBizException.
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
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.im.SpecificInformationCollection;
import com.dornemex.eas.tm.im.SpecificInformationInfo;

import java.rmi.RemoteException;

public abstract interface SpecificInformationController extends CoreBillBaseController
{
  /**
   * The three exists overloads differ only in how the record is found: by primary key, by a
   * FilterInfo condition, or by an OQL query string.
   */
  public abstract boolean exists(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract SpecificInformationInfo getSpecificInformationInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The selector overload limits which properties are loaded, while the OQL overload finds the
   * record by query text instead of by key.
   */
  public abstract SpecificInformationInfo getSpecificInformationInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract SpecificInformationInfo getSpecificInformationInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  /**
   * One addnew form returns an IObjectPK for the stored record; the other takes the key from the
   * caller and returns nothing.
   */
  public abstract IObjectPK addnew(Context ctx, SpecificInformationInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void addnew(Context ctx, IObjectPK pk, SpecificInformationInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void update(Context ctx, IObjectPK pk, SpecificInformationInfo model)
    throws BOSException, EASBizException, RemoteException;

  /**
   * There is no key argument, so the record to change must be identifiable from the model itself;
   * the selector lists the properties involved.
   */
  public abstract void updatePartial(Context ctx, SpecificInformationInfo model, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Unlike the other write operations, updateBigObject does not declare EASBizException.
   */
  public abstract void updateBigObject(Context ctx, IObjectPK pk, SpecificInformationInfo model)
    throws BOSException, RemoteException;

  /**
   * Deletion comes as single key, filter, OQL string or key array; only the filter and OQL forms
   * return an array of keys.
   */
  public abstract void delete(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The collection reads declare only BOSException and RemoteException; the argument-free form
   * applies no view or query.
   */
  public abstract SpecificInformationCollection getSpecificInformationCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract SpecificInformationCollection getSpecificInformationCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract SpecificInformationCollection getSpecificInformationCollection(Context ctx, String oql)
    throws BOSException, RemoteException;

  public abstract IObjectPK[] delete(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] delete(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK[] arrayPK)
    throws BOSException, EASBizException, RemoteException;
}

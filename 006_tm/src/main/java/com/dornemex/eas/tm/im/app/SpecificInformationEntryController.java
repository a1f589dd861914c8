/*
 * Declares the remote contract for entry rows of specific-information bills, extending the core
 * bill-entry controller contract. It offers existence tests, reads, inserts, updates, deletes and
 * key or collection listings, with overloads that pick rows by primary key, FilterInfo, sorter,
 * view or OQL text. Each method takes the caller's Context first and declares RemoteException next
 * to BOSException; EASBizException is declared everywhere except updateBigObject and the three
 * collection getters.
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
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.im.SpecificInformationEntryCollection;
import com.dornemex.eas.tm.im.SpecificInformationEntryInfo;

import java.rmi.RemoteException;

public abstract interface SpecificInformationEntryController extends CoreBillEntryBaseController
{
  /**
   * Each exists overload answers a yes/no question for one way of identifying the entry: key,
   * filter condition or OQL string.
   */
  public abstract boolean exists(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract SpecificInformationEntryInfo getSpecificInformationEntryInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Pass a selector to limit which properties are loaded; the OQL overload finds the entry by
   * query text instead.
   */
  public abstract SpecificInformationEntryInfo getSpecificInformationEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract SpecificInformationEntryInfo getSpecificInformationEntryInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The returning form hands back the entry's key as an IObjectPK; the void form uses the key
   * supplied by the caller.
   */
  public abstract IObjectPK addnew(Context ctx, SpecificInformationEntryInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void addnew(Context ctx, IObjectPK pk, SpecificInformationEntryInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void update(Context ctx, IObjectPK pk, SpecificInformationEntryInfo model)
    throws BOSException, EASBizException, RemoteException;

  /**
   * With no key parameter, the entry to change has to be identifiable from the model, and the
   * selector lists the properties involved.
   */
  public abstract void updatePartial(Context ctx, SpecificInformationEntryInfo model, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract void updateBigObject(Context ctx, IObjectPK pk, SpecificInformationEntryInfo model)
    throws BOSException, RemoteException;

  /**
   * Of the four delete forms, only the filter and OQL ones return an array of keys; the single-key
   * and key-array forms return nothing.
   */
  public abstract void delete(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  /**
   * This is the only listing overload that takes a sorter, so use it when the order of the
   * returned keys matters.
   */
  public abstract IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The collection reads omit EASBizException from their throws clauses.
   */
  public abstract SpecificInformationEntryCollection getSpecificInformationEntryCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract SpecificInformationEntryCollection getSpecificInformationEntryCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract SpecificInformationEntryCollection getSpecificInformationEntryCollection(Context ctx, String oql)
    throws BOSException, RemoteException;

  public abstract IObjectPK[] delete(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] delete(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK[] arrayPK)
    throws BOSException, EASBizException, RemoteException;
}

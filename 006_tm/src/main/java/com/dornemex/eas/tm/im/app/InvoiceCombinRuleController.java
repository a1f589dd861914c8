/*
 * Declares the remote operations for invoice-combining rule records. Records can be checked for
 * existence, read singly or as collections, added, updated and deleted, and each operation locates
 * records by primary key, FilterInfo, EntityViewInfo or an OQL string. The one operation beyond
 * plain record access, getRuleByCreator, looks up a rule by its creator's id. Every method takes
 * the caller's Context first and declares RemoteException, so callers must handle a remote failure
 * as well as BOSException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.BillBaseController;
import com.dornemex.eas.tm.im.InvoiceCombinRuleCollection;
import com.dornemex.eas.tm.im.InvoiceCombinRuleInfo;

import java.rmi.RemoteException;

public abstract interface InvoiceCombinRuleController extends BillBaseController
{
  /**
   * The three exists overloads locate the record by primary key, by a FilterInfo or by an OQL
   * string.
   */
  public abstract boolean exists(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract InvoiceCombinRuleInfo getInvoiceCombinRuleInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The SelectorItemCollection names the fields to load, in the same way the bean asks only for
   * type, isList and creator.*.
   */
  public abstract InvoiceCombinRuleInfo getInvoiceCombinRuleInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract InvoiceCombinRuleInfo getInvoiceCombinRuleInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  /**
   * This overload returns the key of the stored record; the overload below takes the key from the
   * caller and returns nothing.
   */
  public abstract IObjectPK addnew(Context ctx, InvoiceCombinRuleInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void addnew(Context ctx, IObjectPK pk, InvoiceCombinRuleInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void update(Context ctx, IObjectPK pk, InvoiceCombinRuleInfo model)
    throws BOSException, EASBizException, RemoteException;

  /**
   * There is no key parameter, so the record to change must be identified through the model, and
   * only the fields in the selector are written.
   */
  public abstract void updatePartial(Context ctx, InvoiceCombinRuleInfo model, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Unlike update, this method does not declare EASBizException.
   */
  public abstract void updateBigObject(Context ctx, IObjectPK pk, InvoiceCombinRuleInfo model)
    throws BOSException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Keys can be listed for all records, for an OQL string, or for a filter together with a sort
   * order.
   */
  public abstract IObjectPK[] getPKList(Context ctx)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The collection getters declare only BOSException and RemoteException, not EASBizException.
   */
  public abstract InvoiceCombinRuleCollection getInvoiceCombinRuleCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract InvoiceCombinRuleCollection getInvoiceCombinRuleCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract InvoiceCombinRuleCollection getInvoiceCombinRuleCollection(Context ctx, String oql)
    throws BOSException, RemoteException;

  /**
   * Deleting by filter or OQL returns an IObjectPK array, while the key-array overload below
   * returns nothing.
   */
  public abstract IObjectPK[] delete(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] delete(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK[] pks)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The result is typed as IObjectValue, so callers cast it, as the bean does to
   * InvoiceCombinRuleInfo; creatorId is the creator's user id as a string.
   */
  public abstract IObjectValue getRuleByCreator(Context ctx, String creatorId)
    throws BOSException, EASBizException, RemoteException;
}

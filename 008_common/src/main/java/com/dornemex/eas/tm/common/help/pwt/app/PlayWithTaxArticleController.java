/*
 * Declares the data-access contract for play-with-tax article records, and every call takes the
 * caller's Context first. Existence checks, lookups, key listing, collection reads and deletes
 * come as overloads. These select records by primary key, by FilterInfo or by an OQL string, while
 * writes take a PlayWithTaxArticleInfo model. Every method declares both BOSException and
 * RemoteException.
 */
package com.dornemex.eas.tm.common.help.pwt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.tm.common.help.pwt.PlayWithTaxArticleCollection;
import com.dornemex.eas.tm.common.help.pwt.PlayWithTaxArticleInfo;

import java.rmi.RemoteException;

public abstract interface PlayWithTaxArticleController extends BizController
{
  public abstract boolean exists(Context ctx, IObjectPK pk)
    throws BOSException, RemoteException;

  public abstract boolean exists(Context ctx, FilterInfo filter)
    throws BOSException, RemoteException;

  public abstract boolean exists(Context ctx, String oql)
    throws BOSException, RemoteException;

  public abstract PlayWithTaxArticleInfo getValue(Context ctx, IObjectPK pk)
    throws BOSException, RemoteException;

  /**
   * Adds a selector to the key lookup to choose which properties of the record are fetched.
   */
  public abstract PlayWithTaxArticleInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, RemoteException;

  public abstract PlayWithTaxArticleInfo getValue(Context ctx, String oql)
    throws BOSException, RemoteException;

  /**
   * Two add forms: one returns the key of the new record, the other takes a key supplied by the
   * caller.
   */
  public abstract IObjectPK addnew(Context ctx, PlayWithTaxArticleInfo model)
    throws BOSException, RemoteException;

  public abstract void addnew(Context ctx, IObjectPK pk, PlayWithTaxArticleInfo model)
    throws BOSException, RemoteException;

  public abstract void update(Context ctx, IObjectPK pk, PlayWithTaxArticleInfo model)
    throws BOSException, RemoteException;

  /**
   * Unlike update, no separate key is passed; the selector restricts which properties the call
   * covers.
   */
  public abstract void updatePartial(Context ctx, PlayWithTaxArticleInfo model, SelectorItemCollection selector)
    throws BOSException, RemoteException;

  public abstract void updateBigObject(Context ctx, IObjectPK pk, PlayWithTaxArticleInfo model)
    throws BOSException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK pk)
    throws BOSException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx)
    throws BOSException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx, String oql)
    throws BOSException, RemoteException;

  /**
   * The only listing form that also takes a sorter, so it controls the order of the returned keys.
   */
  public abstract IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter)
    throws BOSException, RemoteException;

  public abstract PlayWithTaxArticleCollection getCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract PlayWithTaxArticleCollection getCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract PlayWithTaxArticleCollection getCollection(Context ctx, String oql)
    throws BOSException, RemoteException;

  /**
   * Deletes by filter or OQL return an array of keys, while deleting by an explicit key array
   * returns nothing.
   */
  public abstract IObjectPK[] delete(Context ctx, FilterInfo filter)
    throws BOSException, RemoteException;

  public abstract IObjectPK[] delete(Context ctx, String oql)
    throws BOSException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK[] arrayPK)
    throws BOSException, RemoteException;
}

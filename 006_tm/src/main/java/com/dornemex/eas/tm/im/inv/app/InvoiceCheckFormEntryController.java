/*
 * Declares the contract for invoice check form entry records: existence checks, reads, inserts,
 * updates and deletes. Every method takes a Context first and declares RemoteException. Records
 * can be chosen by primary key, by a FilterInfo or by an oql string, and results come back as
 * InvoiceCheckFormEntryInfo, InvoiceCheckFormEntryCollection, IObjectPK values or a boolean.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormEntryInfo;

import java.rmi.RemoteException;

public abstract interface InvoiceCheckFormEntryController extends CoreBillEntryBaseController
{
  /**
   * The three exists overloads differ only in how the record is chosen: a primary key, a
   * FilterInfo or an oql string.
   */
  public abstract boolean exists(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract InvoiceCheckFormEntryInfo getInvoiceCheckFormEntryInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The selector argument lets the caller pass a SelectorItemCollection along with the key, which
   * the plain key lookup above does not take.
   */
  public abstract InvoiceCheckFormEntryInfo getInvoiceCheckFormEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract InvoiceCheckFormEntryInfo getInvoiceCheckFormEntryInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Two addnew forms: this one returns the new record's IObjectPK, the next takes a pk from the
   * caller and returns nothing.
   */
  public abstract IObjectPK addnew(Context ctx, InvoiceCheckFormEntryInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void addnew(Context ctx, IObjectPK pk, InvoiceCheckFormEntryInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void update(Context ctx, IObjectPK pk, InvoiceCheckFormEntryInfo model)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Takes no pk argument, only the model and a SelectorItemCollection.
   */
  public abstract void updatePartial(Context ctx, InvoiceCheckFormEntryInfo model, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Along with the three collection getters below, one of four members that do not declare
   * EASBizException.
   */
  public abstract void updateBigObject(Context ctx, IObjectPK pk, InvoiceCheckFormEntryInfo model)
    throws BOSException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The only getPKList form that also takes a SorterItemCollection.
   */
  public abstract IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter)
    throws BOSException, EASBizException, RemoteException;

  public abstract InvoiceCheckFormEntryCollection getInvoiceCheckFormEntryCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract InvoiceCheckFormEntryCollection getInvoiceCheckFormEntryCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract InvoiceCheckFormEntryCollection getInvoiceCheckFormEntryCollection(Context ctx, String oql)
    throws BOSException, RemoteException;

  /**
   * Deleting by filter or oql returns the deleted keys as an IObjectPK array, while the
   * array-of-keys form below returns nothing.
   */
  public abstract IObjectPK[] delete(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] delete(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK[] pks)
    throws BOSException, EASBizException, RemoteException;
}

/*
 * Declares the server-side operations on tax draft records, building on the report base
 * controller. They cover existence checks, lookups and collection queries by key, filter, view or
 * OQL string, plus create, update and delete. They also cover voucher linking, audit, declaration
 * confirmation and status changes. Every method takes a Context first and declares BOSException
 * and RemoteException. All but updateBigObject, getTaxIdByNumber and the
 * getTaxDraftRecordCollection overloads also declare EASBizException. Several operations take
 * untyped Map, Set or List arguments whose contents these signatures do not fix.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.app.ReportBaseController;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract interface TaxDraftRecordController extends ReportBaseController
{
  /**
   * Three overloads test existence by key, by filter or by OQL string.
   */
  public abstract boolean exists(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Single-record lookup, optionally narrowed by a selector of fields.
   */
  public abstract TaxDraftRecordInfo getTaxDraftRecordInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract TaxDraftRecordInfo getTaxDraftRecordInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract TaxDraftRecordInfo getTaxDraftRecordInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Returns the key of the new record; the overload below stores under a key the caller supplies.
   */
  public abstract IObjectPK addnew(Context ctx, TaxDraftRecordInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void addnew(Context ctx, IObjectPK pk, TaxDraftRecordInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void update(Context ctx, IObjectPK pk, TaxDraftRecordInfo model)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Writes only the fields named in the selector.
   */
  public abstract void updatePartial(Context ctx, TaxDraftRecordInfo model, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract void updateBigObject(Context ctx, IObjectPK pk, TaxDraftRecordInfo model)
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
   * Collection queries take no criteria, a view or an OQL string.
   */
  public abstract TaxDraftRecordCollection getTaxDraftRecordCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract TaxDraftRecordCollection getTaxDraftRecordCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract TaxDraftRecordCollection getTaxDraftRecordCollection(Context ctx, String oql)
    throws BOSException, RemoteException;

  /**
   * Filter and OQL deletes return arrays of keys, while the array overload returns nothing.
   */
  public abstract IObjectPK[] delete(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] delete(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK[] arrayPK)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Maps a tax number string to an id string.
   */
  public abstract String getTaxIdByNumber(Context ctx, String taxNum)
    throws BOSException, RemoteException;

  /**
   * Takes a record id and a voucher id to link them.
   */
  public abstract void writeVoucherInfo(Context ctx, String billID, String voucherID)
    throws BOSException, EASBizException, RemoteException;

  public abstract void deleteVoucherInfo(Context ctx, String billID, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  public abstract void audit(Context ctx, IObjectPK id)
    throws BOSException, EASBizException, RemoteException;

  public abstract void unAudit(Context ctx, IObjectPK id)
    throws BOSException, EASBizException, RemoteException;

  public abstract void checkNumberDup(Context ctx, IObjectValue model)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Takes a set of ids and returns a map.
   */
  public abstract Map checkAudit(Context ctx, Set ids)
    throws BOSException, EASBizException, RemoteException;

  public abstract Map getCollByNumberSet(Context ctx, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  public abstract Map beforeSubmit(Context ctx, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  public abstract void confirmDeclare(Context ctx, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  public abstract void updateDraftStatusById(Context ctx, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  public abstract void cancelConfirmDeclare(Context ctx, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Applies one DraftStatusEnum value to the records given in the list.
   */
  public abstract void updateReportStatus(Context ctx, List paramList, DraftStatusEnum status)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Three flags control the account, item and index reference checks; the result comes back as an
   * ArrayList.
   */
  public abstract ArrayList batchDelete(Context ctx, Set ids, boolean hasAccountCheckRef, boolean hasItemCheckRef, boolean hasIndexCheckRef)
    throws BOSException, EASBizException, RemoteException;
}

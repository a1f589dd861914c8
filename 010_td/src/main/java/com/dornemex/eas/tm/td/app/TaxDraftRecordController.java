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

/**
 * Server-side contract for tax draft records, built on the report base controller. Every method
 * takes the caller's Context first and declares RemoteException, so it can be reached through a
 * remote proxy.
 */
public abstract interface TaxDraftRecordController extends ReportBaseController
{
  /**
   * exists has three forms: by primary key, by filter, or by a string argument.
   */
  public abstract boolean exists(Context paramContext, IObjectPK paramIObjectPK)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context paramContext, FilterInfo paramFilterInfo)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context paramContext, String paramString)
    throws BOSException, EASBizException, RemoteException;

  public abstract TaxDraftRecordInfo getTaxDraftRecordInfo(Context paramContext, IObjectPK paramIObjectPK)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The selector form loads only the listed fields. Fields not listed should not be relied on in
   * the returned info.
   */
  public abstract TaxDraftRecordInfo getTaxDraftRecordInfo(Context paramContext, IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection)
    throws BOSException, EASBizException, RemoteException;

  public abstract TaxDraftRecordInfo getTaxDraftRecordInfo(Context paramContext, String paramString)
    throws BOSException, EASBizException, RemoteException;

  /**
   * This form returns the key of the new record. The form below stores the record under a key
   * supplied by the caller.
   */
  public abstract IObjectPK addnew(Context paramContext, TaxDraftRecordInfo paramTaxDraftRecordInfo)
    throws BOSException, EASBizException, RemoteException;

  public abstract void addnew(Context paramContext, IObjectPK paramIObjectPK, TaxDraftRecordInfo paramTaxDraftRecordInfo)
    throws BOSException, EASBizException, RemoteException;

  public abstract void update(Context paramContext, IObjectPK paramIObjectPK, TaxDraftRecordInfo paramTaxDraftRecordInfo)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Only the fields named in the selector are written; other fields are left as stored.
   */
  public abstract void updatePartial(Context paramContext, TaxDraftRecordInfo paramTaxDraftRecordInfo, SelectorItemCollection paramSelectorItemCollection)
    throws BOSException, EASBizException, RemoteException;

  public abstract void updateBigObject(Context paramContext, IObjectPK paramIObjectPK, TaxDraftRecordInfo paramTaxDraftRecordInfo)
    throws BOSException, RemoteException;

  public abstract void delete(Context paramContext, IObjectPK paramIObjectPK)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context paramContext)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context paramContext, String paramString)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The sorter fixes the order of the returned keys.
   */
  public abstract IObjectPK[] getPKList(Context paramContext, FilterInfo paramFilterInfo, SorterItemCollection paramSorterItemCollection)
    throws BOSException, EASBizException, RemoteException;

  public abstract TaxDraftRecordCollection getTaxDraftRecordCollection(Context paramContext)
    throws BOSException, RemoteException;

  public abstract TaxDraftRecordCollection getTaxDraftRecordCollection(Context paramContext, EntityViewInfo paramEntityViewInfo)
    throws BOSException, RemoteException;

  public abstract TaxDraftRecordCollection getTaxDraftRecordCollection(Context paramContext, String paramString)
    throws BOSException, RemoteException;

  /**
   * Bulk delete by filter or by string returns an array of keys, and the array form takes the keys
   * to remove.
   */
  public abstract IObjectPK[] delete(Context paramContext, FilterInfo paramFilterInfo)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] delete(Context paramContext, String paramString)
    throws BOSException, EASBizException, RemoteException;

  public abstract void delete(Context paramContext, IObjectPK[] paramArrayOfIObjectPK)
    throws BOSException, EASBizException, RemoteException;

  public abstract String getTaxIdByNumber(Context paramContext, String paramString)
    throws BOSException, RemoteException;

  public abstract void writeVoucherInfo(Context paramContext, String paramString1, String paramString2)
    throws BOSException, EASBizException, RemoteException;

  public abstract void deleteVoucherInfo(Context paramContext, String paramString, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  public abstract void audit(Context paramContext, IObjectPK paramIObjectPK)
    throws BOSException, EASBizException, RemoteException;

  public abstract void unAudit(Context paramContext, IObjectPK paramIObjectPK)
    throws BOSException, EASBizException, RemoteException;

  public abstract void checkNumberDup(Context paramContext, IObjectValue paramIObjectValue)
    throws BOSException, EASBizException, RemoteException;

  public abstract Map checkAudit(Context paramContext, Set paramSet)
    throws BOSException, EASBizException, RemoteException;

  public abstract Map getCollByNumberSet(Context paramContext, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  public abstract Map beforeSubmit(Context paramContext, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  public abstract void confirmDeclare(Context paramContext, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  public abstract void updateDraftStatusById(Context paramContext, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  public abstract void cancelConfirmDeclare(Context paramContext, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Sets the one given DraftStatusEnum value on the records identified by the list.
   */
  public abstract void updateReportStatus(Context paramContext, List paramList, DraftStatusEnum paramDraftStatusEnum)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The three boolean flags are positional, so callers must keep the declared order. The result is
   * an untyped ArrayList.
   */
  public abstract ArrayList batchDelete(Context paramContext, Set paramSet, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    throws BOSException, EASBizException, RemoteException;
}

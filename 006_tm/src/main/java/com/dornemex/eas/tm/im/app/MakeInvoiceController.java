/*
 * Remote service contract for make-invoice bills, built on the bill-base controller contract.
 * Every method takes the caller's Context first and declares RemoteException. Most also declare
 * EASBizException. The exceptions are updateBigObject, the three getMakeInvoiceCollection forms
 * and getAllNotMakeInvoice, which declare only BOSException and RemoteException. Across the
 * overloads, records are addressed by IObjectPK, by FilterInfo or by an OQL string. Several bill
 * steps have a checkBefore… companion on the same ids: combin, split, make, red and makeElec, plus
 * checkBeforeCancel.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.app.BillBaseController;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.PwyLogInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface MakeInvoiceController extends BillBaseController
{
    /**
     * The three existence tests mirror the three ways of addressing bills and return only a
     * boolean.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Only the second form accepts a SelectorItemCollection; the PK-only and OQL forms take none.
     */
    public MakeInvoiceInfo getMakeInvoiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public MakeInvoiceInfo getMakeInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public MakeInvoiceInfo getMakeInvoiceInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew form returns the new record's IObjectPK. The void form instead takes the pk from
     * the caller.
     */
    public IObjectPK addnew(Context ctx, MakeInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, MakeInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, MakeInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes no pk, so the record to change can only be identified through the model
     * it is given.
     */
    public void updatePartial(Context ctx, MakeInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike update, this declares no EASBizException, so callers need not handle that checked
     * type here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, MakeInvoiceInfo model) throws BOSException, RemoteException;
    /**
     * The single-pk form returns nothing, while the filter and OQL delete forms further down
     * return an IObjectPK array.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Only the filter form of getPKList accepts a sort order; the other two return keys without a
     * SorterItemCollection.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public MakeInvoiceCollection getMakeInvoiceCollection(Context ctx) throws BOSException, RemoteException;
    public MakeInvoiceCollection getMakeInvoiceCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public MakeInvoiceCollection getMakeInvoiceCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
    /**
     * combin and its check both take bills as a String array of ids, and combin returns a generic
     * IObjectValue rather than a MakeInvoiceInfo.
     */
    public IObjectValue combin(Context ctx, String[] ids) throws BOSException, EASBizException, RemoteException;
    public void checkBeforeCombin(Context ctx, String[] ids) throws BOSException, EASBizException, RemoteException;
    /**
     * setCombinStatus takes the status as a free String; cancelCombinStatus takes the same ids
     * with no status.
     */
    public void setCombinStatus(Context ctx, String[] ids, String status) throws BOSException, EASBizException, RemoteException;
    public void cancelCombinStatus(Context ctx, String[] ids) throws BOSException, EASBizException, RemoteException;
    /**
     * checkBeforeSplit takes the id as a String, while split takes an IObjectPK, so callers must
     * hold the id in both forms.
     */
    public void checkBeforeSplit(Context ctx, String id) throws BOSException, EASBizException, RemoteException;
    public void split(Context ctx, IObjectPK pk, CoreBaseInfo splitParam) throws BOSException, EASBizException, RemoteException;
    /**
     * audit and unaudit each come in two shapes: pk plus a CoreBaseInfo with no result, or a
     * MakeInvoiceInfo model returning an IObjectPK.
     */
    public void audit(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public void unaudit(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public IObjectPK audit(Context ctx, MakeInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public IObjectPK unaudit(Context ctx, MakeInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public Map getInvoiceCount(Context ctx, String id) throws BOSException, EASBizException, RemoteException;
    public void make(Context ctx, IObjectPK pk, Map paraMap) throws BOSException, EASBizException, RemoteException;
    public IObjectValue red(Context ctx, String id) throws BOSException, EASBizException, RemoteException;
    /**
     * The batch red methods take an untyped List of ids and report through a Map. Element types
     * are not checked by the compiler, so callers must pass what the implementation expects.
     */
    public Map checkBatchRed(Context ctx, List billIds) throws BOSException, EASBizException, RemoteException;
    public Map batchRed(Context ctx, List billIds, boolean needCheck, String auditor) throws BOSException, EASBizException, RemoteException;
    public void redSingleInvoice(Context ctx, IObjectPK blueBillId, boolean isSalerRed, String callRedInvoiceNO) throws BOSException, EASBizException, RemoteException;
    public MakeInvoiceCollection getSplitBillsBySourceBillId(Context ctx, String sourceBillId, String sourceBillType) throws BOSException, EASBizException, RemoteException;
    /**
     * The String-id check returns void, so a failed check can only surface as an exception. The
     * List overloads of checkBeforeMake, checkBeforeCancel and checkBeforeElecMake return a Map
     * instead.
     */
    public void checkBeforeMake(Context ctx, String id) throws BOSException, EASBizException, RemoteException;
    public IObjectPK impSubmit(Context ctx, CoreBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public void checkBeforeRed(Context ctx, String id) throws BOSException, EASBizException, RemoteException;
    public void checkBeforeCancel(Context ctx, String id) throws BOSException, EASBizException, RemoteException;
    /**
     * Both updateIsPrint and makeElec carry a PwyLogInfo alongside the bill.
     */
    public void updateIsPrint(Context ctx, String id, PwyLogInfo plInfo) throws BOSException, EASBizException, RemoteException;
    public void makeElec(Context ctx, IObjectPK pk, CoreBaseInfo model, PwyLogInfo plInfo) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes parallel inputs: an array of keys, a bill collection, the operation state and a
     * relation collection.
     */
    public void batchReverseSave(Context ctx, IObjectPK[] pks, CoreBillBaseCollection cols, BOTBillOperStateEnum operateState, BOTRelationCollection torInfoCol) throws BOSException, EASBizException, RemoteException;
    public void checkBeforeElecMake(Context ctx, String id) throws BOSException, EASBizException, RemoteException;
    /**
     * Same signature as the facade contract's method of the same name, returning a plain int.
     */
    public int getAllNotMakeInvoice(Context ctx) throws BOSException, RemoteException;
    public void afterCancelInvoice(Context ctx, IObjectPK invoicePK) throws BOSException, EASBizException, RemoteException;
    public Map addSrcBill(Context ctx, String idString, String type) throws BOSException, EASBizException, RemoteException;
    public Map cancelSrcBill(Context ctx, String idsString) throws BOSException, EASBizException, RemoteException;
    public Map getBlueBillInfoByRedID(Context ctx, String id) throws BOSException, EASBizException, RemoteException;
    public Map checkBeforeMake(Context ctx, List billIds) throws BOSException, EASBizException, RemoteException;
    public Map checkBeforeCancel(Context ctx, List billIds) throws BOSException, EASBizException, RemoteException;
    public Map checkBeforeElecMake(Context ctx, List billIds) throws BOSException, EASBizException, RemoteException;
    public boolean afterSalerRed(Context ctx, Map dataMap) throws BOSException, EASBizException, RemoteException;
    public IObjectPK saveNoSetting(Context ctx, MakeInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public boolean checkIsPreMakeInvoice(Context ctx, String invoiceId) throws BOSException, EASBizException, RemoteException;
    public IObjectValue reGenRedInvoice(Context ctx, String blueInvoiceId, Map paraMap) throws BOSException, EASBizException, RemoteException;
    /**
     * Accepts any IObjectValue rather than a MakeInvoiceInfo.
     */
    public void updateWithoutCheck(Context ctx, IObjectPK pk, IObjectValue updatedObject) throws BOSException, EASBizException, RemoteException;
    /**
     * This group mixes raw ArrayList, List and Set parameters with raw Map results. Keys and
     * element types are fixed only by the implementation, not by these signatures.
     */
    public Map checkCanAddSrcBill(Context ctx, ArrayList billIds, String otherId) throws BOSException, EASBizException, RemoteException;
    public Map checkBeforeAddSrcBill(Context ctx, Set classTypeSet, Set billIdSet) throws BOSException, EASBizException, RemoteException;
    public Map checkCanCancelSrcBill(Context ctx, ArrayList billIds) throws BOSException, EASBizException, RemoteException;
    public Map classifyInvoices(Context ctx, ArrayList billIds) throws BOSException, EASBizException, RemoteException;
    public Map getAddSrcBillFilter(Context ctx, Map paraMap) throws BOSException, EASBizException, RemoteException;
    public Map checkCanAddMakeInvoiceType(Context ctx, List billIds) throws BOSException, EASBizException, RemoteException;
    public Map addMakeInvoiceType(Context ctx, List billIds, String frompage) throws BOSException, EASBizException, RemoteException;
    public void batchUpdateEmailAndPhone(Context ctx, List ids, String newEmail, String newPhone) throws BOSException, EASBizException, RemoteException;
    public void downloadSIMInvoice(Context ctx, IObjectValue invoice, IObjectCollection entryCol) throws BOSException, EASBizException, RemoteException;
    /**
     * Returns a raw ArrayList, not a Map like the neighbouring checks.
     */
    public ArrayList checkIsVouchered(Context ctx, ArrayList billIds) throws BOSException, EASBizException, RemoteException;
}

/*
 * Contract for the MakeInvoice bill service. Beyond what IBillBase provides, it declares typed
 * create, read, update and delete overloads for MakeInvoiceInfo, followed by workflow operations
 * that take ids, primary keys, query strings, or raw Maps and Lists. Most methods declare both
 * BOSException and EASBizException; the three collection getters, updateBigObject and
 * getAllNotMakeInvoice declare only BOSException. The Maps returned by the checks and batch
 * operations are untyped, so the implementation defines their keys and values.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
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
import com.dornemex.eas.framework.IBillBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IMakeInvoice extends IBillBase
{
    /**
     * Existence can be tested by primary key, by filter or by query string, and each overload
     * returns a boolean.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public MakeInvoiceInfo getMakeInvoiceInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Same lookup by key, with a SelectorItemCollection passed along.
     */
    public MakeInvoiceInfo getMakeInvoiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public MakeInvoiceInfo getMakeInvoiceInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the new key; the two-argument form instead takes a key from the caller and returns
     * nothing.
     */
    public IObjectPK addnew(MakeInvoiceInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, MakeInvoiceInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, MakeInvoiceInfo model) throws BOSException, EASBizException;
    /**
     * Takes no key, so the record to update is identified through the model itself.
     */
    public void updatePartial(MakeInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Unlike update, this declares only BOSException.
     */
    public void updateBigObject(IObjectPK pk, MakeInvoiceInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public MakeInvoiceCollection getMakeInvoiceCollection() throws BOSException;
    public MakeInvoiceCollection getMakeInvoiceCollection(EntityViewInfo view) throws BOSException;
    public MakeInvoiceCollection getMakeInvoiceCollection(String oql) throws BOSException;
    /**
     * The filter and query-string overloads return an array of keys, while the array overload
     * below returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK pk[]) throws BOSException, EASBizException;
    /**
     * Returns a single IObjectValue built from a String array of ids; checkBeforeCombin takes the
     * same array and returns nothing.
     */
    public IObjectValue combin(String[] ids) throws BOSException, EASBizException;
    public void checkBeforeCombin(String[] ids) throws BOSException, EASBizException;
    /**
     * Takes an organization string in addition to the ids; cancelCombinStatus takes only the ids.
     */
    public void setCombinStatus(String[] ids, String saleorg) throws BOSException, EASBizException;
    public void cancelCombinStatus(String[] ids) throws BOSException, EASBizException;
    public void checkBeforeSplit(String oql) throws BOSException, EASBizException;
    /**
     * split, audit and unaudit share the (key, CoreBaseInfo) shape; audit and unaudit are also
     * overloaded on a whole MakeInvoiceInfo, and those overloads return an IObjectPK.
     */
    public void split(IObjectPK pk, CoreBaseInfo mgr) throws BOSException, EASBizException;
    public void audit(IObjectPK pk, CoreBaseInfo mgr) throws BOSException, EASBizException;
    public void unaudit(IObjectPK pk, CoreBaseInfo mgr) throws BOSException, EASBizException;
    public IObjectPK audit(MakeInvoiceInfo model) throws BOSException, EASBizException;
    public IObjectPK unaudit(MakeInvoiceInfo model) throws BOSException, EASBizException;
    public Map getInvoiceCount(String oql) throws BOSException, EASBizException;
    /**
     * The configuration arrives as an untyped Map.
     */
    public void make(IObjectPK pk, Map invoiceCofInfo) throws BOSException, EASBizException;
    public IObjectValue red(String oql) throws BOSException, EASBizException;
    public Map checkBatchRed(List ids) throws BOSException, EASBizException;
    /**
     * Takes the id List plus a check flag and a client type string; checkBatchRed above takes only
     * the List.
     */
    public Map batchRed(List ids, boolean useCheck, String clientType) throws BOSException, EASBizException;
    public void redSingleInvoice(IObjectPK pk, boolean useCheck, String modify) throws BOSException, EASBizException;
    public MakeInvoiceCollection getSplitBillsBySourceBillId(String saleOrderID, String srcType) throws BOSException, EASBizException;
    /**
     * This query-string overload returns nothing, so it can report a failed check only by
     * throwing; the List overload further down returns a Map.
     */
    public void checkBeforeMake(String oql) throws BOSException, EASBizException;
    public IObjectPK impSubmit(CoreBaseInfo model) throws BOSException, EASBizException;
    public void checkBeforeRed(String oql) throws BOSException, EASBizException;
    public void checkBeforeCancel(String oql) throws BOSException, EASBizException;
    public void updateIsPrint(String invoiceID, PwyLogInfo logInfo) throws BOSException, EASBizException;
    public void makeElec(IObjectPK pk, CoreBaseInfo log, PwyLogInfo sysLog) throws BOSException, EASBizException;
    /**
     * Pairs an array of keys with a bill collection, an operation state and a BOT relation
     * collection.
     */
    public void batchReverseSave(IObjectPK ids[], CoreBillBaseCollection invoices, BOTBillOperStateEnum operState, BOTRelationCollection relations) throws BOSException, EASBizException;
    public void checkBeforeElecMake(String oql) throws BOSException, EASBizException;
    /**
     * Returns an int and declares only BOSException; IMakeInvoiceFacade declares the same method.
     */
    public int getAllNotMakeInvoice() throws BOSException;
    public void afterCancelInvoice(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * addSrcBill and cancelSrcBill both take a relation key string and return Maps; only
     * addSrcBill also takes a source type.
     */
    public Map addSrcBill(String relationPK, String srcType) throws BOSException, EASBizException;
    public Map cancelSrcBill(String relationPK) throws BOSException, EASBizException;
    public Map getBlueBillInfoByRedID(String invID) throws BOSException, EASBizException;
    public Map checkBeforeMake(List pks) throws BOSException, EASBizException;
    /**
     * Like checkBeforeMake, this has a void query-string overload above and a Map-returning List
     * overload here; checkBeforeElecMake follows the same pairing.
     */
    public Map checkBeforeCancel(List idlist) throws BOSException, EASBizException;
    public Map checkBeforeElecMake(List idList) throws BOSException, EASBizException;
    public boolean afterSalerRed(Map makeInvoiceIds) throws BOSException, EASBizException;
    public IObjectPK saveNoSetting(MakeInvoiceInfo makeInvoiceInfo) throws BOSException, EASBizException;
	public boolean checkIsPreMakeInvoice(String bookBillID) throws BOSException, EASBizException;
	/**
	 * Returns an IObjectValue produced from a bill id string and a settings Map.
	 */
	public IObjectValue reGenRedInvoice(String bookBillID,
			Map setting)
			throws BOSException, EASBizException;
	/**
	 * Accepts a generic IObjectValue, not the MakeInvoiceInfo that update requires.
	 */
	public void updateWithoutCheck(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
	/**
	 * These checks are declared with concrete ArrayList or Set parameters, so callers must pass
	 * exactly those types.
	 */
	public Map checkCanAddSrcBill(ArrayList<String> selectedIDs,String makeInvoiceID) throws BOSException, EASBizException;
	public Map checkBeforeAddSrcBill(Set<String> billEntryIds, Set<String> makeInvoiceEntryIds) throws BOSException, EASBizException;
    public Map checkCanCancelSrcBill(ArrayList<String> selectedIDs)throws BOSException, EASBizException;
    public Map classifyInvoices(ArrayList<String> selectedIDs)throws BOSException, EASBizException;
    public Map getAddSrcBillFilter(Map filterParams)throws BOSException, EASBizException;
	public Map checkCanAddMakeInvoiceType(List types) throws BOSException, EASBizException;
	public Map addMakeInvoiceType(List makeInvoiceIds,String types) throws BOSException, EASBizException;
	public void batchUpdateEmailAndPhone(List idlist, String email, String phone) throws BOSException, EASBizException;
	public void downloadSIMInvoice(IObjectValue model, IObjectCollection coll) throws BOSException, EASBizException;
	/**
	 * Takes and returns an ArrayList of id strings.
	 */
	public ArrayList<String> checkIsVouchered(ArrayList<String> idlist) throws BOSException, EASBizException;
}

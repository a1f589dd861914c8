/*
 * Handles server-side work for income invoices. It runs invoice actions one at a time or in batch
 * under update locks, creates an income invoice from an AP other bill, exchanges invoices, and
 * reads or maintains the T_BOT_Relation rows that link invoices to source bills. _doOperation
 * locks the requested ids, then either calls executeAction for each id through the local facade,
 * or hands the whole request to the action's executeBatch. executeAction resolves the invoice code
 * and number and delegates to an ActionFactory action. _getTrace stores the "traceID" entry that
 * _removeTrace later reads. Several queries union the extended-invoice table with every distinct
 * table from TMPwyHelperUtils.APSUPPORT_INVOICEPROPERTIES, and most methods pass state through the
 * parameter maps they are given, often writing back into them.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ap.OtherBillFactory;
import com.dornemex.eas.fi.ap.OtherBillInfo;
import com.dornemex.eas.fi.ap.OtherBillentryInfo;
import com.dornemex.eas.tm.common.InvoiceProperty;
import com.dornemex.eas.tm.common.PoolInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceTypeCollection;
import com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceTypeFactory;
import com.dornemex.eas.tm.common.invoicePool.ICheckInvoiceBase;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.common.utils.TMConstant;
import com.dornemex.eas.tm.common.utils.TMPwyHelperUtils;
import com.dornemex.eas.tm.common.utils.TMSqlUtil;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.ExchInvStrategy;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceException;
import com.dornemex.eas.tm.im.IncomeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.TaxManageOperationImpl;
import com.dornemex.eas.tm.im.app.incomeinvoice.ActionFactory;
import com.dornemex.eas.tm.im.app.incomeinvoice.action.AcceptInvoiceAction;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tm.im.util.invoice.IncomeInvoiceServerService;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class IncomeInvoiceFacadeControllerBean extends AbstractIncomeInvoiceFacadeControllerBean {
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.IncomeInvoiceFacadeControllerBean");
    
    TMTraceLogger tmLogger = TMLoggerFactory.getTraceLogger("IncomeInvoiceFacadeControllerBean");
    /**
     * Runs one invoice action for every id in params, wrapped by
     * TaxManageOperationImpl.beforeOperation and afterOperation. afterOperation is reached only
     * when nothing was thrown, including a lock failure. The three lists track the ids requested,
     * the locks this call now holds, and the ids held by other sessions.
     */
    protected ActionResult _doOperation(Context ctx, ActionParam params) throws BOSException, EASBizException {
    	TaxManageOperationImpl.beforeOperation(ctx, params);
    	
        ActionResult actionResult = new ActionResult();

        List requestLockList = new ArrayList();
        List thisLockList = new ArrayList();
        List otherLockList = new ArrayList();
        try {
            // Only SAME and REVERSE actions take update locks. When sortIds is non-empty it
            // replaces ids as the id order.
            if (IncomeInvoiceActionTypeEnum.SAME.equals(params.getActiontype())
                    || IncomeInvoiceActionTypeEnum.REVERSE.equals(params.getActiontype())) {
                Iterator<String> iter;
                if (params.getSortIds() != null && params.getSortIds().size() != 0) {
                    iter = params.getSortIds().iterator();
                }else{
                    iter = params.getIds().iterator();
                }
                while(iter.hasNext()){
                    String invoiceId = iter.next();
                    requestLockList.add(invoiceId);
                }
                // Called inside the try so that, if requestLocks throws because some ids are held
                // elsewhere, the locks it did obtain are already in thisLockList and the finally
                // block releases them.
                requestLocks(ctx, requestLockList, thisLockList, otherLockList);
            }
            if (!params.isBatch()) {
                int failNum = 0;
                int successNum = 0;
                Map errorMsg = new HashMap();
                Map errorDetailMsg = new HashMap();
                List invoiceIds = new ArrayList();
                String invoiceId = null;
                Iterator<String> iter;
                // This branch reads getSortIds() without a null check, so a non-batch request must
                // carry a non-null sortIds list, which may be empty.
                if (params.getSortIds().size() > 0) {
                    iter = params.getSortIds().iterator();
                }else{
                    iter = params.getIds().iterator();
                }
                while(iter.hasNext()){
                    invoiceId = iter.next();
                    // Blank ids are skipped and count as neither success nor failure.
                    if(StringUtils.isEmpty(invoiceId)){
                        continue;
                    }
                    // Each id goes through the facade's executeAction. It records failures in the
                    // two shared maps and returns false instead of throwing, unless the request
                    // set isThrowException.
                    boolean result = IncomeInvoiceFacadeFactory.getLocalInstance(ctx)
                            .executeAction(params, errorMsg, errorDetailMsg, invoiceId);
                    if (result) {
                        successNum++;
                        invoiceIds.add(invoiceId);
                    }else{
                        failNum++;
                    }
                }
    
                // Example: for ids a, b and c where b fails, the result is failNum 1, successNum 2
                // and invoiceIds [a, c]. b's message is keyed in errorMsg by exception code or by
                // id.
                Map retMap = new HashMap();
                retMap.put("failNum", failNum);
                retMap.put("successNum", successNum);
                retMap.put("invoiceIds", invoiceIds);
                retMap.put("errorMsg", errorMsg);
                retMap.put("errorDetailMsg", errorDetailMsg);
                actionResult.setRetMap(retMap);
            } else {
              try {
                  // The batch result replaces the empty one only when executeBatch returns
                  // non-null. An IncomeInvoiceException becomes a single summaryMsg entry, while
                  // any other exception propagates after the locks are released.
                  ActionResult batchResult =
                      ActionFactory.getAction(ctx, params.getAction()).executeBatch(params.getActiontype(),
                                                                                    params);
                  if (batchResult != null) {
                    actionResult = batchResult;
                  }
              } catch (IncomeInvoiceException e) {
                  Map retMap = new HashMap();
                  retMap.put("summaryMsg", e.getMessage());
                  actionResult.setRetMap(retMap);
              }
            }
        } finally {
            // Releases only the ids this call locked, never ids held by other sessions.
            if (thisLockList.size() > 0) {
                MutexServiceControlFactory.getLocalInstance(ctx).batchReleaseObjIDForUpdate(thisLockList);    
            }
           
        }
    	TaxManageOperationImpl.afterOperation(ctx, params, actionResult);
        return actionResult;
    }
    
    /**
     * Asks the mutex service for all ids at once and sorts each id into thisLockList or
     * otherLockList by its Boolean result. The returned map must hold an entry for every requested
     * id, since a missing one fails the unboxing. If any id is held elsewhere, it throws
     * BILL_LOCKED after filling thisLockList, leaving the release to the caller.
     */
    private void requestLocks(Context ctx, List requestLockList, List thisLockList, List otherLockList) throws BOSException, EASBizException{
        Map requestLockMap = MutexServiceControlFactory.getLocalInstance(ctx).batchRequestObjIDForUpdate(requestLockList);
        int size = requestLockList.size();
        for (int i = 0; i < size; i++) {
            String id = (String) requestLockList.get(i);
            if ((Boolean) requestLockMap.get(id)){
                thisLockList.add(id);
            }else{
                otherLockList.add(id);
            }
        }
        if (otherLockList.size() > 0) {
            throw new IMException(IMException.BILL_LOCKED);    
        }
    }
    
    /**
     * Creates or refreshes the income invoice for an AP other bill, keyed by invoice code and
     * number. It returns an empty map in every case. When the code or number is missing, nothing
     * is written.
     */
    protected Map _createIncomeInvoiceForOtherBill(Context ctx, Map params) throws BOSException, EASBizException {
    	Map ret = new HashMap();
    	IncomeInvoiceInfo invoiceInfo = null;
    	IncomeInvoiceEntryInfo invoiceEntryInfo = null;
    	boolean isAddNew = false;
    	
    	String otherBillId = (String)params.get("otherBillId");
    	String invoiceCode = (String)params.get("invoiceCode");
    	String invoiceNumber = (String)params.get("invoiceNumber");
    	if(invoiceCode == null || invoiceNumber == null){
    		return ret;
    	}
    	// An invoice with the same code and number is reused and overwritten, so calling this
    	// twice for one bill updates the invoice rather than duplicating it.
    	invoiceInfo = getIncomeInvoiceInfo(ctx, invoiceCode, invoiceNumber);
        if (invoiceInfo == null) {
        	invoiceInfo = new IncomeInvoiceInfo();
            isAddNew = true;
        }
        OtherBillInfo otherbill = OtherBillFactory.getLocalInstance(ctx).getOtherBillInfo(new ObjectUuidPK(otherBillId), getOtherBillSelector());
        buildHead(ctx, invoiceInfo, otherbill, params);
        
        // Existing entries are dropped and rebuilt from the other bill's entries, so the invoice
        // always mirrors the bill's current lines.
        invoiceInfo.getEntries().clear();
        OtherBillentryInfo otherbillEntry = null;
        BigDecimal amount = new BigDecimal(0);
		BigDecimal tax = new BigDecimal(0);
		BigDecimal amountTax = new BigDecimal(0);
        // Head totals are the sums of the new entries. Entries with money 100 and 50, tax 13 and
        // 6.5, and totals 113 and 56.5 give amount 150, tax 19.5 and amountTax 169.5. Every entry
        // value must be non-null for BigDecimal.add.
        for (int i = 0, size = otherbill.getEntries().size(); i < size; i++) {
        	otherbillEntry = (OtherBillentryInfo) otherbill.getEntries().getObject(i);
        	invoiceEntryInfo = buildEntry(invoiceInfo, otherbillEntry, params);
        	invoiceInfo.getEntries().add(invoiceEntryInfo);
        	amount = amount.add(invoiceEntryInfo.getMoney()); 
            tax = tax.add(invoiceEntryInfo.getTaxAmt());   
            amountTax = amountTax.add(invoiceEntryInfo.getTaxTotal());
        }
        invoiceInfo.setAmount(amount);
        invoiceInfo.setTax(tax);
        invoiceInfo.setAmountTax(amountTax);
        // addnew assigns the id, while update needs the existing one. Both must run before
        // traceUpAndDown, which reads the id.
        if(isAddNew){
        	IncomeInvoiceFactory.getLocalInstance(ctx).addnew(invoiceInfo);
        }else{
        	IncomeInvoiceFactory.getLocalInstance(ctx).update(new ObjectUuidPK(invoiceInfo.getId().toString()), invoiceInfo);
        }
        // Records the link between the invoice, with type 1343913D, and the other bill, with type
        // 48DA3A71.
        IMUtils.traceUpAndDown(ctx, invoiceInfo.getId().toString(),"1343913D", otherBillId, "48DA3A71");
        
    	return ret;
    }
	/**
	 * Loads the bill head, all entry fields and each entry's material; buildEntry needs the
	 * material for the product name and model.
	 */
	private SelectorItemCollection getOtherBillSelector() {
		SelectorItemCollection selector = new SelectorItemCollection();
		selector.add(new SelectorItemInfo("*"));
		selector.add(new SelectorItemInfo("entry.*"));
		selector.add(new SelectorItemInfo("entry.material.*"));
		return selector;
	}
	
	/**
	 * Copies the supplied head fields from params, and takes the company and supplier from the
	 * other bill. The status is always NORMAL and the current account type always SUPPLIER;
	 * invoiceUrl is stored as the PDF URL.
	 */
	private void buildHead(Context ctx, IncomeInvoiceInfo invoiceInfo, OtherBillInfo otherbill, Map params){
		String invoiceCode = (String) params.get("invoiceCode");
    	String invoiceNumber = (String)params.get("invoiceNumber");
    	Date bizDate = (Date)params.get("bizDate");
    	PayInvoiceTypeEnum invoiceType = (PayInvoiceTypeEnum)params.get("invoiceType");
    	String billingCompany = (String)params.get("billingCompany");
    	String taxNumber = (String)params.get("taxNumber");
    	String contact = (String)params.get("contact");
    	String bankInformation = (String)params.get("bankInformation");
    	String invoiceUrl = (String)params.get("invoiceUrl");

        invoiceInfo.setInvoiceCode(invoiceCode);
        invoiceInfo.setInvoiceNumber(invoiceNumber);
        invoiceInfo.setBizDate(bizDate);
        invoiceInfo.setInvoiceType(invoiceType);
        invoiceInfo.setBillingCompany(billingCompany);
        invoiceInfo.setTaxNumber(taxNumber);
        invoiceInfo.setContact(contact);
        invoiceInfo.setBankInformation(bankInformation);
        
        invoiceInfo.setCompany(otherbill.getCompany());
        invoiceInfo.setCurrentAccountType(CurrentAccountType.SUPPLIER);
        // getSupplier logs and returns null on any failure, so the supplier may be left empty
        // instead of the save being aborted.
        invoiceInfo.setCurrAcctSupplier(getSupplier(ctx, otherbill.getAsstActID()));
        invoiceInfo.setStatus(IncomeStatusEnum.NORMAL);
        invoiceInfo.setPdfUrl(invoiceUrl);

	}
	/**
	 * Maps one other-bill entry to an invoice entry. Price becomes the tax-excluded price, amount
	 * becomes money, and the receive/pay amount becomes the tax-inclusive total. The entry's
	 * material must be loaded, since its name and model are read directly.
	 */
	private IncomeInvoiceEntryInfo buildEntry(IncomeInvoiceInfo info, OtherBillentryInfo otherbillEntry, Map params){
		
		IncomeInvoiceEntryInfo entryInfo = new IncomeInvoiceEntryInfo();
		
		entryInfo.setProductName(otherbillEntry.getMaterial().getName());
		entryInfo.setSpecs(otherbillEntry.getMaterial().getModel());
		entryInfo.setQuantity(otherbillEntry.getQuantity());
		entryInfo.setTaxExcluded(otherbillEntry.getPrice());
		entryInfo.setTaxPrice(otherbillEntry.getTaxPrice());
		entryInfo.setMoney(otherbillEntry.getAmount());
		entryInfo.setTaxAmt(otherbillEntry.getTaxAmount());
		entryInfo.setTaxRate(otherbillEntry.getTaxRate());
		entryInfo.setTaxTotal(otherbillEntry.getRecievePayAmount());
		
		return entryInfo;
	}
	private SupplierInfo getSupplier(Context ctx, String supplierId){
		SupplierInfo supplierInfo = null;
		try {
			supplierInfo = SupplierFactory.getLocalInstance(ctx).getSupplierInfo(new ObjectUuidPK(supplierId));
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
		}
		return supplierInfo ;
	}
	/**
	 * Finds an income invoice by exact code and number and returns the first match or null. A
	 * query failure is logged and also returns null, which makes _createIncomeInvoiceForOtherBill
	 * create a new invoice.
	 */
	private IncomeInvoiceInfo getIncomeInvoiceInfo(Context ctx, String invoiceCode, String invoiceNumber){
		IncomeInvoiceInfo invoiceInfo = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("invoiceCode",invoiceCode,CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("invoiceNumber",invoiceNumber,CompareType.EQUALS));
		view.setFilter(filter);
		IncomeInvoiceCollection coll = null;
		try {
			coll = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
		} catch (BOSException e) {
			logger.error(e.getMessage(),e);
		}
		if(coll != null && coll.size() > 0){
			invoiceInfo = coll.get(0);
		}
		return invoiceInfo;
	}
    /**
     * Adds ctx and isExchange=true to the given map before passing it to ExchInvStrategy, so the
     * strategy reads both from there. The business log is opened against srcId, with srcCode and
     * srcNum in its detail text. It is closed only if doExchange returns normally.
     */
    protected Map _exchangeInvoice(Context ctx, Map param) throws BOSException, EASBizException {
        param.put("ctx", ctx);
        param.put("isExchange", true);
        
        IObjectPK logPK = LogUtils.beginLog(ctx,
                ResourceBase.getString("com.dornemex.eas.tm.im.LogResource",
                                       "im_incomeInvoice_exchange",
                                       ctx.getLocale()),
                BOSObjectType.create("1343913D"),
                new ObjectUuidPK((String)param.get("srcId")),
                ResourceBase.getString("com.dornemex.eas.tm.im.LogResource",
                                       "instanceDeatil",
                                       ctx.getLocale(),
                                       new Object[]{(String)param.get("srcCode"),(String)param.get("srcNum")}),
                "im_incomeInvoice_exchange",
                (String)param.get("companyId"));
        
        ExchInvStrategy exchInvStrategy = new ExchInvStrategy(param);
        Map result = exchInvStrategy.doExchange();
        
        LogUtils.afterLog(ctx,logPK);
        return result;
    }
    /**
     * Deletes the relation rows whose FIDs are in the traceID set, typically the set that
     * _getTrace stored. Returns null when the set is absent or empty, and otherwise the same map.
     */
    protected Map _removeTrace(Context ctx, Map params) throws BOSException, EASBizException {
        Set traceID = (Set)params.get("traceID");
        if (traceID == null || traceID.isEmpty()) {
            return null;
        }
        StringBuffer sql = new StringBuffer();
        sql.append(" Delete from T_BOT_Relation where FID in ").append(IMUtils.getInStringFromSet(traceID));
        DbUtil.execute(ctx, sql.toString());
        return params;
    }
    /**
     * Collects the FIDs of relations whose source type is 1343913D and whose destination object is
     * the id in params. It stores them as traceID in the same map and returns that map. Any
     * failure, SQL or otherwise, is rethrown as an IMException carrying the message.
     */
    protected Map _getTrace(Context ctx, Map params) throws BOSException, EASBizException {
        Set traceID = new HashSet();
        String obID = (String)params.get("id");
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" Select FID from T_BOT_Relation where FSRCEntityID = '1343913D' ")
                    .append("\n");
            sql.append(" and FDESTObjectID = ? ");
            IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { obID });
            while (rs.next()) {
                traceID.add(rs.getString("FID"));
                }
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object[] { e.getMessage() });
        }
        params.put("traceID", traceID);
        return params;
    }
    /**
     * Fails if any listed invoice is already the source of an exchangeInvoice relation between two
     * 1343913D objects. With isExchange true, only the first id is checked, as a bound parameter.
     * Otherwise all ids go into an inlined IN list, and the error text differs between the two
     * cases.
     */
    protected void _checkExchange(Context ctx, Map params) throws BOSException, EASBizException {
        List idList = (List)params.get("idList");
        Boolean isExchange = (Boolean)params.get("isExchange");
        try {
            StringBuffer sql = new StringBuffer();
            List sqlParams = new ArrayList();
            String errorMsg= "";
            sql.append(" Select 1 from T_BOT_Relation ").append("\n");
            sql.append(" where FSRCEntityID = '1343913D' ").append("\n");
            sql.append(" and FDESTEntityID = '1343913D' ").append("\n");
            sql.append(" and FOperatorID = 'exchangeInvoice' ").append("\n");
            if(isExchange){
                sql.append(" and FSrcObjectID = ? ");
                sqlParams.add(idList.get(0));
                errorMsg = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "HasExchangeRelation", ctx.getLocale());
            }else{
                sql.append(" and FSrcObjectID in ").append(IMUtils.getInStringFromList(idList));
                errorMsg = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "OtherHasExchangeRelation", ctx.getLocale());
            }
            // A single row is enough to refuse, so only rs.next() is tested.
            IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), sqlParams.toArray());
            if(rs.next()){
                throw new IMException(IMException.ERRORMSG,new Object[] { errorMsg});
            }
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object[] { e.getMessage() });
        }
    }
    /**
     * Resolves a bill id to invoice ids by its BOS type. A 1343913D id is returned as is. A
     * 48DA3A71 or D001019A id is expanded through T_BOT_Relation to destination objects of the
     * AP-supported invoice types. Any other type yields an empty set.
     */
    protected Set _getInvoiceIds(Context ctx, Map params) throws BOSException, EASBizException {
        String billId = (String)params.get("billId");
        BOSUuid uuid = BOSUuid.read(billId);
        String bostype = uuid.getType().toString();
        Set invoiceIds = new HashSet();
        if("1343913D".equals(bostype)){
            invoiceIds.add(billId);
        }else if("48DA3A71".equals(bostype)||"D001019A".equals(bostype)){
            String sql = getInvoiceIDsSql();
            IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[] { billId });
            try {
                while(rs.next()){
                    invoiceIds.add(rs.getString("FDestObjectID"));
                }
            } catch (SQLException e) {
                throw new IMException(IMException.ERRORMSG,new Object[] { e.getMessage() });
            }
        }
        return invoiceIds;
    }

    private String getIncomeInvoiceIDsSql(String srcObjectID){
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT FDestObjectID FROM T_BOT_Relation ").append("\r\n");
        sql.append(" WHERE FSrcObjectID = '");
        sql.append(srcObjectID);
        sql.append("'");
        sql.append(" AND ");
        sql.append(" FDestEntityID = '1343913D'");
        return sql.toString();
    }
    
    // the source bill id is bound as the single parameter
    private String getInvoiceIDsSql(){
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT FDestEntityID,FDestObjectID FROM T_BOT_Relation ").append("\r\n");
        sql.append(" WHERE FSrcObjectID = ?");
        sql.append(" AND ");
        sql.append(" FDestEntityID in ");
        // Destination types are limited to the AP invoice type set from TMPwyHelperUtils, inlined
        // as an IN list.
        Set<String> apSupportBosType = TMPwyHelperUtils.getAPInvoiceBosTypeSet();
        sql.append(TMCommonUtil.getInStringFromSet(apSupportBosType));
        return sql.toString();
    }
    
    /**
     * Accepts one invoice by code and number with a directly built AcceptInvoiceAction of type
     * SAME. This bypasses the locks and per-id bookkeeping of _doOperation.
     */
    protected void _acceptInvoice(Context ctx, String invoiceCode, String invoiceNumber)
            throws BOSException,
            EASBizException {
        AcceptInvoiceAction action = new AcceptInvoiceAction(ctx);
        ActionParam params = new ActionParam();
        params.setInvoiceCode(invoiceCode);
        params.setInvoiceNumber(invoiceNumber);
        action.execute(IncomeInvoiceActionTypeEnum.SAME, params);
    }
    
    /**
     * Runs the configured action on one invoice id and reports success as a boolean. The id's BOS
     * type decides where the code and number come from. A 1343913D id is read as an income
     * invoice; any other type is loaded through its ICheckInvoiceBase business object.
     */
    protected boolean _executeAction(Context ctx, ActionParam params, Map errorMsg, Map errorDetailMsg,
            String invoiceId) throws BOSException, EASBizException {
        params.setInvoiceId(invoiceId);
        String invoiceNumber = null;
        String invoiceCode = null;
        BOSObjectType bosType = BOSUuid.read(invoiceId).getType();
        try {
            if (bosType != null && !StringUtils.isEmpty(bosType.toString())
                    && "1343913D".equals(bosType.toString())) {
                IncomeInvoiceInfo invoiceInfo =
                    IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceInfo(new ObjectUuidPK(invoiceId));
                invoiceNumber = invoiceInfo.getInvoiceNumber();
                invoiceCode = invoiceInfo.getInvoiceCode();
            }else{
                // The business object for this type must implement ICheckInvoiceBase, or the cast
                // fails.
                ICheckInvoiceBase iCheckInvoice = (ICheckInvoiceBase)BOSObjectFactory.createBOSObject(ctx, bosType);
                CheckInvoiceBaseInfo checkInvoiceBaseInfo =
                    iCheckInvoice.getCheckInvoiceBaseInfo(new ObjectUuidPK(invoiceId));
                invoiceNumber = checkInvoiceBaseInfo.getInvoiceNo();
                invoiceCode = checkInvoiceBaseInfo.getInvoiceCode();
            }
        } catch (ObjectNotFoundException e) {
            logger.error("Missingrecord:" + invoiceId + ":" + e.getMessage(),e);
            // Thrown outside the action's try, so a missing record reaches _doOperation's loop
            // instead of being recorded in the error maps.
            throw new IncomeInvoiceException(IncomeInvoiceException.NOTEXISTINVOICEERROR);
        }   
        
        params.setInvoiceCode(invoiceCode);
        params.setInvoiceNumber(invoiceNumber);
        // The action receives the invoice's BOS type string through the data field.
        params.setData(bosType.toString());

        try {
            ActionFactory.getAction(ctx, params.getAction()).execute(params.getActiontype(), params);
            return true;
        } catch(IncomeInvoiceException e){
            errorMsg.put(e.getCode(), e.getMessage());
            List errorDetailList = (List)errorDetailMsg.get(e.getCode());
            if(errorDetailList == null){
                errorDetailList = new ArrayList();
                errorDetailMsg.put(e.getCode(), errorDetailList);
            }
            if(StringUtils.isEmpty(invoiceCode)){
                // With no code, the detail line is four spaces followed by the number, keeping it
                // aligned with lines that have a code.
                errorDetailList.add("    "+invoiceNumber);
            }else{
                errorDetailList.add(invoiceCode+"    "+invoiceNumber);
            }
            // isThrowException=true turns the recorded failure into a thrown one, so the calling
            // loop stops. Otherwise the method falls through and returns false.
            Object isThrowException = params.get("isThrowException");
            if(isThrowException != null && ((Boolean)isThrowException).booleanValue()){
                throw e;
            }
        } catch(EASBizException ex){
            errorMsg.put(invoiceId, ex.getMessage());
            List errorDetailList = (List)errorDetailMsg.get(invoiceId);
            if(errorDetailList == null){
                errorDetailList = new ArrayList();
                errorDetailMsg.put(invoiceId, errorDetailList);
            }
            if(StringUtils.isEmpty(invoiceCode)){
                errorDetailList.add("    "+invoiceNumber);
            }else{
                errorDetailList.add(invoiceCode+"    "+invoiceNumber);
            }
            Object isThrowException = params.get("isThrowException");
            if(isThrowException != null && ((Boolean)isThrowException).booleanValue()){
                throw ex;
            }
        }
        return false;
    }
    
   
    /**
     * Builds a map from invoice id to PDF URL by unioning T_TM_ExtendInvoice with every distinct
     * non-empty table from APSUPPORT_INVOICEPROPERTIES. Each table is filtered by the same id IN
     * list. If an id occurs in more than one table, the last row read wins.
     */
    protected Map _getPdfUrlMap(Context ctx, Set invoiceIds) throws BOSException, EASBizException {
        StringBuffer sql = new StringBuffer();
        Set<String> tableNameSet = new HashSet<String>();
        InvoiceProperty invoiceProperty = null;
        sql.append(" SELECT FID,to_char(FPdfUrl)  as pdfUrl FROM T_TM_ExtendInvoice WHERE FID in")
                .append(IMUtils.getInStringFromSet(invoiceIds));
        for (int i = 0, size = TMPwyHelperUtils.APSUPPORT_INVOICEPROPERTIES.size(); i < size; i++) {
            invoiceProperty = TMPwyHelperUtils.APSUPPORT_INVOICEPROPERTIES.get(i);
            // tableNameSet.add returns false for a repeated table, so each table appears only once
            // in the union.
            if (!StringUtils.isEmpty(invoiceProperty.getTableName()) && tableNameSet.add(invoiceProperty.getTableName())) {
                sql.append(" UNION ALL ");
                sql.append(" SELECT FID,to_char(FPdfUrl) as pdfUrl FROM ").append(invoiceProperty.getTableName())
                        .append(" WHERE FID in").append(IMUtils.getInStringFromSet(invoiceIds));
            }
        }
        Map pdfUrlMap =new HashMap();
        try {
            IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
            String id;
            String pdfUrl;
            while (rs.next()) {
                id = rs.getString("FID");
                pdfUrl = rs.getString("pdfUrl");
                pdfUrlMap.put(id, pdfUrl);
            }
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object[] { e.getMessage() });
        }
        
        return pdfUrlMap;
    }
    /**
     * Relinks invoices to a business bill in three steps. First it removes the old links through
     * delInvoiceInfoAndBotp. Then, for each distinct code and number, it builds a MANUAL relation
     * and writes the bill id, number and type onto the invoice row. Finally it syncs pool status
     * for the collected serial numbers. Always returns an empty map.
     */
    protected Map _updateInvoiceInfoAndBotp(Context ctx, Map params)
    	throws BOSException, EASBizException {
    	logger.error("enter method updateInvoiceInfoAndBotp.");
    	params.put("ctx", ctx);
    	IncomeInvoiceServerService service = new IncomeInvoiceServerService();
    	
    	// When isSubmit is true, failures in the delete and sync steps are propagated; otherwise
    	// they are only logged and processing continues.
    	Boolean isSubmit = params.get("isSubmit") == null ? false : (Boolean)params.get("isSubmit");
    	try{
    		service.delInvoiceInfoAndBotp(params);
		}catch (Exception e){
			logger.error("delInvoiceInfoAndBotp error,e="+e);
			// In this first step, only EASBizException and BOSException are rethrown under
			// isSubmit. Any other exception is logged and ignored.
			if(isSubmit){
				if(e instanceof EASBizException){
					throw (EASBizException)e;
				}else if(e instanceof BOSException){
					throw (BOSException)e;
				}
			}
		}
    	
    	String billId= (String)params.get("billId");
    	String bizBillNumber = (String)params.get("bizBillNumber");
    	String bizBillType= (String)params.get("bizBillType");
    	
    	
    	// The relation's source entity type is taken from the bill id itself.
    	String srcEntityID = BOSUuid.read(billId).getType().toString();
        
        String invoiceCodes ="";
		if(params.get("invoiceCode") != null){
			invoiceCodes = (String)params.get("invoiceCode");
		}
		
		String invoiceNumbers="";
		if(params.get("invoiceNumber") != null){
			invoiceNumbers =(String)params.get("invoiceNumber");
		}
		
		// Codes and numbers are semicolon lists aligned by position; the number list drives the
		// loop and a missing code becomes empty. Example: codes A;B and numbers 1;2;1 give keys
		// A_1, B_2 and _1, so the third pair is looked up with an empty code.
		String[] invoiceCodeColl = invoiceCodes.split(";");
		String[] invoiceNumberColl = invoiceNumbers.split(";");
		
		PoolInvoiceInfo invoiceInfo = null;
    	List codeNumber = new ArrayList();
    	StringBuffer updateSql = new StringBuffer();
    	
    	ArrayList<String> fidArray = new ArrayList<String>();
    	for(int i = 0; i < invoiceNumberColl.length; i ++){
    		String invoiceCodeItem = i < invoiceCodeColl.length ? invoiceCodeColl[i] : "";
    		String key = invoiceCodeItem+"_"+invoiceNumberColl[i];
    		// Repeated code-number pairs are skipped, so each invoice is linked and updated only
    		// once.
    		if(!codeNumber.contains(key)){
    			codeNumber.add(key);
    		}else{
    			continue;
    		}
    		invoiceInfo = service.getInvoiceInfo(ctx, invoiceCodeItem, invoiceNumberColl[i]);
    		if(invoiceInfo != null){
    			// Only invoices with a serial number are passed to the status sync.
    			if(!StringUtils.isEmpty(invoiceInfo.getSerialNo())){
                	fidArray.add(invoiceInfo.getSerialNo());
                }
				IncomeInvoiceServerService.buildBOTPRelation(ctx, billId, srcEntityID,
						invoiceInfo.getBosType(), invoiceInfo.getId().toString(),
						"MANUAL");

				// The target table comes from TMConstant.INVOICE_TABLE_MAP by the invoice's BOS
				// type. updateSql is reset so that each invoice gets a fresh statement.
				String tableName = TMConstant.INVOICE_TABLE_MAP.get(invoiceInfo.getBosType());
				updateSql.setLength(0);
				updateSql.append(" update ").append(tableName).append(" ");
				updateSql.append(" set FBizBillID = ?, ");
				updateSql.append(" FBizBillNumber = ?, ");
				updateSql.append(" FBizBIllTypeID = ? ");
				updateSql.append(" where FID = ? ");
				DbUtil.execute(ctx, updateSql.toString(),
						new Object[]{billId, bizBillNumber, bizBillType, invoiceInfo.getId().toString()});
    		}
    	}
		try {
			service.getPoolSyncService().saveAndUpdateInvoiceStatus(params, fidArray);
		} catch (Exception e) {
			logger.error("saveInvoiceStatus/updateInvoiceStatus error,e="+e);
			// Here, under isSubmit, exceptions other than EASBizException are wrapped in
			// BOSException rather than ignored as in the delete step.
			if(isSubmit){
				if(e instanceof EASBizException){
					throw (EASBizException)e;
				}else{
					throw new BOSException(e);
				}
			}
		} 
		logger.error("exit method updateInvoiceInfoAndBotp.");
    	return new HashMap();
    }

	/**
	 * Returns the serial numbers of invoices matching the given code-number pairs, across the
	 * income invoice table and five TM invoice tables. A FULL code is treated as no code, so pairs
	 * are keyed as code-number or as -number. Example: codes [FULL, 3100] and numbers [123, 456]
	 * give the keys -123 and 3100-456.
	 */
	@Override
	protected HashSet _getInvoiceSerialNo(Context ctx, List invoiceCodes, List invoiceNumbers)
			throws BOSException {
		HashSet invoiceSet = new HashSet();
		for (int i = 0; i < invoiceCodes.size();i++){
			String sign = null;
			if (invoiceCodes.get(i).equals("FULL")){
				sign = "-" + invoiceNumbers.get(i);
			}else{
				sign = (String)invoiceCodes.get(i) + "-" + invoiceNumbers.get(i);
			}
				invoiceSet.add(sign);
		}
		StringBuffer sb = new StringBuffer();
		sb.append("select CONVERT(NVARCHAR,FInvoiceNumber) as invoiceNumber,CONVERT(NVARCHAR,FInvoiceCode) as invoiceCode,CONVERT(NVARCHAR(40),FSerialNo) as serialno from T_IM_IncomeInvoice where finvoiceNumber in ({0})");
		sb.append(" union all ");
		sb.append("select CONVERT(NVARCHAR,FInvoiceNo) as invoiceNumber,CONVERT(NVARCHAR,FInvoiceCode) as invoiceCode,CONVERT(NVARCHAR(40),FSerialNo) as serialno from T_TM_VehicleInvoice where FInvoiceNo in ({1})");
		sb.append(" union all ");
		sb.append("select CONVERT(NVARCHAR,FInvoiceNo) as invoiceNumber,CONVERT(NVARCHAR,FInvoiceCode) as invoiceCode,CONVERT(NVARCHAR(40),FSerialNo) as serialno from T_TM_SecondHandCarInvoice where FInvoiceNo in ({2})");
		sb.append(" union all ");
		sb.append("select CONVERT(NVARCHAR,FInvoiceNo) as invoiceNumber,CONVERT(NVARCHAR,FInvoiceCode) as invoiceCode,CONVERT(NVARCHAR(40),FSerialNo) as serialno from T_TM_MachineInvoice where FInvoiceNo in ({3})");
		sb.append(" union all ");
		sb.append("select CONVERT(NVARCHAR,FInvoiceNo) as invoiceNumber,CONVERT(NVARCHAR,FInvoiceCode) as invoiceCode,CONVERT(NVARCHAR(40),FSerialNo) as serialno from T_TM_QuotaInvoice where FInvoiceNo in ({4})");
		sb.append(" union all ");
		sb.append("select CONVERT(NVARCHAR,FInvoiceNo) as invoiceNumber,CONVERT(NVARCHAR,FInvoiceCode) as invoiceCode,CONVERT(NVARCHAR(40),FSerialNo) as serialno from T_TM_FullElectricInvoice where FInvoiceNo in ({5})");
		HashSet serialnoSet = new HashSet();
		// Every numbered placeholder receives the whole invoiceNumbers list, so each table is
		// filtered by number only. The code is checked afterwards in Java.
		Object[] params = {invoiceNumbers,invoiceNumbers,invoiceNumbers,invoiceNumbers,invoiceNumbers,invoiceNumbers}; 
		try {
			IRowSet rs = TMSqlUtil.executeQueryNotInject(ctx, sb.toString(), params);
			String sign = null;
			while (rs.next()) {
				// A row without a code forms -number, matching how FULL inputs were keyed. Rows
				// whose key was not requested are dropped, which filters out invoices with the
				// same number but a different code.
				if (rs.getString("InvoiceCode") != null){
					sign = rs.getString("InvoiceCode") + "-" + rs.getString("invoiceNumber");
				}else{
					sign = "-" + rs.getString("invoiceNumber");
				}
			    if (invoiceSet.contains(sign)){
			    	serialnoSet.add(rs.getString("serialno"));
			    }
			}
		}catch(SQLException e){
			logger.error(e.getMessage(),e);
		}
		return serialnoSet;
	}
	/**
	 * Groups the ids of invoices linked to billId by their destination BOS type, using the same
	 * AP-restricted relation query as _getInvoiceIds. Each type maps to a set, so duplicate links
	 * collapse.
	 */
	protected Map _getBosTypeIdsMap(Context ctx, Map param) throws BOSException,EASBizException {
		Map retMap = new HashMap();
		String billId = (String) param.get("billId");
		String sql = getInvoiceIDsSql();
		IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[] { billId });
		String bosType = "";
		String invoiceId = "";
		try {
			while (rs.next()) {
				bosType = rs.getString("FDestEntityID");
				invoiceId = rs.getString("FDestObjectID");
				if (retMap.containsKey(bosType)) {
					((Set)retMap.get(bosType)).add(invoiceId);
				} else {
					Set idSet = new HashSet();
					idSet.add(invoiceId);
					retMap.put(bosType, idSet);
				}
			}
		} catch (SQLException e) {
			throw new IMException(IMException.ERRORMSG,new Object[] { e.getMessage() });
		}
		return retMap;
	}

	/**
	 * Looks up pool invoice summaries for a list of code and number pairs and returns them under
	 * queryInvoiceList. An empty or absent list returns an empty map. Each element must be a
	 * String array with the code at index 0 and the number at index 1.
	 */
	protected Map _getInvoiceList(Context ctx, Map params) throws BOSException, EASBizException {
		Map ret = new HashMap();
		List invoiceList = (List) params.get("invoiceList");
		if(invoiceList == null || invoiceList.size() == 0){
			return ret;
		}
		Set codeNumSet = new HashSet();
		String[] codeNum = null;
		String code = null;
		StringBuffer invoiceNumsStr = new StringBuffer();
		List invoiceNumValues = new ArrayList();
		for (int i = 0; i < invoiceList.size(); i++) {
			codeNum = (String[]) invoiceList.get(i);
			invoiceNumsStr.append("?");
			invoiceNumValues.add(codeNum[1]);
			if(i != invoiceList.size()-1){
			    invoiceNumsStr.append(",");
			}
			// A FULL code and a null code in the results both become a single space, so the
			// requested keys and the row keys match. Example: [FULL, 789] is keyed as a space, a
			// dash and 789.
			code = "FULL".equals(codeNum[0]) ? " " : codeNum[0];
			codeNumSet.add(code+"-"+codeNum[1]);
		}
		StringBuffer sb = new StringBuffer();
		Set<String> tableNameSet = new HashSet<String>();
		String[] fieldNames = new String[]{"invoiceNumber","invoiceCode"
				,"serialNo","invoiceType","billingCompany"
				,"amount","tax","amountTax"};
		String fieldName = null;
		List sqlParams = new ArrayList();
		InvoiceProperty invoiceProperty = TMPwyHelperUtils.EXTEND_INVOICE;
		// The loop runs size+1 times. Pass 0 selects from TMPwyHelperUtils.EXTEND_INVOICE, and
		// pass i uses property i-1, skipping any table already used. Each branch repeats the
		// number placeholders and appends the numbers to sqlParams once more, keeping the
		// parameters in branch order. With two invoices and three branches there are six
		// parameters.
		for (int i = 0, size = TMPwyHelperUtils.APSUPPORT_INVOICEPROPERTIES.size(); i <= size; i++) {
		    if(i > 0){
                invoiceProperty = TMPwyHelperUtils.APSUPPORT_INVOICEPROPERTIES.get(i-1);
                if(!tableNameSet.add(invoiceProperty.getTableName())){
                    continue;
                }else{
                    sb.append(" union all ");
                }
            }
		    sb.append(" select FID as ID");
		    for (int j = 0, length = fieldNames.length; j < length; j++) {
		        fieldName = fieldNames[j];
                // The extended invoice table's type is read from FExtendInvoiceTypeID, while other
                // tables use their mapped column. A field a table lacks is selected as an empty
                // string, so every branch has the same columns for the union.
                if("invoiceType".equals(fieldName) && TMPwyHelperUtils.EXTEND_INVOICE.equals(invoiceProperty)){
                    sb.append(",CONVERT(NVARCHAR(44),FExtendInvoiceTypeID) as invoiceType");
                }else{
                    String realName = (String) invoiceProperty.getFieldsName().get(fieldName);
                    if(!StringUtils.isEmpty(realName)){
                        sb.append(",CONVERT(NVARCHAR(255),F").append(realName).append(") as ").append(fieldName);
                    }else{
                        sb.append(",'' as ").append(fieldName);
                    }
                }
            }
		    sb.append(" from ").append(invoiceProperty.getTableName());
			sb.append(" where ").append("F"+invoiceProperty.getFieldsName().get("invoiceNumber")).append(" in (").append(invoiceNumsStr.toString()).append(")");
			sqlParams.addAll(invoiceNumValues);
		}

		List<PoolInvoiceInfo> queryInvoiceList = new ArrayList<PoolInvoiceInfo>();
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sb.toString(), sqlParams.toArray());
			String invoiceCode = null;
			String invoiceNumber = null;
			// Type ids from ExtendTMInvoiceType are mapped to their names. A type with no name
			// there falls back to the TMInvoiceType alias, or to null if it is not an enum value.
			ExtendTMInvoiceTypeCollection typeCol = ExtendTMInvoiceTypeFactory.getLocalInstance(ctx).getExtendTMInvoiceTypeCollection();
			Map typeMap = new HashMap();
			for (int i= 0, j = typeCol.size(); i < j; i++) {
				typeMap.put(typeCol.get(i).getId().toString(), typeCol.get(i).getName());
			}
			while (rs.next()) {
				invoiceCode = rs.getString("invoiceCode") == null ? " " : rs.getString("invoiceCode");
				invoiceNumber = rs.getString("invoiceNumber");
				// Rows that match only on number, with a different code, are dropped here.
				if(!codeNumSet.contains(invoiceCode+"-"+invoiceNumber)){
					continue;
				}
				PoolInvoiceInfo info = new PoolInvoiceInfo();
				info.setId(rs.getString("ID"));
				info.setInvoiceCode(invoiceCode);
				info.setInvoiceNumber(rs.getString("invoiceNumber"));
				String tmInvoiceType = getTMInvoiceType(rs.getString("invoiceType"));
				info.setInvoiceType(tmInvoiceType);
				if(typeMap.get(tmInvoiceType) != null){
					info.setInvoiceTypeAlias((String)typeMap.get(tmInvoiceType));
				}else{
					info.setInvoiceTypeAlias(TMInvoiceType.getEnum(tmInvoiceType) == null ? null :TMInvoiceType.getEnum(tmInvoiceType).getAlias());
				}
				info.setSerialNo(rs.getString("serialno"));
				info.setBillingCompany(rs.getString("billingCompany"));
				// Empty or null amounts are read as zero; a non-numeric string would fail the
				// BigDecimal constructor.
				info.setAmount(new BigDecimal(StringUtils.isEmpty(rs.getString("amount")) ? "0" : rs.getString("amount")));
				info.setTax(new BigDecimal(StringUtils.isEmpty(rs.getString("tax")) ? "0" : rs.getString("tax")));
				info.setAmountTax(new BigDecimal(StringUtils.isEmpty(rs.getString("amountTax")) ? "0" : rs.getString("amountTax")));
				queryInvoiceList.add(info);
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(),e);
		}
		ret.put("queryInvoiceList", queryInvoiceList);
		return ret;
	}
	
	/**
	 * Remaps the stored type value before lookup: 0 becomes 3, 1 becomes 4, 2 becomes 1, 3 becomes
	 * 2, and any other value passes through unchanged. An empty or null value gives an empty
	 * string. The branches are exclusive, so a value is remapped at most once.
	 */
	private String getTMInvoiceType(String invoiceType){
		if(StringUtils.isEmpty(invoiceType)){
			return "";
		}
		if(invoiceType.equals("0")){
			invoiceType = "3";
		}else if(invoiceType.equals("1")){
			invoiceType = "4";
		}else if(invoiceType.equals("2")){
			invoiceType = "1";
		}else if(invoiceType.equals("3")){
			invoiceType = "2";
		}
		return invoiceType;
	}
}

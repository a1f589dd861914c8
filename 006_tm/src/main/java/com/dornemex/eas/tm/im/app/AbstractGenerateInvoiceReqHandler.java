/*
 * Converts the bill requests of one invoice request into invoice bills. It splits and merges their
 * entries against amount and line limits, links each invoice to its business bills, copies
 * receiving and mailing details onto them, then saves, submits and audits them. handleBills runs
 * the steps in order: invoiceReq2MakeInvoiceBills builds one invoice per bill request, the group
 * strategies split each invoice by amount, a merge step combines equal entries,
 * checkInvoceLimitNum splits by line count, and submitMakeInvoice persists the result. srcMap,
 * destMap and discountAmtMap pair discounted entries with their discount rows; they are filled
 * while entries are built and read by every later split and merge. destBillRelation maps invoice
 * ids to business bill ids and gains a key for every invoice created by a split. Product matching
 * reads caches that exist only after batchFetchProductCode has run.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.transaction.EJBTransactionProxy;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerCompanyInfoCollection;
import com.dornemex.eas.basedata.master.cssp.CustomerCompanyInfoFactory;
import com.dornemex.eas.basedata.master.cssp.CustomerCompanyInfoInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.fi.ar.OtherBillCollection;
import com.dornemex.eas.fi.ar.OtherBillFactory;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.tm.im.BillEntryReqInfo;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IMakeInvoice;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.TaxManageCustomerImpl;
import com.dornemex.eas.tm.im.app.plugin.InvoicePluginContext;
import com.dornemex.eas.tm.im.app.service.SplitLimitAmt4NoTaxAmtService;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryCollection;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigInfo;
import com.dornemex.eas.tm.im.basedata.IsPrintListEnum;
import com.dornemex.eas.tm.im.basedata.OverLimitAmtSplitTypeEnum;
import com.dornemex.eas.tm.im.basedata.SpecsCarryTypeEnum;
import com.dornemex.eas.tm.im.common.cache.IMThreadLocalCache;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.common.model.SplitLimitAmtParams;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.IMParamUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.TCCUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.LowTimer;
import com.dornemex.util.StringUtils;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 开票申请转开票单handler
 */
public abstract class AbstractGenerateInvoiceReqHandler extends AbstractInvoiceReqHandler {
	/**
	 * Stage timings in handleBills are written through this logger at error level.
	 */
	private static Logger logger = Logger.getLogger(AbstractGenerateInvoiceReqHandler.class);
	/**
	 * Reset before each pipeline stage and read with msValue after it, so each log line covers
	 * only that stage.
	 */
	private LowTimer timer = new LowTimer();
	
	/**
	 * Taken from the invoice request at construction; in this class it is only read and written
	 * through the accessors.
	 */
	private boolean isPrint;//开票时，业务单是否打印

	/**
	 * When true, submitMakeInvoice only saves the invoices and skips submit and audit.
	 */
	private boolean isReq;//是否已申请
	
	/**
	 * Default cap, replaced in initData by the configured value and handed to both the plugin
	 * context and the default amount-split service.
	 */
	private int splitLimitAmtMaxCount = 10000;

	/**
	 * Key is the invoice entry id of a discounted line and value is the id of its discount row;
	 * filled in invoiceReqEntry2MakeInvoiceEntry.
	 */
	Map<String, String> srcMap = new HashMap<String, String>();
	/**
	 * Reverse of srcMap: key is the discount row's entry id and value is the id of the entry it
	 * discounts.
	 */
	Map<String, String> destMap = new HashMap<String, String>();
	/**
	 * Key is the discounted entry's id and value is the discount row's amount, as returned by
	 * getAmtBySplitType for the invoice.
	 */
	Map<String, BigDecimal> discountAmtMap = new HashMap<String, BigDecimal>();

	/**
	 * Material product codes grouped under "materialId_taxRate", with the rate at four decimals;
	 * null until batchFetchProductCode runs.
	 */
	private Map<String, ProductCodeCollection> productMaterialCache = null;
	/**
	 * Expense item product codes grouped the same way as the material cache, under
	 * "expenseItemId_taxRate".
	 */
	private Map<String, ProductCodeCollection> productExpenseItemCache = null;
	/**
	 * Product codes named directly on request entries, reloaded by id so that setMKReqProduct can
	 * use the full selector fields.
	 */
	private Map<String, ProductCodeInfo> productCache = null;
	
	/**
	 * Only copies the print and requested flags; the data maps and caches are filled by later
	 * calls.
	 */
	public AbstractGenerateInvoiceReqHandler(Context ctx, InvoiceReqInfo invoiceReq){
		super(ctx, invoiceReq);
		this.isPrint = invoiceReq.isPrint();
		this.isReq = invoiceReq.isReq();
	}

	@Override
	protected void initData() {
		// Reads the split cap before the plugin context is filled, so plugins see the configured
		// value and not the default.
		this.splitLimitAmtMaxCount = IMParamUtils.getSplitLimitAmtMaxCount(ctx);

		// The plugin context receives the discount pairing maps so that plugin split logic works
		// on the same pairings as the default logic.
		InvoicePluginContext pluginContext = invoiceReq.getPluginService().getPluginContext();
		pluginContext.setSrcMap(srcMap);
		pluginContext.setDestMap(destMap);
		pluginContext.setDiscountAmtMap(discountAmtMap);
		pluginContext.setSplitLimitAmtMaxCount(splitLimitAmtMaxCount);
	}

	@Override
	protected ArrayList handleBills(List exList) throws Exception {
		// The merge rule decides which entry fields must match for two entries to merge and
		// whether amounts include tax.
		String combinRuleID = invoiceReq.getDestCombinRuleID();
		CombinRuleSettingInfo combinRule = IMUtils.getCombinRule(ctx, combinRuleID);
		timer.reset();
		
		// Bills whose conversion fails are reported through exList and the response's failed-bill
		// list; only successful invoices come back.
		List<MakeInvoiceInfo> invoiceInfos = invoiceReq2MakeInvoiceBills(invoiceReq.getBills(), combinRule, exList);
		// Returns null rather than an empty list when no bill request produced an invoice, so
		// nothing is saved or submitted.
		if(invoiceInfos.isEmpty()){
			return null;
		}
		// Fills the header totals from the entries the per-entry amount split produced.
		calInvoiceFields(invoiceInfos);
		logger.error("开票单按分录限额拆分，花费："+ timer.msValue());
		timer.reset();
		
		List<MakeInvoiceInfo> afterGroupList = new ArrayList<MakeInvoiceInfo>();
		List<MakeInvoiceInfo> diffAfterGroupList = new ArrayList<MakeInvoiceInfo>();

		MakeInvoiceInfo mkInfo = null;
		BigDecimal limitAmt = BigDecimal.ZERO;
		List<MakeInvoiceInfo> afterGroupInvoice = null;
		List<MakeInvoiceInfo> diffAfterGroupInvoice = null;

		// Each invoice is regrouped against its own limitAmt, which setCustomerInfo may already
		// have lowered from the company parameter.
		for (int i = 0; i < invoiceInfos.size(); i++) {
			mkInfo = invoiceInfos.get(i);
			limitAmt = mkInfo.getLimitAmt();
			
			// Differential-tax invoices are grouped with srcMap and kept in their own list; normal
			// invoices are grouped with destMap.
			if(mkInfo.isIsDiffTax()) {
				diffAfterGroupInvoice = MakeInvoiceGroupStrategy.groupDiffEntry(ctx, destBillRelation, mkInfo, limitAmt, discountAmtMap, srcMap);
			} else {
				afterGroupInvoice = MakeInvoiceGroupStrategy.groupEntry(ctx, destBillRelation, mkInfo, limitAmt, discountAmtMap, destMap);
			}
			
			if(mkInfo.isIsDiffTax()) {
				diffAfterGroupList.addAll(diffAfterGroupInvoice);
			} else {
				afterGroupList.addAll(afterGroupInvoice);
			}
		}
		logger.error("开票单按单限额拆分，花费："+ timer.msValue());
		timer.reset();
		
		// Parameter value "1" selects the merge that also merges discount rows and pairs them
		// back; any other value merges only invoices without discount rows.
		String combineDiscountRow = IMFacadeFactory.getLocalInstance(ctx).getParamByKey("combineDiscountRow");
		if ("1".equals(combineDiscountRow)) {
			combinBizBillByRuleNew(afterGroupList, combinRule);
		} else {

			combinBizBillByRule(afterGroupList, combinRule);
		}
		logger.error("开票单二次合并分录，花费："+ timer.msValue());
		timer.reset();

		// Differential-tax invoices are appended only after the merge, so their entries are never
		// merged.
		afterGroupList.addAll(diffAfterGroupList);
		// The line-count split runs on the merged entries, because merging can reduce an invoice
		// below its line limit.
		checkInvoceLimitNum(afterGroupList, invoiceReq);
		// Totals are summed again because the line split moved entries between invoices.
		calInvoiceFields(afterGroupList);
		logger.error("开票单超限行拆分，花费："+ timer.msValue());
		
		// Cleanup runs in this order: drop zero-amount entries, apply a fixed quantity, recompute
		// unit prices, then stamp the business year and month.
		removeZeroEntres(afterGroupList,exList);
		setConstantQty_calPrice(afterGroupList);
		reverseCalPrice(afterGroupList);
		setBizYearAndMonth(afterGroupList);
		
		timer.reset();
		// Saves the link between invoices and business bills and returns the invoice ids. The
		// carry methods use those ids to query the relation table.
		ArrayList ids = IMInvoiceFacadeFactory.getLocalInstance(ctx).makeInvoiceSaveRelation(invoiceReq,destBillRelation,afterGroupList);
		logger.error("构造业务单据跟开票单拆分合并关系，花费："+ timer.msValue());
		timer.reset();
		
		// The source system decides whether receiving details come from AR other bills or from
		// invoice request bills.
		if (IMConstant.SRCTYPE_FI_AR.equals(invoiceReq.getSrcSystem())) {
			carryBd2Invoice(ids,afterGroupList);
		}else{
			carryReqBd2Invoice(ids,afterGroupList);
		}
		
		logger.error("携带开票、收票信息 到开票单，花费："+ timer.msValue());
		timer.reset();
		
		// In save-only mode the error list is always empty; otherwise it holds the ids whose save,
		// submit or audit threw.
		List errorID = submitMakeInvoice(afterGroupList,exList);
		logger.error("提交、审核开票单，花费："+ timer.msValue());
		
		// Grows errorID in place with every invoice sharing a group with a failed one, so the
		// response and the returned ids both see the whole group.
		doOtherErrorInvoice(errorID,exList);
        this.getResp().setMkFailBills((ArrayList)errorID);
		
		//去除提交、审核失败的单据
		remvoeErrorID(ids,errorID);

		// Only ids of invoices that passed every step are returned.
		return ids;
	}
	
	
	/**
	 * Business year and month are copied only when all linked business bills agree. For example,
	 * bills in period 3 and period 4 give two distinct months, so both fields are cleared.
	 */
	private void setBizYearAndMonth(List<MakeInvoiceInfo> afterGroupList) throws BOSException {
		// Only the two bos types tested below load bills; for any other type both maps stay empty
		// and the fields are cleared.
		String bosType = invoiceReq.getBosType();

		for (int i = 0; i < afterGroupList.size(); i++) {
			Map yearMap = new HashMap();
			Map monthMap = new HashMap();
			MakeInvoiceInfo info = afterGroupList.get(i);
			String makeBillID = info.getId().toString();
			
			// destBillRelation must hold an entry for every invoice id by this point, including
			// invoices created by the splits.
			ArrayList<String> bizIds = destBillRelation.get(makeBillID);

			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			// Loads every business bill linked to this invoice in one query.
			filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(bizIds), CompareType.INCLUDE));
			view.setFilter(filter);
			
			if("FC910EF3".equals(bosType)) {// 应收
				OtherBillCollection arColl = OtherBillFactory.getLocalInstance(ctx).getOtherBillCollection(view);
				for (int j = 0; j < arColl.size(); j++) {
					OtherBillInfo arInfo = arColl.get(j);
					// The maps act as sets of distinct values; the value is stored as well so the
					// single element can be read back.
					yearMap.put(arInfo.getYear(), arInfo.getYear());
					monthMap.put(arInfo.getPeriod(), arInfo.getPeriod());
				}
			} else if("AC368D2D".equals(bosType)){// 请求单
				MakeInvoiceReqCollection reqColl = MakeInvoiceReqFactory.getLocalInstance(ctx).getMakeInvoiceReqCollection(view);
				for (int j = 0; j < reqColl.size(); j++) {
					MakeInvoiceReqInfo reqInfo = reqColl.get(j);
					yearMap.put(reqInfo.getBizYear(), reqInfo.getBizYear());
					monthMap.put(reqInfo.getBizMonth(), reqInfo.getBizMonth());
				}
			}
			
			// 当且仅当业务单据对应的年度和期间为单一值时，开票单携带到对应字段。
			if(yearMap.size() == 1 && monthMap.size() == 1 
					&& ((Integer)yearMap.values().toArray()[0]).intValue() != 0 
					&& ((Integer)monthMap.values().toArray()[0]).intValue() != 0) {
				// Reached only when there is exactly one year and one month and neither is zero.
				info.setBizYear((Integer)yearMap.values().toArray()[0]);
				info.setBizMonth((Integer)monthMap.values().toArray()[0]);
			} else {
				// put with null clears the stored values instead of keeping stale ones.
				info.put("bizYear", null);
				info.put("bizMonth", null);
			}
		}
	}

	/**
	 * Removes entries whose tax-inclusive amount is zero, then removes invoices left with no
	 * entries. After each removal the index steps back, so the element that shifted into the
	 * current slot is still checked.
	 */
	protected void removeZeroEntres(List<MakeInvoiceInfo> afterGroupList,List exList){
    	MakeInvoiceInfo invoice = null;
    	for (int i = 0; i < afterGroupList.size(); i++) {
    		invoice = afterGroupList.get(i);
			
    		MakeInvoiceEntryInfo entryInfo = null;
			for (int j = 0; j < invoice.getEntries().size(); j++) {
				entryInfo = invoice.getEntries().get(j);
				if(entryInfo.getPriceTax().compareTo(BigDecimal.ZERO) == 0){
					invoice.getEntries().removeObject(j);
					j--;
				}
			}
			if(invoice.getEntries().size() == 0){
				afterGroupList.remove(i);
				i--;
			}
		}
    }
	
	@Override
	protected void batchFecthData() throws EASBizException, BOSException {
		// Turns on thread-local caching for the calls of this run; clearCache removes the flag
		// again.
		ctx.put("CTX_ENABLE_THREADLOCAL_CACHE", true);
		// Product codes are loaded in bulk before conversion, so each entry matches from memory
		// instead of running its own query.
		batchFetchProductCode();
	}
	
	@Override
	protected void clearCache() throws EASBizException, BOSException {
		// Clears the per-thread settings cache and the context flag set in batchFecthData, so
		// later work on the same thread does not see them.
		IMThreadLocalCache.clearPwySettingCache();
		ctx.remove("CTX_ENABLE_THREADLOCAL_CACHE");
	}

	/**
	 * Carries mailing, bank, tax and address details from each invoice's source invoice-request
	 * bill. When the request holds no mailing detail at all, the customer's default mailing entry
	 * is used instead.
	 */
	protected void carryReqBd2Invoice(ArrayList ids,List<MakeInvoiceInfo> invoiceCol) throws BOSException, EASBizException{
		// Returns early on no ids, because the ids are joined straight into an IN list.
		if(ids.size() == 0){
			return ;
		}
		String sql = "select FInvoiceBillID, FBizBillID from T_IM_MakeInvoiceRelation where fsrcbostype = 'AC368D2D' and FInvoiceBillID in ("+CollectionUtil.convertList2String(ids)+")";
		IRowSet rs = DbUtil.executeQuery(ctx,sql);
		Map invoiceRelation = new HashMap();
		Map makeInvoiceReqMap = new HashMap();
		Set makeInvoiceReqIds = new HashSet();
		try {
			while(rs.next()){
				makeInvoiceReqIds.add(rs.getString("FBizBillID"));
				// When an invoice has several rows, the last one read wins, so details come from a
				// single business bill.
				invoiceRelation.put(rs.getString("FInvoiceBillID"), rs.getString("FBizBillID"));
			}
		} catch (Exception e) {
			throw new BOSException(e);
		}
		
		MakeInvoiceReqInfo info = null;
		if(makeInvoiceReqIds.size() > 0){
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id",makeInvoiceReqIds,CompareType.INCLUDE));
			view.setFilter(filter);
			
			MakeInvoiceReqCollection coll = MakeInvoiceReqFactory.getLocalInstance(ctx).getMakeInvoiceReqCollection(view);
			if(coll != null && coll.size() > 0 ){
				for(int i=0;i<coll.size();i++){
					info = coll.get(i);
					makeInvoiceReqMap.put(info.getId().toString(), info);
				}
			}
		}
		
		MakeInvoiceInfo mkInvoice = null;
		boolean carryMail2Invoice = false;
		for(int j=0;j<invoiceCol.size();j++){
			mkInvoice = invoiceCol.get(j);
			// An invoice with no relation row, or whose request bill did not load, finds null here
			// and takes the customer mailing fallback.
			info = (MakeInvoiceReqInfo)makeInvoiceReqMap.get(invoiceRelation.get(mkInvoice.getId().toString()));
			carryMail2Invoice = false;
			if(info != null){
				// The six mailing fields are copied as one set, nulls included, once any one of
				// them has a value.
				if(info.getDisInvoicer() == null &&info.getRecBillPhone() == null 
					&& info.getRecBillComName() == null && info.getRecBillAdress() == null 
					&& info.getMailNumber() == null && info.getRecBillEmail() == null){
					carryMail2Invoice = true;
				}else{
					mkInvoice.setDisInvoicer(info.getDisInvoicer());
					mkInvoice.setRecBillPhone(info.getRecBillPhone());	
					// The receiving phone is also written to the cellphone field.
					mkInvoice.setCellphone(info.getRecBillPhone());
					mkInvoice.setRecBillComName(info.getRecBillComName()); 
					mkInvoice.setRecBillAdress(info.getRecBillAdress());
					mkInvoice.setMailNumber(info.getMailNumber());
					mkInvoice.setRecBillEmail(info.getRecBillEmail());
				}
				// Bank, tax number, address and receiving company are copied only when present, so
				// values set during conversion are not blanked.
				if(info.getBankAccount() != null){
					mkInvoice.setBankAccount(info.getBankAccount());
				}
				if(info.getTaxNumber() != null){
					mkInvoice.setTaxNumber(info.getTaxNumber());
				}
				// The default invoice type on the request means no choice was made, so the invoice
				// keeps the type it already has.
				if(info.getInvoiceType() != null && !info.getInvoiceType().equals(PayInvoiceTypeEnum.DEFAULTTYPE)){
					mkInvoice.setInvoiceType(info.getInvoiceType());
				}
				if(info.getAddress() != null){
					mkInvoice.setAddress(info.getAddress());
				}
				if(info.getRecOrgName() != null){
					mkInvoice.setReceiveCompany(info.getRecOrgName());
				}
			}else{
				carryMail2Invoice = true;
			}
			if(carryMail2Invoice){
				carryCustomerMaillingInfo(mkInvoice);
			}
		}
	}
	
	protected void remvoeErrorID(List allId,List errorID){
		allId.removeAll(errorID);
	}
	
	/**
	 * 携带：开票、收票、其他正常调整
	 * @param ids
	 * @param invoiceCol
	 * @throws BOSException
	 * @throws EASBizException 
	 */
	protected void carryBd2Invoice(List ids,List<MakeInvoiceInfo> invoiceCol) throws BOSException, EASBizException{
		// AR counterpart of carryReqBd2Invoice. It uses StringUtils.isEmpty, so empty strings
		// count as missing, and it loads only the selected fields.
		if(ids.size() == 0){
			return ;
		}
		String sql = "select FInvoiceBillID, FBizBillID from T_IM_MakeInvoiceRelation where fsrcbostype = 'FC910EF3' and FInvoiceBillID in ("+CollectionUtil.convertList2String(ids)+")";
		IRowSet rs = DbUtil.executeQuery(ctx,sql);
		Map invoiceRelation = new HashMap();
		Map otherBillMap = new HashMap();
		Set otherBillIds = new HashSet();
		try {
			while(rs.next()){
				otherBillIds.add(rs.getString("FBizBillID"));
				invoiceRelation.put(rs.getString("FInvoiceBillID"), rs.getString("FBizBillID"));
			}
		} catch (Exception e) {
			throw new BOSException(e);
		}
		
		OtherBillCollection coll = null;
		OtherBillInfo otherBillInfo = null;
		if(otherBillIds.size() > 0){
			EntityViewInfo view = new EntityViewInfo();
			// Only these fields are loaded; any other field read from the other bill below would
			// have to be added here first.
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("invoiceType"));
			sic.add(new SelectorItemInfo("comInvoiceName"));
			sic.add(new SelectorItemInfo("taxNo"));
			sic.add(new SelectorItemInfo("addressAndTel"));
			sic.add(new SelectorItemInfo("oBankAndAcountNum"));
			sic.add(new SelectorItemInfo("disInvoicer"));
			sic.add(new SelectorItemInfo("recBillPhone"));
			sic.add(new SelectorItemInfo("recBillComName"));
			sic.add(new SelectorItemInfo("recBillAdress"));
			sic.add(new SelectorItemInfo("mailNumber"));
			sic.add(new SelectorItemInfo("recBillEmail"));
			sic.add(new SelectorItemInfo("id"));
			view.setSelector(sic);
			
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id",otherBillIds,CompareType.INCLUDE));
			view.setFilter(filter);
			
			coll = OtherBillFactory.getLocalInstance(ctx).getOtherBillCollection(view);
			if(coll != null && coll.size() > 0 ){
				for(int i=0;i<coll.size();i++){
					otherBillInfo = coll.get(i);
					otherBillMap.put(otherBillInfo.getId().toString(), otherBillInfo);
				}
			}
		}
		
		MakeInvoiceInfo mkInvoice = null;
		boolean carryMail2Invoice = false;
		for(int j=0;j<invoiceCol.size();j++){
			mkInvoice = invoiceCol.get(j);
			OtherBillInfo oInfo = (OtherBillInfo)otherBillMap.get(invoiceRelation.get(mkInvoice.getId().toString()));
			carryMail2Invoice = false;
			if(oInfo != null){
				// The customer default mailing entry is used only when all six mailing fields are
				// empty on the AR bill.
				if(StringUtils.isEmpty(oInfo.getDisInvoicer()) &&StringUtils.isEmpty(oInfo.getRecBillPhone()) 
					&& StringUtils.isEmpty(oInfo.getRecBillComName()) && StringUtils.isEmpty(oInfo.getRecBillAdress()) 
					&& StringUtils.isEmpty(oInfo.getMailNumber()) && StringUtils.isEmpty(oInfo.getRecBillEmail())){
					carryMail2Invoice = true;
				}else{
					mkInvoice.setDisInvoicer(oInfo.getDisInvoicer());
					mkInvoice.setRecBillPhone(oInfo.getRecBillPhone());	
					mkInvoice.setCellphone(oInfo.getRecBillPhone());
					mkInvoice.setRecBillComName(oInfo.getRecBillComName()); 
					mkInvoice.setRecBillAdress(oInfo.getRecBillAdress());
					mkInvoice.setMailNumber(oInfo.getMailNumber());
					mkInvoice.setRecBillEmail(oInfo.getRecBillEmail());
				}
				if(!StringUtils.isEmpty(oInfo.getOBankAndAcountNum())){
					mkInvoice.setBankAccount(oInfo.getOBankAndAcountNum());
				}
				if(!StringUtils.isEmpty(oInfo.getTaxNo())){
					mkInvoice.setTaxNumber(oInfo.getTaxNo());
				}
				// The invoice type is taken from the AR bill only when the bill also names a
				// receiving company and the type is not the default.
				if(oInfo.getInvoiceType() != null && oInfo.getComInvoiceName() != null && !oInfo.getInvoiceType().equals(PayInvoiceTypeEnum.DEFAULTTYPE)){
					mkInvoice.setInvoiceType(oInfo.getInvoiceType());
				}
				if(!StringUtils.isEmpty(oInfo.getAddressAndTel())){
					mkInvoice.setAddress(oInfo.getAddressAndTel());
				}
				if(!StringUtils.isEmpty(oInfo.getComInvoiceName())){
					mkInvoice.setReceiveCompany(oInfo.getComInvoiceName());
				}
			}else{
				carryMail2Invoice = true;
			}
			if(carryMail2Invoice){
				carryCustomerMaillingInfo(mkInvoice);
			}
		}
	}
	
	/**
	 * 携带：客户往来地址
	 * @param mkInvoice
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void carryCustomerMaillingInfo(MakeInvoiceInfo mkInvoice) throws EASBizException, BOSException{
		// Needs both a company and a customer. Invoices whose counterpart is a supplier, or has no
		// id, keep their mailing fields as they are.
		if(mkInvoice.getCompany() == null || mkInvoice.getCurrAcctCustomer() == null){
			return ;
		}
		Map<String,String> param = new HashMap<String, String>();
		param.put("comOrgUnitId", mkInvoice.getCompany().getId().toString());
		param.put("customerId", mkInvoice.getCurrAcctCustomer().getId().toString());

		// The call returns a map; only its "defaultEntry" value is used, and a missing entry
		// leaves the invoice unchanged.
		Map entryMap = CustomerMailingFactory.getLocalInstance(ctx).getDefaultCustomerMailInfo(param);
		CustomerMailingEntryInfo defaultEntry = null;
		if(entryMap.get("defaultEntry") != null){
			defaultEntry = (CustomerMailingEntryInfo)entryMap.get("defaultEntry");
			mkInvoice.setDisInvoicer(defaultEntry.getContacts());
			mkInvoice.setRecBillComName(defaultEntry.getCompanyName());
			mkInvoice.setRecBillAdress(defaultEntry.getAddress());
			mkInvoice.setRecBillPhone(defaultEntry.getTelephone());
			// The telephone fills both the receiving phone and the cellphone fields.
			mkInvoice.setCellphone(defaultEntry.getTelephone());
			mkInvoice.setRecBillEmail(defaultEntry.getMailbox());
			mkInvoice.setMailNumber(defaultEntry.getPostalcode());
		}
	}
	
	/**
	 * Sets each invoice's three header totals to the sums of its entries' amounts. For example,
	 * entries 100/13/113 and 50/6.5/56.5 give 150/19.5/169.5. It is called again after every step
	 * that moves or merges entries.
	 */
	protected void calInvoiceFields(List<MakeInvoiceInfo> mkInvoices){
		MakeInvoiceInfo info = null;
		MakeInvoiceEntryCollection entrys = null;
		MakeInvoiceEntryInfo entry = null;
		for (int i = 0; i < mkInvoices.size(); i++) {
			BigDecimal totalNoTaxAmt = BigDecimal.ZERO;
			BigDecimal totalTax = BigDecimal.ZERO;
			BigDecimal totalTaxAmt = BigDecimal.ZERO;
			info = mkInvoices.get(i);
			entrys = info.getEntries();
			for (int j = 0; j < entrys.size(); j++) {
				entry = entrys.get(j);
				
				totalNoTaxAmt = totalNoTaxAmt.add(entry.getNoTaxAmt());
				totalTax = totalTax.add(entry.getTaxAmt());
				totalTaxAmt = totalTaxAmt.add(entry.getPriceTax());
			}
			info.setNoTaxAmtTotal(totalNoTaxAmt);
			info.setTaxAmtTotal(totalTax);
			info.setPriceTaxTotal(totalTaxAmt);
		}
	}
	
	/**
	 * Used after a merge adds amounts together. The tax is priceTax minus noTaxAmt, and both unit
	 * prices are amount / quantity at ten decimals, with the amounts rounded to two places
	 * afterwards. For example, noTaxAmt 100, priceTax 113 and quantity 3 give noTaxPrice
	 * 33.3333333333, price 37.6666666667 and tax 13.00. With zero quantity both prices become
	 * zero.
	 */
	protected void calInvoiceEntryFields(MakeInvoiceEntryInfo entry){
			BigDecimal notTaxPrice = BigDecimal.ZERO;
			BigDecimal price = BigDecimal.ZERO;
			BigDecimal noTaxAmt = entry.getNoTaxAmt();
			BigDecimal priceTax = entry.getPriceTax();
			// The tax is taken from the unrounded amounts, before they are rounded below.
			BigDecimal tax = entry.getPriceTax().subtract(noTaxAmt);
			if(entry.getQuantity().compareTo(BigDecimal.ZERO) != 0){
				notTaxPrice = noTaxAmt.divide(entry.getQuantity(), 10, BigDecimal.ROUND_HALF_UP);
				price = priceTax.divide(entry.getQuantity(), 10, BigDecimal.ROUND_HALF_UP);
			}
			//因为四舍五入，因此在重算
			entry.setNoTaxAmt(noTaxAmt.setScale(2, BigDecimal.ROUND_HALF_UP));
			entry.setPriceTax(entry.getPriceTax().setScale(2, BigDecimal.ROUND_HALF_UP));
			entry.setTaxAmt(tax.setScale(2, BigDecimal.ROUND_HALF_UP));
			entry.setNoTaxPrice(notTaxPrice);
			entry.setPrice(price);
	}
	
	/**
	 * 开票单 超限行拆分
	 * 
	 * @param invoiceColl
	 * @param invoiceReq
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void checkInvoceLimitNum(List<MakeInvoiceInfo> invoiceColl, InvoiceReqInfo invoiceReq) throws BOSException, EASBizException {
		// Splits each invoice by its line limit and decides whether it prints with a list. The
		// company parameter sets the default, and the customer tax profile entry for the invoice
		// type can override it. Digital invoice types never list, and the first bill request's
		// isList flag forces a list. The input list is replaced in place by the resulting
		// invoices.
		List<MakeInvoiceInfo> newList = new ArrayList<MakeInvoiceInfo>();
		for (int i = 0; i < invoiceColl.size(); i++) {
			MakeInvoiceInfo invoiceInfo = invoiceColl.get(i);
			newList.add(invoiceInfo);
			// The line limit comes from the invoice's own type and company; see
			// getInvoiceLimitLineNum.
			int limitNum = getInvoiceLimitLineNum(invoiceInfo.getInvoiceType().getValue(), invoiceInfo.getCompany().getId().toString());
			boolean isPrintList = IMUtils.getBooleanParam(ctx, invoiceInfo.getCompany().getId().toString(), "VATM007");
			// A customer tax profile attached in setCustomerInfo may override the company's
			// list-printing parameter for this invoice type.
			CustomerTaxInfo customerTax = invoiceInfo.getCustomerTax();
			if (customerTax != null) {
				CustomerTaxEntryInfo entryInfo = new CustomerTaxEntryInfo();
				CustomerTaxEntryCollection coll = customerTax.getEntries();
				int size = coll.size();
				for (int j = 0; j < size; j++) {
					entryInfo = coll.get(j);
					if (entryInfo.getInvoiceType().getValue().equals(invoiceInfo.getInvoiceType().getValue())) {
						break;
					}
				}
				IsPrintListEnum printEnum = entryInfo.getIsPrintList();
				if ("0" != printEnum.getValue()) {
					if (printEnum.getValue() == "1") {
						isPrintList = true;
					} else {
						isPrintList = false;
					}
				}
			}

			// 数电票、数电专票不打印清单
			if (PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(invoiceInfo.getInvoiceType())
					|| PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(invoiceInfo.getInvoiceType())) {
				isPrintList = false;
				invoiceInfo.setIsList(false);
			}

			// The first bill request's flag is applied to every invoice of the request and
			// overrides the digital-type rule above.
			if (invoiceReq.getBills().get(0).getIsList()) {
				isPrintList = true;
				invoiceInfo.setIsList(true);
			} else if (!isPrintList) {
				boolean isHasDiscount = hasDiscountRow(invoiceInfo);
				// 单限额 处理
				if (isHasDiscount && limitNum > 2 && (limitNum % 2) > 0) {
					limitNum--;
				}
				List<MakeInvoiceInfo> newLimitList = new ArrayList<MakeInvoiceInfo>();
				// An invoice within the limit comes back unchanged, so the remove and addAll below
				// leave it in place.
				doInvoiceLimitNumEntry(invoiceInfo, limitNum, newLimitList);
				newList.remove(invoiceInfo);
				newList.addAll(newLimitList);
			} else if (isPrintList && invoiceInfo.getEntries().size() > limitNum) {
				invoiceInfo.setIsList(true);
			} else {
				invoiceInfo.setIsList(false);
			}

			// 清单行数限额 处理
			if (invoiceInfo.isIsList()) {
				// The list limit is looked up by the request's invoice type code and not by this
				// invoice's type.
				int invoiceListLimitNum = getInvoiceListLimitLineNumByType(invoiceReq.getInvoiceType(), invoiceInfo.getCompany().getId().toString());
				boolean isHasDiscount = hasDiscountRow(invoiceInfo);
				//单限额 处理
				if (isHasDiscount && invoiceListLimitNum > 2 && (invoiceListLimitNum % 2) > 0) {
					invoiceListLimitNum--;
				}

				// 超单限额 处理
				List<MakeInvoiceInfo> limitNewList = new ArrayList<MakeInvoiceInfo>();
				// The list limit splits the invoice first; doHeadDiffer may then discard those
				// chunks and regroup by total difference.
				doInvoiceLimitNumEntry(invoiceInfo, invoiceListLimitNum, limitNewList);
				doHeadDiffer(invoiceInfo, invoiceListLimitNum, limitNewList);
				// 如果一单分录过少，则回退为非清单
				Iterator<MakeInvoiceInfo> it = limitNewList.iterator();
				while (it.hasNext()) {
					MakeInvoiceInfo invoice = it.next();
					// A chunk with fewer entries than the face line limit fits on the invoice
					// itself, so its list flag is turned off.
					if (invoice.getEntries().size() < limitNum) {
						invoice.setIsList(false);
					}
				}
				newList.remove(invoiceInfo);
				newList.addAll(limitNewList);
			}
		}

		// Chunks created by a split carry the original invoice id in tempID. Their business bill
		// ids are copied under their own id so that later steps can find them.
		for (int k = 0; k < newList.size(); k++) {
			MakeInvoiceInfo newMkInvoice = newList.get(k);
			ArrayList bizBillIds = destBillRelation.get(newMkInvoice.getString("tempID"));
			if (bizBillIds != null) {
				destBillRelation.put(newMkInvoice.getId().toString(), bizBillIds);
			}
		}
		// Fills the caller's list object instead of returning a new one; handleBills depends on
		// this.
		invoiceColl.clear();
		invoiceColl.addAll(newList);
	}

	/**
	 * 处理因超单限额控制时，总差额的控制
	 * 
	 * @param beforeGroup
	 * @param invoiceListLimitNum
	 * @param newList
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected void doHeadDiffer(MakeInvoiceInfo beforeGroup, int invoiceListLimitNum, List<MakeInvoiceInfo> newList) throws EASBizException, BOSException {
		// Differential-tax invoices skip this check. For other invoices, when any chunk's total
		// difference is larger in absolute value than the allowed maximum, all chunks are
		// discarded and the original invoice is regrouped by MakeInvoiceDifferGroupStrategy. For
		// example, an allowed maximum of 1.27 and a chunk difference of -1.30 trigger the
		// regrouping.
		if (beforeGroup.isIsDiffTax()) {
			return;
		}

		boolean isDifferOver = false;
		MakeInvoiceInfo invoice = null;
		int size = newList.size();
		for (int i = 0; i < size; i++) {
			invoice = newList.get(i);
			if (beforeGroup.getAllowTotalDiffMax().abs().compareTo(invoice.getTotalDiffer().abs()) < 0) {
				isDifferOver = true;
				break;
			}
		}
		if (!isDifferOver) {
			return;
		}

		// newList belongs to the caller, so it is emptied here and refilled by the strategy rather
		// than replaced.
		newList.clear();
		Map params = new HashMap();
		params.put("srcMap", srcMap);
		params.put("destMap", destMap);
		MakeInvoiceDifferGroupStrategy.groupEntry(ctx, beforeGroup, invoiceListLimitNum, newList, params);
	}

	/**
	 * 单据限额 拆分
	 * 
	 * @param invoiceInfo
	 * @param limitNum
	 * @param newList
	 */
	protected void doInvoiceLimitNumEntry(MakeInvoiceInfo invoiceInfo, int limitNum, List<MakeInvoiceInfo> newList) {
		// Splits an invoice into chunks of at most limitNum entries without separating a
		// discounted entry from its discount row. Pass one places those pairs in entry order, and
		// pass two fills in the remaining entries. Example with limit 4 and entries A, A'
		// (discount of A), B, C, D: pass one builds [A, A']; pass two adds B and C to it and
		// starts [D].
		MakeInvoiceEntryCollection entrys = invoiceInfo.getEntries();
		int entrySize = entrys.size();
		// At or under the limit the invoice itself is passed through, so its id and relation stay
		// the same.
		if (entrySize <= limitNum) {
			newList.add(invoiceInfo);
			return;
		}

		// LinkedHashMap keeps entry order, so chunks follow the original entry sequence.
		Map<String, MakeInvoiceEntryInfo> values = new LinkedHashMap<String, MakeInvoiceEntryInfo>();
		List<String> idList = new ArrayList<String>();

		for (int i = 0; i < entrys.size(); i++) {
			MakeInvoiceEntryInfo entry = entrys.get(i);
			values.put(entry.getId().toString(), entry);
			idList.add(entry.getId().toString());
		}
		// Chunks copy only the header; entries are added one by one below.
		MakeInvoiceInfo tempValue = (MakeInvoiceInfo) invoiceInfo.cloneHead();

		Set<String> exists = new HashSet<String>();
		List blueIDList = new ArrayList();
		int count = 0;// 分录行记数，用于判断最后一行

		// 先拆分带折扣行的分录
		int size = idList.size();
		for (int i = 0; i < size; i++) {
			count++;
			String id = idList.get(i);
			MakeInvoiceEntryInfo entry = values.get(id);
			// The current chunk is closed before placing the next entry. Pairs are added two at a
			// time, which is why callers make an odd limit even when discount rows exist.
			if (tempValue.getEntries().size() == limitNum) {
				newList.add(tempValue);
				tempValue = (MakeInvoiceInfo) invoiceInfo.cloneHead();
				// Every chunk after the first gets a fresh id and records the source invoice id in
				// tempID for the relation copy in checkInvoceLimitNum.
				tempValue.setId(BOSUuid.create("412A6F98"));
				tempValue.setString("tempID", invoiceInfo.getId().toString());
			}
			//有折扣行的分开
			if (srcMap.get(id) != null) {
				String redid = srcMap.get(id);
				if (!exists.contains(redid)) {
					MakeInvoiceEntryInfo redInfo = values.get(redid);
					tempValue.getEntries().add(entry);
					tempValue.getEntries().add(redInfo);
					exists.add(id);
					exists.add(redid);
				}
			} else {
				blueIDList.add(id);
			}

			// After the last entry of pass one, the open chunk is added to the result. Pass two
			// keeps adding to the same object through tempValue.
			if (count == entrySize) {
				newList.add(tempValue);
			}
		}

		// 再放入其余分录
		MakeInvoiceInfo info = null;
		size = blueIDList.size();
		for (int i = 0; i < size; i++) {
			String billID = String.valueOf(blueIDList.get(i));
			if (!exists.contains(billID)) {
				MakeInvoiceEntryInfo entry = values.get(billID);
				// Remaining entries first fill the last pass-one chunk; overflow goes into new
				// chunks of limitNum entries each.
				if (tempValue.getEntries().size() < limitNum) {
					tempValue.getEntries().add(entry);
				} else {
					if (info == null || info.getEntries().size() == 0 || info.getEntries().size() == limitNum) {
						info = (MakeInvoiceInfo) invoiceInfo.cloneHead();
						info.setId(BOSUuid.create("412A6F98"));
						info.setString("tempID", invoiceInfo.getId().toString());
						newList.add(info);
					}
					info.getEntries().add(entry);
				}
			}
		}
	}

	/**
	 * Stops at the first entry whose row type is DISCOUNT_ROW.
	 */
	protected boolean hasDiscountRow(MakeInvoiceInfo invoiceInfo) {
		boolean retValue = false;
		MakeInvoiceEntryCollection entrys = invoiceInfo.getEntries();
		MakeInvoiceEntryInfo entry = null;
		for (int i = 0; i < entrys.size(); i++) {
			entry = entrys.get(i);
			if (RowType.DISCOUNT_ROW.equals(entry.getBillRowType())) {
				retValue = true;
				break;
			}
		}
		return retValue;
	}

	/**
	 * 二次合并分录
	 * 
	 * @param invoiceColl
	 * @param combinRule
	 * @throws BOSException
	 */
	protected void combinBizBillByRule(List<MakeInvoiceInfo> invoiceColl, CombinRuleSettingInfo combinRule) throws BOSException {
		// Merges entries whose values match on the rule's fields, but only in invoices without
		// discount rows; invoices with discount rows keep their entries. The first entry with a
		// key absorbs the quantity, tax-inclusive amount and net amount of later ones. For
		// example, quantities 2 and 3 with priceTax 113 and 169.5 become one entry with quantity 5
		// and priceTax 282.5. The rule's tax-inclusive flag is set on every invoice.
		ArrayList<String> entryProp = new ArrayList<String>();
		buildCombinRule(combinRule, entryProp);
		MakeInvoiceInfo invoice = null;
		MakeInvoiceEntryCollection entrys = null;
		Map<String, MakeInvoiceEntryInfo> combinBillEntry = null;
		for (int i = 0; i < invoiceColl.size(); i++) {
			invoice = invoiceColl.get(i);
			combinBillEntry = new HashMap<String, MakeInvoiceEntryInfo>();
			invoice.setIsContainTax(combinRule.isIsInTax());
			boolean isHasDiscount = this.hasDiscountRow(invoice);
			if (!isHasDiscount) {
				entrys = invoice.getEntries();
				MakeInvoiceEntryCollection newEntrys = new MakeInvoiceEntryCollection();
				for (int j = 0; j < entrys.size(); j++) {
					MakeInvoiceEntryInfo entry = entrys.get(j);
					String key = IMUtils.buildKey(entryProp, entry);
					MakeInvoiceEntryInfo obj = combinBillEntry.get(key);
					if (obj == null) {
						combinBillEntry.put(key, entry);
						newEntrys.add(entry);
					} else {
						obj.setQuantity(obj.getQuantity().add(entry.getQuantity()));
						obj.setPriceTax(obj.getPriceTax().add(entry.getPriceTax()));
						obj.setNoTaxAmt(obj.getNoTaxAmt().add(entry.getNoTaxAmt()));
						// Marks merged entries for setConstantQty_calPrice, which may replace the
						// summed quantity with the requested fixed quantity.
						obj.setBoolean("KEY_IS_CONSTANTQTY", true);
						// Unit prices and tax are recomputed from the summed amounts.
						calInvoiceEntryFields(obj);
					}
				}
				invoice.getEntries().clear();
				invoice.getEntries().addCollection(newEntrys);
			}
		}
		calInvoiceFields(invoiceColl);
	}

	/**
	 * 二次合并分录
	 * 
	 * @param invoiceColl
	 * @param combinRule
	 * @throws BOSException
	 */
	protected void combinBizBillByRuleNew(List<MakeInvoiceInfo> invoiceColl, CombinRuleSettingInfo combinRule) throws BOSException {
		// Merges normal entries and discount rows separately, then reattaches each merged discount
		// row to the merged entry it discounts. Each merged entry records in "conbineEntryIds" the
		// entries it absorbed; for discount rows these are their source entry ids. A discount row
		// goes after the first merged normal entry whose set contains all of its source ids. For
		// example, B1 and B2 merged into B1 with {B1, B2}, and their rows merged with sources {B1,
		// B2}, pair up.
		ArrayList<String> entryProp = new ArrayList<String>();
		buildCombinRule(combinRule, entryProp);
		MakeInvoiceInfo invoice = null;
		MakeInvoiceEntryCollection entrys = null;
		MakeInvoiceEntryInfo entry = null;

		for (int i = 0; i < invoiceColl.size(); i++) {
			invoice = invoiceColl.get(i);
			invoice.setIsContainTax(combinRule.isIsInTax());
			MakeInvoiceEntryCollection blueEntrys = new MakeInvoiceEntryCollection();
			MakeInvoiceEntryCollection redEntrys = new MakeInvoiceEntryCollection();
			entrys = invoice.getEntries();
			for (int j = 0; j < entrys.size(); j++) {
				entry = entrys.get(j);
				if (RowType.DISCOUNT_ROW.equals(entry.getBillRowType())) {
					redEntrys.add(entry);
				} else {
					blueEntrys.add(entry);
				}
			}

			MakeInvoiceEntryCollection newblueEntrys = this.conbineInvoiceEntry(blueEntrys, entryProp, false);
			MakeInvoiceEntryCollection newRedEntrys = this.conbineInvoiceEntry(redEntrys, entryProp, true);

			MakeInvoiceEntryInfo redEntry = null;
			Set redConbineEntryIds = null;
			Set entryIds = null;
			MakeInvoiceEntryInfo blueEntry = null;
			Set blueConbineEntryIds = null;

			// The entries are rebuilt only from the merged lists. A discount row that matches no
			// normal entry is not re-added, and an invoice with no normal entries ends up empty.
			invoice.getEntries().clear();
			if (newblueEntrys.size() > 0) {
				for (int k = 0; k < newblueEntrys.size(); k++) {
					blueEntry = newblueEntrys.get(k);
					blueConbineEntryIds = (Set) blueEntry.get("conbineEntryIds");
					invoice.getEntries().add(blueEntry);
					for (int j = 0; j < newRedEntrys.size(); j++) {
						redEntry = newRedEntrys.get(j);
						redConbineEntryIds = (Set) redEntry.get("conbineEntryIds");
						entryIds = new HashSet();
						entryIds.addAll(blueConbineEntryIds);
						// Intersects the two sets; equal size means every source of the discount
						// row lies inside this normal entry.
						entryIds.retainAll(redConbineEntryIds);
						if (entryIds.size() == redConbineEntryIds.size()) {
							// The discount row now points at the merged entry, which becomes a
							// discounted row.
							redEntry.setSourceBillEntryId(blueEntry.getId().toString());
							blueEntry.setBillRowType(RowType.DISCOUNTED_ROW);
							invoice.getEntries().add(redEntry);
							break;
						}
					}
				}
			}
		}
		calInvoiceFields(invoiceColl);
	}

	/**
	 * Merges entries with equal keys into the first entry of each key and records the merged ids
	 * in a "conbineEntryIds" set on the survivor. Discount rows record their source entry id, and
	 * normal entries record their own id.
	 */
	private MakeInvoiceEntryCollection conbineInvoiceEntry(MakeInvoiceEntryCollection entrys, ArrayList<String> entryProp, boolean isRed) {
		Map<String, MakeInvoiceEntryInfo> combinBillEntry = new HashMap<String, MakeInvoiceEntryInfo>();
		MakeInvoiceEntryCollection newEntrys = new MakeInvoiceEntryCollection();
		for (int i = 0; i < entrys.size(); i++) {
			MakeInvoiceEntryInfo entry = entrys.get(i);
			String key = IMUtils.buildKey(entryProp, entry);
			MakeInvoiceEntryInfo obj = combinBillEntry.get(key);
			if (obj == null) {
				combinBillEntry.put(key, entry);
				entry.put("conbineEntryIds", new HashSet());
				((Set) entry.get("conbineEntryIds")).add(isRed ? entry.getSourceBillEntryId() : entry.getId().toString());
				newEntrys.add(entry);
			} else {
				obj.setQuantity(obj.getQuantity().add(entry.getQuantity()));
				obj.setPriceTax(obj.getPriceTax().add(entry.getPriceTax()));
				obj.setNoTaxAmt(obj.getNoTaxAmt().add(entry.getNoTaxAmt()));
				// Merged discount rows are not marked for a fixed quantity, so only merged normal
				// entries get the constant-quantity treatment.
				obj.setBoolean("KEY_IS_CONSTANTQTY", !isRed);
				calInvoiceEntryFields(obj);
				((Set) obj.get("conbineEntryIds")).add(isRed ? entry.getSourceBillEntryId() : entry.getId().toString());
			}
		}
		return newEntrys;
	}

	/**
	 * 开票申请单据 转为开票单据
	 * 
	 * @param bills
	 * @param combinRule
	 * @param exList
	 * @return
	 * @throws BOSException
	 * @throws IMException
	 */
	private List<MakeInvoiceInfo> invoiceReq2MakeInvoiceBills(List<BillReqInfo> bills, CombinRuleSettingInfo combinRule, List exList) throws BOSException, IMException {
		// Converts each bill request into one invoice and keeps per-business-bill failures
		// consistent. A request is skipped when any of its ";"-joined bill numbers has already
		// failed. When conversion throws, all its numbers are marked failed and invoices already
		// built for those numbers are withdrawn. For example, if R1 "A;B" succeeds and R2 "B;C"
		// fails, then B and C are marked failed and R1's invoice is removed from the result.
		List<MakeInvoiceInfo> retValue = new ArrayList<MakeInvoiceInfo>();
		Map<String, ArrayList> successInfo = new HashMap<String, ArrayList>();
		ArrayList bizFailBills = this.getResp().getBizFailBills();

		boolean hasFailBill = false;
		for (int idx = 0, size = bills.size(); idx < size; idx++) {
			hasFailBill = false;
			Set<String> genInvoiceSuccessBillNumber = new HashSet<String>();

			// One bill request can stand for several business bills whose numbers are joined with
			// ";".
			String[] bizBillNumbers = bills.get(idx).getBillNumber().split(";");
			String bizBillNumber = "";
			for (int i = 0; i < bizBillNumbers.length; i++) {
				bizBillNumber = bizBillNumbers[i];
				if (bizFailBills.contains(bizBillNumber)) {
					hasFailBill = true;
					break;
				}
			}
			if (!hasFailBill) {
				MakeInvoiceInfo info = null;
				try {
					info = invoiceReq2MakeInvoiceInfo(bills.get(idx), combinRule.isIsInTax());
				} catch (EASBizException e) {
					logger.error(e.getMessage(),e);
					ArrayList tempList = null;
					for (int i = 0; i < bizBillNumbers.length; i++) {
						bizBillNumber = bizBillNumbers[i];
						if (!this.getResp().getBizFailBills().contains(bizBillNumber)) {
							this.getResp().getBizFailBills().add(bizBillNumber);
						}
						// successInfo lets a later failure withdraw an invoice that an earlier
						// request built for the same bill number.
						tempList = successInfo.get(bizBillNumber);
						if (tempList != null) {
							for (int j = 0; j < tempList.size(); j++) {
								Object obj = tempList.get(j);
								retValue.remove(obj);
							}
						}
					}
					exList.add(e);
				}
				// A request with no entries converts to null and adds nothing, but its numbers are
				// not marked failed either.
				if (info != null) {
					for (int i = 0; i < bizBillNumbers.length; i++) {
						bizBillNumber = bizBillNumbers[i];
						ArrayList reqInfoList = successInfo.get(bizBillNumber);
						if (reqInfoList == null) {
							reqInfoList = new ArrayList();
						}
						reqInfoList.add(info);
						successInfo.put(bizBillNumber, reqInfoList);
						genInvoiceSuccessBillNumber.add(bizBillNumber);
					}
					retValue.add(info);
				}

				// 本次开票成功的业务单据，要将他们从失败的业务单据中去除。
				if (!genInvoiceSuccessBillNumber.isEmpty()) {
					Iterator<String> it = genInvoiceSuccessBillNumber.iterator();
					while (it.hasNext()) {
						this.getResp().getBizFailBills().remove(it.next());
					}
				}
			}
		}
		return retValue;
	}

	/**
	 * 按固定数量重算分录数量和单价
	 * 
	 * @param invoiceColl
	 */
	protected void setConstantQty_calPrice(List<MakeInvoiceInfo> invoiceColl) {
		// Runs only when the request's other parameters hold isConstantQty true and a constantQty
		// value. Entries marked for a constant quantity get that quantity and recomputed prices,
		// and a zero constant sets quantity and both prices to zero. Discount rows and entries
		// flagged as zero quantity keep their values.
		if (invoiceReq.getOtherParams() == null|| invoiceReq.getOtherParams().get("isConstantQty") == null)
			return;
		boolean isConstantQty = (Boolean) invoiceReq.getOtherParams().get("isConstantQty");
		if (!isConstantQty)
			return;
		if (invoiceReq.getOtherParams().get("constantQty")==null)
			return;
		// A Double is converted with BigDecimal.valueOf; any other number is cast to BigDecimal.
		Number tempConstantQty = (Number) invoiceReq.getOtherParams().get("constantQty");
		BigDecimal constantQty = null;
		if(tempConstantQty instanceof Double){
			constantQty = BigDecimal.valueOf((Double)tempConstantQty);
		}else{
			constantQty = (BigDecimal)tempConstantQty;
		}
		MakeInvoiceInfo info = null;
		MakeInvoiceEntryCollection entryColl = null;
		MakeInvoiceEntryInfo entryInfo = null;
		for (int i = 0, j = invoiceColl.size(); i < j; i++) {
			info = invoiceColl.get(i);
			entryColl = info.getEntries();
			for (int k = 0, m = entryColl.size(); k < m; k++) {
				entryInfo = entryColl.get(k);
				BigDecimal quantity = IMUtils.getDecimalValue(entryInfo.getQuantity()); 
				if(RowType.DISCOUNT_ROW.equals(entryInfo.getBillRowType())||(BigDecimal.ZERO.compareTo(quantity)==0&&entryInfo.getBoolean("KEY_IS_QTYZERO"))){
					continue;
				}
				// A positive deduction amount also marks the entry for the fixed quantity.
				if(entryInfo.getDeductAmt()!=null && entryInfo.getDeductAmt().compareTo(BigDecimal.ZERO)>0){
					entryInfo.setBoolean("KEY_IS_CONSTANTQTY", true);
				}
				if (entryInfo.getBoolean("KEY_IS_CONSTANTQTY")&&quantity.compareTo(constantQty) != 0) {
					if(BigDecimal.ZERO.compareTo(constantQty) == 0){
						entryInfo.setQuantity(BigDecimal.ZERO);
						entryInfo.setNoTaxPrice(BigDecimal.ZERO);
						entryInfo.setPrice(BigDecimal.ZERO);
					}else{
						entryInfo.setQuantity(constantQty);
						// For example, merged quantity 5 with noTaxAmt 250, noTaxPrice 50 and
						// constant 1: 50 × 1 ≠ 250, so noTaxPrice becomes 250.0000000000.
						calInvoiceEntryPrice(entryInfo);
					}					
				}
			}
		}
	}

	/**
	 * 单价保留十位
	 * 
	 * @param invoiceColl
	 * @throws BOSException
	 */
	protected void reverseCalPrice(List<MakeInvoiceInfo> invoiceColl) throws BOSException {
		// Recomputes unit prices only when plugins are supported and the company's parameter
		// config asks for reverse calculation.
		if(!invoiceReq.getPluginService().isSupportPlugin()){
			return;
		}
		boolean isNeedCal = true;
		MakeInvoiceInfo info = null;
		MakeInvoiceEntryCollection entryColl = null;
		MakeInvoiceEntryInfo entryInfo = null;
		InvoiceParamConfigInfo paramConfigInfo = null;
		for (int i = 0, j = invoiceColl.size(); i < j; i++) {
			info = invoiceColl.get(i);
			paramConfigInfo = invoiceReq.getPluginService().getInvoiceParamConfig(info.getCompany().getId().toString());
			isNeedCal = paramConfigInfo.isIsReverseCal();
			if(isNeedCal){
				entryColl = info.getEntries();
				for (int k = 0, m = entryColl.size(); k < m; k++) {
					entryInfo = entryColl.get(k);
					calInvoiceEntryPrice(entryInfo);
				}
			}
		}
	}

	/**
	 * Leaves the prices alone when the net price times quantity, rounded to cents, already equals
	 * the net amount. Otherwise both prices are recomputed as amount / quantity at ten decimals.
	 * For example, noTaxPrice 33.33 × 3 = 99.99 ≠ 100.00, so it becomes 33.3333333333. Zero
	 * quantity returns without change.
	 */
	protected void calInvoiceEntryPrice(MakeInvoiceEntryInfo entryInfo){
		BigDecimal noTaxPrice = entryInfo.getNoTaxPrice();
		BigDecimal noTaxAmt = entryInfo.getNoTaxAmt();
		BigDecimal quantity = IMUtils.getDecimalValue(entryInfo.getQuantity());
		if (BigDecimal.ZERO.compareTo(quantity) == 0) {
			return;
		}
		int precision = 2;
		if (noTaxPrice.multiply(quantity).setScale(precision, RoundingMode.HALF_UP).compareTo(noTaxAmt) != 0) {
			BigDecimal priceTax = entryInfo.getPriceTax();
			BigDecimal price = entryInfo.getPrice();
			noTaxPrice = noTaxAmt.divide(quantity, 10, RoundingMode.HALF_UP);
			price = priceTax.divide(quantity, 10, RoundingMode.HALF_UP);
			entryInfo.setNoTaxPrice(noTaxPrice);
			entryInfo.setPrice(price);
		}
	}
	
	/**
	 * 提交保存前端传过来的开票单据 自动审核
	 * 
	 * @param invoiceColl
	 * @throws EASBizException
	 */
	protected List submitMakeInvoice(List<MakeInvoiceInfo> invoiceColl,List exList) throws BOSException, EASBizException {
		// In save-only mode any save error propagates and the returned list is empty. Otherwise
		// each invoice is saved, submitted and audited in turn. Any throwable is logged, recorded
		// in exList with the invoice number, and its id added to the error list, and the loop
		// moves on to the next invoice. A save that succeeded is not undone here when the submit
		// or audit that follows it fails.
		IMakeInvoice facade = MakeInvoiceFactory.getLocalInstance(ctx);
		ArrayList errorIDs = new ArrayList();
		// 已申请时只做保存
		if(this.isReq){
			for (int i = 0; i < invoiceColl.size(); i++) {
				MakeInvoiceInfo info = invoiceColl.get(i);
				facade.save(new ObjectUuidPK(info.getId()), info);
			}
			return errorIDs;
		}
		
		for (int i = 0; i < invoiceColl.size(); i++) {
			MakeInvoiceInfo info = invoiceColl.get(i);
			String billID = info.getId().toString();
			try {
				facade.save(new ObjectUuidPK(info.getId()), info);
				submitMakeInvoiceWithNewTx(ctx, info);
				auditMakeInvoiceWithNewTx(ctx, info);
			} catch (Throwable e) {
				logger.error(e.getMessage(),e);
				exList.add(new IMException(IMException.SUBMITINVOICE_ERROR,new Object[]{info.getNumber(),e.getMessage()}));
				errorIDs.add(billID);
			}
		}
		return errorIDs;
	}
	
	/**
	 * Looks up the controller's declared _submit by reflection and calls it through the EJB
	 * transaction proxy made for a new controller bean, instead of calling it directly. Business
	 * exceptions pass through unchanged, and every other throwable is wrapped in BOSException.
	 * Returns true or throws.
	 */
	private boolean submitMakeInvoiceWithNewTx(Context ctx,MakeInvoiceInfo info) throws BOSException, EASBizException {
		try {
			Method method = MakeInvoiceControllerBean.class.getDeclaredMethod("_submit", Context.class,IObjectValue.class);
			method.setAccessible(true);
			EJBTransactionProxy txInvoker = EJBFactory.getEJBTransactionProxy(new MakeInvoiceControllerBean());
			txInvoker.invoke(method, new Object[]{ctx,info},0);
			return true;
		} catch(EASBizException e){
			throw e;
		} catch (NoSuchMethodException e) {
			throw new BOSException(e);
		} catch (Throwable e) {
			throw new BOSException(e);
		}
	}
	
	/**
	 * Same mechanism as submitMakeInvoiceWithNewTx but calls the controller's _audit.
	 */
	private boolean auditMakeInvoiceWithNewTx(Context ctx,MakeInvoiceInfo info) throws BOSException, EASBizException {
		try {
			Method method = MakeInvoiceControllerBean.class.getDeclaredMethod("_audit", Context.class,IObjectValue.class);
			method.setAccessible(true);
			EJBTransactionProxy txInvoker = EJBFactory.getEJBTransactionProxy(new MakeInvoiceControllerBean());
			txInvoker.invoke(method, new Object[]{ctx,info},0);
			return true;
		} catch(EASBizException e){
			throw e;
		} catch (NoSuchMethodException e) {
			throw new BOSException(e);
		} catch (Throwable e) {
			throw new BOSException(e);
		}
	}

	//组里有一条失败，组里的其余错误ID也要删除
	protected void doOtherErrorInvoice(List errorIds,List exList) throws BOSException, EASBizException{
		// Finds every invoice whose relation rows share a group id with a failed invoice and adds
		// it to errorIds, the caller's list, with an exception naming its number. Ids already in
		// the list are skipped, so each invoice is reported once.
		if(errorIds.isEmpty()){
			return ;
		}

		String sqlID = IMUtils.getInStringFromList(errorIds);
    	StringBuffer sb = new StringBuffer();
    	sb.append(" SELECT t2.fid ,t2.FNUMBER  FROM  T_IM_MakeInvoiceRelation t1 inner join t_im_makeinvoice t2 on t2.fid = t1.FINVOICEBILLID  ");
    	sb.append(" where fgroupid in ( SELECT fgroupid FROM  T_IM_MakeInvoiceRelation where FINVOICEBILLID in "+sqlID+")");
    	IRowSet rs = DBUtil.executeQuery(ctx, sb.toString(), null);
    	try {
			while(rs.next()){
				String id = rs.getString("fid");
				String number = rs.getString("fnumber");
				if(!errorIds.contains(id)){
					exList.add(new IMException(IMException.GROUP_HAS_ERRORID,new Object[]{number}));
					errorIds.add(id);
				}
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
	}
	
	/**
	 * 开票申请单据转为开票单
	 * 
	 * @param billReq
	 * @param isInTax
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private MakeInvoiceInfo invoiceReq2MakeInvoiceInfo(BillReqInfo billReq, boolean isInTax) throws BOSException, EASBizException {
		// Builds one invoice from a bill request. The amount limit comes from the request-level
		// type when it maps to a type, otherwise from the bill's own type. Header fields,
		// tolerance settings and the split type are set before the entries are converted. Entry
		// errors are gathered into one exception, and a request with no entries returns null. Each
		// entry then gets its row type and goes through the amount-limit split.
		BigDecimal limitAmt = getInvoiceLimitAmtByType(
				getInvoiceType(invoiceReq.getInvoiceType()) != null ? getInvoiceType(invoiceReq.getInvoiceType()).getValue()
						: (billReq.getInvoiceType() != null ? billReq.getInvoiceType().getValue() : null), billReq.getCompanyID());

		MakeInvoiceInfo invoice = MakeInvoiceInfo.createMakeInvoiceInfo();
		// The type may come from the bill instead of the request; see getInvoiceType.
		invoice.setInvoiceType(getInvoiceType(billReq, invoiceReq.getInvoiceType()));

		// getInvoiceType() ==null 的情况，是未设置单据类型参数，但源单单据开票类型为空
		if (invoice.getInvoiceType() == null) {
			throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "InvoiceTypeIsNull", ctx.getLocale(),
					new Object[] { billReq.getBillNumber() }) });
		}

		invoice.setTaxNumber(billReq.getTaxNumber());
		invoice.setReceiveCompany(billReq.getRecOrgName());
		invoice.setAddress(billReq.getAddress());
		invoice.setBankAccount(billReq.getBankAccount());
		invoice.setIsContainTax(isInTax);

		invoice.setSplit(billReq.isSplit());
		Map<String, String> paramMap = IMUtils.getParam(ctx, billReq.getCompanyID(), new String[] { "VATM010", "VATM015" });
		int limitSplitMethod = IMUtils.getIntegerValue(paramMap.get("VATM010"));
		invoice.setLimitSplitMethod(limitSplitMethod);
		
		// Digital invoice types always use control type 2; the others read company parameter
		// VATM015.
		int goldenTaxControl = -1;
		//数电票和数电专票固定使用金税控制类型2
		if(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(invoice.getInvoiceType()) || 
				PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(invoice.getInvoiceType())) {
			goldenTaxControl = 2;
		}else {
			goldenTaxControl = IMUtils.getIntegerValue(paramMap.get("VATM015"));
		}
		//开票单的不含税单价和金额的控制类型
		invoice.setGoldenTaxControl(goldenTaxControl);
		
		// The five tolerance values are read for the chosen control type and copied onto the
		// header for the split and group strategies.
		Map<String, String> taxControlMap = IMUtils.getTaxControlParam(ctx,goldenTaxControl, 
							new String[] { "diffFactor", "allowDiffMax",
										   "allowTotalDiffMax", "allowDiffAmtMax",
										   "allowDiffMaxAvg"});
		
		// 根据金税控制类型，直接从表里读配置项
		BigDecimal allowDiffMax =  IMUtils.getDecimalValue(taxControlMap.get("allowDiffMax"));
	    invoice.setAllowDiffMax(allowDiffMax);
	    
		BigDecimal diffFactor = IMUtils.getDecimalValue(taxControlMap.get("diffFactor"));
	    invoice.setDiffFactor(diffFactor);
	    
		BigDecimal allowTotalDiffMax = IMUtils.getDecimalValue(taxControlMap.get("allowTotalDiffMax"));
	    invoice.setAllowTotalDiffMax(allowTotalDiffMax);
	    
		BigDecimal allowDiffAmtMax = IMUtils.getDecimalValue(taxControlMap.get("allowDiffAmtMax"));
		invoice.setAllowDiffAmtMax(allowDiffAmtMax);
		
		BigDecimal allowDiffMaxAvg = IMUtils.getDecimalValue(taxControlMap.get("allowDiffMaxAvg"));
				
		invoice.setAllowDiffMaxAvg(allowDiffMaxAvg);

				
		// Without plugin support the over-limit split always works on the amount excluding tax.
		if (invoiceReq.getPluginService().isSupportPlugin()) {		
			InvoiceParamConfigInfo config = invoiceReq.getPluginService().getInvoiceParamConfig(billReq.getCompanyID());	
			invoice.setSplitType(config.getOverLimitAmtSplitType());
        }else{
        	//默认为不含税金额
        	invoice.setSplitType(OverLimitAmtSplitTypeEnum.PriceExcludingTax);
        }

		String[] ids = billReq.getSrcBillID();
		ArrayList srcBillID = new ArrayList();
		for (int i = 0; i < ids.length; i++) {
			srcBillID.add(ids[i]);
		}
		// Links the new invoice id to the request's source bill ids; later steps read and extend
		// this mapping.
		destBillRelation.put(invoice.getId().toString(), srcBillID);
		
		
		// Set before the customer hooks, because setCustomerInfo compares the customer's own limit
		// against this value.
		invoice.setLimitAmt(limitAmt);
		invoice.setApplicateDate(new Date());
		invoice.setApplicant(ContextUtil.getCurrentUserInfo(ctx));
		invoice.setRemark(billReq.getDescription());
		invoice.setIsList(billReq.getIsList());
		invoice.setIsPurchaseInvoice(billReq.isIsPurchaseInvoice());
		invoice.setIsVehicle(billReq.isVehicle());
		invoice.setIsDiffTax(billReq.isDiffTax());

		invoice.setBizDate(new Date());

		String companyId = billReq.getCompanyID();
		CompanyOrgUnitInfo companyInfo = new CompanyOrgUnitInfo();
		companyInfo.setId(BOSUuid.read(companyId));
		invoice.setCompany(companyInfo);

		// Each pair of hooks runs as before, override, after. The default handler runs only when
		// the override hook returns false.
		beforSetCustomerInfo(invoice, billReq);
		overrideSetCustomerInfo(invoice, billReq);
		afterSetCustomerInfo(invoice, billReq);

		CurrencyInfo currencyInfo = new CurrencyInfo();
		currencyInfo.setId(BOSUuid.read(billReq.getCurrencyID()));
		invoice.setCurrency(currencyInfo);

		invoice.setStatus(InvoiceBillStatus.TEMPSTROE);
		invoice.setSrcSystem(InvoiceSrcSystem.SYSTEM);
		invoice.setIsRedVoice(false);
		invoice.setIsDelete(false);
		invoice.setIsPrint(false);
		invoice.setAgentName(billReq.getAgentName());
		invoice.setAgentIDType(billReq.getAgentIDType());
		invoice.setAgentIDNumber(billReq.getAgentIDNumber());
		invoice.setAgentCountry(billReq.getAgentCountry());
		invoice.setTaxIDNumber(billReq.getTaxIDNumber());
		invoice.setSpecificService(billReq.getSpecService());
		if (invoice.getSpecificService() == null) {
			invoice.setSpecificService(SpecificServiceEnum.Normal);
		}
		invoice.setSpecificInformation(billReq.getSpecificInformation());

		beforSetInvoiceOrgId(invoice, billReq);
		overrideSetInvoiceOrgId(invoice, billReq);
		afterSetInvoiceOrgId(invoice, billReq);

		MakeInvoiceEntryInfo entry = null;
		List<BillEntryReqInfo> billEntries = billReq.getEntrys();
		// Starts as business entry id to source entry id, which points a discount line at the line
		// it discounts. invoiceReqEntry2MakeInvoiceEntry replaces each plain line's value with its
		// new invoice entry id.
		Map idRelation = new HashMap();
		for (int i = 0, size = billEntries.size(); i < size; i++) {
			BillEntryReqInfo entry2 = billEntries.get(i);
			idRelation.put(entry2.getBillEntryID(), entry2.getSrcEntryID());
		}

		ArrayList<Exception> exceptions=new ArrayList<Exception>();
		// All entries are attempted so that a single exception can list every failing entry, with
		// messages joined by CRLF.
		for (int i = 0, size = billEntries.size(); i < size; i++) {	
			try {
				invoiceReqEntry2MakeInvoiceEntry(invoice, billReq, billEntries.get(i), idRelation);
			}catch(EASBizException e) {
				exceptions.add(e);
			}
		}
		if(exceptions.size()>0){
			StringBuffer sb =new StringBuffer();
			for(int i=0;i<exceptions.size();i++){
				Exception e= exceptions.get(i);			
				sb.append(e.getMessage()).append("\r\n");
			}
			throw new IMException(IMException.ERRORMSG,new Object[] { sb.toString() });
		}

		MakeInvoiceEntryCollection entrys = invoice.getEntries();

		int size = entrys.size();
		if (size == 0) {
			return null;
		}

		MakeInvoiceEntryCollection newEntrs = new MakeInvoiceEntryCollection();
		// A clone with the unsplit entries is passed to the split step as the original entry set.
		MakeInvoiceInfo oldInvoice = (MakeInvoiceInfo) invoice.clone();
		MakeInvoiceEntryCollection oldEntrys = oldInvoice.getEntries();

		for (int i = 0; i < size; i++) {
			entry = entrys.get(i);
			// A discounted entry becomes DISCOUNTED_ROW. A discount row becomes DISCOUNT_ROW and
			// loses specs and units, which do not apply to a discount line.
			if (destMap.containsKey(entry.getId().toString()) || srcMap.containsKey(entry.getId().toString())) {
				if (srcMap.containsKey(entry.getId().toString())) {
					entry.setBillRowType(RowType.DISCOUNTED_ROW);
				} else if (destMap.containsKey(entry.getId().toString())) {
					entry.setBillRowType(RowType.DISCOUNT_ROW);
					entry.setSpecs(null);
					entry.setMeasureUnit(null);
					entry.setMakeInvoiceUnit(null);
				} else {
					entry.setBillRowType(RowType.NORMAL_ROW);
				}
			}
			MakeInvoiceEntryInfo entryInfo = (MakeInvoiceEntryInfo) entry.clone();
			// Each entry is passed together with a clone of itself; the split adds its output to
			// newEntrs.
			this.splitLimitAmtEntry(invoice, oldEntrys, newEntrs, entry, entryInfo);
		}

		// Entries still on the invoice after splitting follow the split results, and the combined
		// list becomes the invoice's entries.
		newEntrs.addCollection(invoice.getEntries());
		invoice.getEntries().clear();
		invoice.getEntries().addCollection(newEntrs);
		return invoice;
	}

	/**
	 * Picks the company limit parameter by type value; VATM002 covers null and unlisted values.
	 * For example, type "2" reads VATM004. For types "4" and "5", a zero parameter falls back to
	 * the IMConstant digital limit.
	 */
	public BigDecimal getInvoiceLimitAmtByType(String invoiceType, String companyId) throws EASBizException, BOSException {
		String paramNumber = "VATM002";
		if ("0".equals(invoiceType)) {
			paramNumber = "VATM003";
		} else if ("2".equals(invoiceType)) {
			paramNumber = "VATM004";
		} else if ("3".equals(invoiceType)) {
			paramNumber = "VATM016";
		} else if ("4".equals(invoiceType)) {
			paramNumber = "VATM023";
		} else if ("5".equals(invoiceType)) {
			paramNumber = "VATM022";
		}
		// The result is compared with zero just below, so the parameter lookup must return a
		// value.
		BigDecimal amt = IMUtils.getDecimalParam(ctx, companyId, new String[] { paramNumber });
		if(("4".equals(invoiceType) || "5".equals(invoiceType))
				&& amt.compareTo(BigDecimal.ZERO) ==0 ) {
			amt = IMConstant.DIGELECAMT;
		}
		return amt;
	}

	/**
	 * 获取开票单据超行限制参数
	 * 
	 * @param invoiceType
	 * @param companyId
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public int getInvoiceLimitLineNum(String invoiceType, String companyId) throws EASBizException, BOSException {
		// Types "4" and "5" read VATM024 and fall back to the IMConstant digital line limit when
		// it is zero; all other types read VATM005. Decimal parameters are truncated to int.
		String paramNumber = "VATM005";
		if ("4".equals(invoiceType) || "5".equals(invoiceType)) {
			paramNumber = "VATM024";
		}
		int limit =  IMUtils.getDecimalParam(ctx, companyId, new String[] { paramNumber }).intValue();
		if(("4".equals(invoiceType) || "5".equals(invoiceType))&& limit==0 ) {
			limit = IMConstant.DIGELECLIMIT;
		}
		return limit;
	}

	/**
	 * 获取发票清单超行限制参数
	 * 
	 * @param invoiceType
	 * @param companyId
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public int getInvoiceListLimitLineNumByType(String invoiceType, String companyId) throws EASBizException, BOSException {
		// Maps type codes "2", "3" and "4" to their own list limit parameters; every other code
		// reads VATM012.
		String paramNumber = "VATM012";
		if ("2".equals(invoiceType)) {
			paramNumber = "VATM013";
		} else if ("3".equals(invoiceType)) {
			paramNumber = "VATM014";
		}else if("4".equals(invoiceType)){
			paramNumber = "VATM017";
		}
		return IMUtils.getDecimalParam(ctx, companyId, new String[] { paramNumber }).intValue();
	}

	/**
	 * 获取单据对应发票是否需要清单标识
	 * 
	 * @param companyId
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public boolean getIsList(String companyId) throws EASBizException, BOSException {
		// Reads the same list-printing parameter that checkInvoceLimitNum uses as its default.
		return IMUtils.getBooleanParam(ctx, companyId, "VATM007");
	}

	/**
	 * The counterpart is chosen by the assist account type's relation table; when it is neither
	 * supplier nor customer, nothing here runs. An empty counterpart id reaches the customer tax
	 * lookup as "SUPPLIER_EMPTY" or "CUSTOMER_EMPTY".
	 */
	private void setCustomerInfo(MakeInvoiceInfo makeInvoice, BillReqInfo billReq) throws BOSException, EASBizException {
		String asstActID = billReq.getCustomerID();
		String custID = "";
		
		if (billReq.getAsstActType() != null&& "T_BD_Supplier".equalsIgnoreCase(billReq.getAsstActType().getRealtionDataObject())) { // 供应商
			SupplierInfo info = new SupplierInfo();
			if (!StringUtils.isEmpty(asstActID)) {
				info.setId(BOSUuid.read(asstActID));
				makeInvoice.setCurrAcctSupplier(info);
				custID = asstActID;
			} else {
				custID = "SUPPLIER_EMPTY";
			}
			makeInvoice.setCurrentAccountType(CurrentAccountType.SUPPLIER);
		} else if (billReq.getAsstActType() != null
				&& "T_BD_Customer".equalsIgnoreCase(billReq.getAsstActType().getRealtionDataObject())) {
			if (!StringUtils.isEmpty(asstActID)) { // 客户
				CustomerInfo info = new CustomerInfo();
				info.setId(BOSUuid.read(asstActID));
				makeInvoice.setCurrAcctCustomer(info);
				custID = asstActID;
			} else {
				custID = "CUSTOMER_EMPTY";
			}
			makeInvoice.setCurrentAccountType(CurrentAccountType.CUSTOMER);
		} else {
			return;
		}
		// Without a counterpart id the lookup passes no customerId.
		Map<String, String> params = new HashMap<String, String>();
		if (!StringUtils.isEmpty(custID)) {
			params.put("customerId", custID);
		}
		params.put("invoiceType", makeInvoice.getInvoiceType().getValue());
		params.put("receiveCompany", makeInvoice.getReceiveCompany());
		if (makeInvoice.getCompany() != null) {
			params.put("companyId", makeInvoice.getCompany().getId().toString());
		}
		Map ret = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(params);
		CustomerTaxInfo customerTax = (CustomerTaxInfo) ret.get("value");
		if (customerTax != null) {
			// 收票单位／纳税人识别号／地址电话／银行账号 携带有值，以携带值为准
			if (makeInvoice.getReceiveCompany() == null || "".equals(makeInvoice.getReceiveCompany())) {
				makeInvoice.setReceiveCompany(customerTax.getRecCompanyName());
				makeInvoice.setTaxNumber(customerTax.getTaxNumber());
				makeInvoice.setAddress(customerTax.getAddressTel());
				makeInvoice.setBankAccount(customerTax.getBankAccount());
			}
			
			makeInvoice.setCustomerTax(customerTax);
			// 按发票类型取客户开票档案中的限额和折扣方式
			CustomerTaxEntryInfo entryInfo = null;
			CustomerTaxEntryCollection coll = customerTax.getEntries();
			int size = coll.size();
			// Looks for the profile entry of this invoice type; entryInfo is reset to null after
			// each mismatch, so it stays null when no entry matches.
			for (int j = 0; j < size; j++) {
				entryInfo = coll.get(j);
				if (entryInfo.getInvoiceType().getValue().equals(makeInvoice.getInvoiceType().getValue())) {
					break;
				}
				entryInfo = null;
			}
			if (entryInfo != null) {
			logger.error("method setCustomerInfo: entryInfo.getLimitAmt()" + entryInfo.getLimitAmt() + ",makeInvoice.getLimitAmt()" + makeInvoice.getLimitAmt());

			// The customer limit can only lower the header limit, and only when it is positive.
			// For example, a company limit of 100000 and a customer limit of 50000 give 50000; a
			// customer limit of 0 changes nothing.
			if (entryInfo.getLimitAmt() != null
					&& (entryInfo.getLimitAmt().compareTo(BigDecimal.ZERO) > 0 && entryInfo.getLimitAmt()
							.compareTo(makeInvoice.getLimitAmt()) < 0)) {
				makeInvoice.setLimitAmt(entryInfo.getLimitAmt());
			}
			// The customer's discount type sets the split flag, which chooses the price pair used
			// in invoiceReqEntry2MakeInvoiceEntry.
			if ("1" == entryInfo.getDiscountType().getValue()) {// 拆分明细行						
				makeInvoice.setSplit(true);
			} else if ("2" == entryInfo.getDiscountType().getValue()) {// 携带折扣行
				makeInvoice.setSplit(false);
			}
			}
		} else { // 客户开票档案未维护情况
			//客户类型:如果是个人开票给供应商，携带供应商基础信息单位名称。
			if (billReq.getAsstActType() != null
					&& "T_BD_Supplier".equalsIgnoreCase(billReq.getAsstActType().getRealtionDataObject())
					&& makeInvoice.isIsPurchaseInvoice() && !StringUtils.isEmpty(asstActID) 
					&& StringUtils.isEmpty(makeInvoice.getReceiveCompany())
					&& StringUtils.isEmpty(makeInvoice.getTaxNumber())) {
				SupplierInfo supplierInfo = SupplierFactory.getLocalInstance(getCtx()).getSupplierInfo(new ObjectUuidPK(asstActID));
				makeInvoice.setReceiveCompany(supplierInfo.getName());
				makeInvoice.setTaxNumber(supplierInfo.getTaxRegisterNo());
			}
		}
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// For type values "2" and "3", the cellphone is taken from the first customer company
		// record of this company and counterpart.
		if ("2".equals(makeInvoice.getInvoiceType().getValue())
				|| "3".equals(makeInvoice.getInvoiceType().getValue())) {
			String companyOrgId = billReq.getCompanyID();
			view = new EntityViewInfo();
			filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit", companyOrgId, CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("customer", asstActID, CompareType.EQUALS));
			view.setFilter(filter);
			SelectorItemCollection selector = new SelectorItemCollection();
			selector.add(new SelectorItemInfo("*"));
			view.setSelector(selector);
			CustomerCompanyInfoCollection custCompany = CustomerCompanyInfoFactory.getLocalInstance(ctx).getCustomerCompanyInfoCollection(view);

			if (custCompany.size() > 0) {
				CustomerCompanyInfoInfo info = custCompany.get(0);
				makeInvoice.setCellphone(info.getMobile());
			}
		}
	}

	/**
	 * Builds one invoice entry from a request entry, fills product data through the hooks, and
	 * copies the prices and amounts. When the request entry is a discount line, it links the entry
	 * to the entry it discounts. The entry is added to the invoice before unit conversion runs.
	 */
	private MakeInvoiceEntryInfo invoiceReqEntry2MakeInvoiceEntry(MakeInvoiceInfo makeInvoice, BillReqInfo billReq, BillEntryReqInfo entryReq, Map idRelation)
			throws EASBizException, BOSException {

		MakeInvoiceEntryInfo entry = MakeInvoiceEntryInfo.createMakeInvoiceEntryInfo(makeInvoice);
		entry.setTaxClassificationCode(entryReq.getTaxClassificationCode());
		entry.setProduceName(entryReq.getProductName());
		entry.setSpecs(entryReq.getModel());

		// The split flag comes from the bill request and may have been changed by the customer
		// profile in setCustomerInfo.
		boolean isSplit = makeInvoice.isSplit();

		beforeSetProduct(makeInvoice, billReq, entryReq, entry);
		overrideSetProduct(makeInvoice, billReq, entryReq, entry);
		afterSetProduct(makeInvoice, billReq, entryReq, entry);

		String billEntryID = entryReq.getBillEntryID();
		String unitID = entryReq.getMeasureUnitID();
		if (unitID != null) {
			MeasureUnitInfo unitInfo = new MeasureUnitInfo();
			unitInfo.setId(BOSUuid.read(unitID));
			entry.setMeasureUnit(unitInfo);
		}

		entry.setMakeInvoiceUnit(entryReq.getMakeInvoiceUnit());
		entry.setNoTaxPrice(entryReq.getNoTaxPrice());
		entry.setPrice(entryReq.getTaxPrice());
		// Without splitting, the request's real and actual prices replace the list prices.
		if (!isSplit) {
			entry.setNoTaxPrice(entryReq.getRealPrice());
			entry.setPrice(entryReq.getActualPrice());
		}
		entry.setQuantity(entryReq.getQty());
		entry.setNoTaxAmt(entryReq.getNoTaxAmount());
		entry.setTaxRate(entryReq.getTaxRate());
		entry.setTaxAmt(entryReq.getTax());
		entry.setPriceTax(entryReq.getTaxAmount());
		entry.setDiscountRate(entryReq.getDiscountRate());
		entry.setDiscountAmt(entryReq.getDiscountAmount());
		entry.setDeductAmt(entryReq.getDeductAmt());
		entry.setSeq(entryReq.getSeq());
		entry.setBoolean("KEY_IS_CONSTANTQTY", entryReq.getBoolean("KEY_IS_CONSTANTQTY"));
		entry.setBoolean("KEY_IS_QTYZERO", entryReq.isQtyZero());
		
		// Runs after the product hooks, which may have set the preferential policy.
		checkPolicies(entry);
		makeInvoice.getEntries().add(entry);

		// A null value marks a plain line: its business entry id now maps to the new invoice entry
		// id for discount lines that follow. The line being discounted must be converted before
		// its discount line.
		Object srcId = idRelation.get(billEntryID);
		if(srcId == null) {
			idRelation.put(billEntryID, entry.getId().toString());
		} else {
			// Example: discount line D has source L, and L has already become invoice entry M1.
			// D's entry then points to M1, destMap maps D's entry id to M1, srcMap maps M1 to D's
			// entry id, and discountAmtMap holds D's amount under M1.
			Object newParentMkEntryID = idRelation.get(srcId.toString());
			entry.setSourceBillEntryId(newParentMkEntryID.toString());
			destMap.put(entry.getId().toString(), entry.getSourceBillEntryId());
			srcMap.put(entry.getSourceBillEntryId(), entry.getId().toString());
			discountAmtMap.put(entry.getSourceBillEntryId(), entry.getAmtBySplitType(makeInvoice));
			entry.setBillRowType(RowType.DISCOUNT_ROW);
		}

		//单位换算
		invoiceReq.getPluginService().unitConvert(makeInvoice, entry, billReq, entryReq);
		return entry;
	}
	
	/**
	 * Drops the preferential flag and policy when the policy's allowed tax rates do not include
	 * the entry's rate. List.contains uses BigDecimal.equals, so the rate must match in scale as
	 * well as value; a null rate list leaves the entry unchanged.
	 */
	protected void checkPolicies(MakeInvoiceEntryInfo entry){
		if(entry.isHasPreferential()&&entry.getPreferentialPolicies()!=null){
			List<BigDecimal> taxRateByPolicies = TCCUtil.getTaxRateByPolicies(entry.getPreferentialPolicies());
			if(taxRateByPolicies!=null && !taxRateByPolicies.contains(entry.getTaxRate())){
				entry.setHasPreferential(false);
        		entry.setPreferentialPolicies(PreferentialPoliciesEnum.Null);
			}
		}
	}
	
	/**
	 * 限额拆分默认处理方式
	 * 
	 * @param makeInvoice
	 * @param oldEntrys
	 * @param newEntrs
	 * @param oldEntry
	 * @param entry
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected void splitLimitAmtEntry(MakeInvoiceInfo makeInvoice, MakeInvoiceEntryCollection oldEntrys, MakeInvoiceEntryCollection newEntrs, MakeInvoiceEntryInfo oldEntry, MakeInvoiceEntryInfo entry)
			throws EASBizException, BOSException {
		// With plugin support the plugin service splits the entry; otherwise a net-amount split
		// service is built from the shared maps and cap.
		if (invoiceReq.getPluginService().isSupportPlugin()) {
			invoiceReq.getPluginService().splitLimitAmtEntry(makeInvoice, oldEntrys, newEntrs, oldEntry, entry);
		} else {
			logger.error("splitLimitAmtEntry default!");
			SplitLimitAmtParams params = SplitLimitAmtParams.custom().setCtx(ctx).setSrcMap(srcMap).setDestMap(destMap).setDiscountAmtMap(discountAmtMap).setSplitLimitAmtMaxCount(splitLimitAmtMaxCount).build();
			SplitLimitAmt4NoTaxAmtService service = new SplitLimitAmt4NoTaxAmtService(params);
			service.splitLimitAmtEntry(makeInvoice, oldEntrys, newEntrs, oldEntry, entry);
		}
	}

	/**
	 * Collects material, expense item and product code ids from every entry of bill requests not
	 * already failed, then loads matching product codes in up to three queries. The first two
	 * group the results by id and tax rate, and the third indexes them by product code id.
	 */
	protected void batchFetchProductCode() throws BOSException {
		productMaterialCache = new HashMap<String, ProductCodeCollection>();
		productExpenseItemCache = new HashMap<String, ProductCodeCollection>();
		productCache = new HashMap<String, ProductCodeInfo>();
		
		List<BillReqInfo> bills = invoiceReq.getBills();
		Set materialIDs = new HashSet();
		Set expenseItemIDS = new HashSet();
		Set productIDS = new HashSet();
		ArrayList bizFailBills = this.getResp().getBizFailBills();
		ProductCodeInfo productCodeInfo = null;
		
		for (Iterator it = bills.iterator(); it.hasNext();) {
			BillReqInfo billReq = (BillReqInfo) it.next();
			String bizBillNumber = billReq.getBillNumber();
			// Matches the bill request's whole number string against the failure list.
			if (bizFailBills.contains(bizBillNumber)) {
				continue;
			}
			for (int i = 0, size = billReq.getEntrys().size(); i < size; i++) {
				BillEntryReqInfo entryReq = billReq.getEntrys().get(i);
				String materialID = entryReq.getMaterialID();
				if (!StringUtils.isEmpty(materialID)) {
					materialIDs.add(materialID);
				}
				String expenseItemID = entryReq.getExpenseItemID();
				if (!StringUtils.isEmpty(expenseItemID)) {
					expenseItemIDS.add(expenseItemID);
				}
				productCodeInfo = entryReq.getProductCode();
				if(productCodeInfo != null){
					productIDS.add(productCodeInfo.getId().toString());
				}
			}
		}

		if (materialIDs.size() > 0) {
			ProductCodeCollection productMaterialColl = getProductCodeCollection("material", materialIDs, null);
			for (int i = 0, size = productMaterialColl.size(); i < size; i++) {
				productCodeInfo = productMaterialColl.get(i);
				// Rates are normalised to four decimals, so 0.13 and 0.130 share the key
				// "M_0.1300".
				String key = productCodeInfo.getMaterial().getId().toString() + "_" + formatTaxRate(productCodeInfo.getTaxRate());
				if (!productMaterialCache.containsKey(key)) {
					productMaterialCache.put(key, new ProductCodeCollection());
				}
				productMaterialCache.get(key).add(productCodeInfo);
			}
		}
		if(expenseItemIDS.size() > 0) {
			ProductCodeCollection productExpenseItemColl = getProductCodeCollection("expenseItem", null, expenseItemIDS);
			for(int i=0,size=productExpenseItemColl.size();i<size;i++) {
				productCodeInfo = productExpenseItemColl.get(i);
				String key = productCodeInfo.getExpenseItem().getId().toString() + "_" + formatTaxRate(productCodeInfo.getTaxRate());
				if(!productExpenseItemCache.containsKey(key)) {
					productExpenseItemCache.put(key, new ProductCodeCollection());
				}
				productExpenseItemCache.get(key).add(productCodeInfo);
			}			
		}
		if(productIDS.size() > 0){
			ProductCodeCollection productColl = getProductCodeCollection(productIDS);
			for(int i=0,size=productColl.size();i<size;i++) {
				productCodeInfo = productColl.get(i);
				productCache.put(productCodeInfo.getId().toString(),productCodeInfo);
			}
		}
	}

	/**
	 * Loads product codes for the given materials, or else for the expense items, whose status
	 * field equals zero. They are sorted by customer id, and that order decides which candidate
	 * getProductName takes first within a group.
	 */
	protected ProductCodeCollection getProductCodeCollection(String productRelation, Set materialIDs, Set expenseIDS) throws BOSException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		if ("material".equals(productRelation)) {
			filter.getFilterItems().add(new FilterItemInfo("material", materialIDs, CompareType.INCLUDE));
		} else {
			filter.getFilterItems().add(new FilterItemInfo("expenseItem", expenseIDS, CompareType.INCLUDE));
		}
		filter.getFilterItems().add(new FilterItemInfo("status", Integer.valueOf(0), CompareType.EQUALS));
		SorterItemCollection sort = new SorterItemCollection();
		sort.add(new SorterItemInfo("customer.id"));
		view.setSorter(sort);
		view.setFilter(filter);
		view.setSelector(getProductCodeSelector());

		return ProductCodeFactory.getLocalInstance(ctx).getProductCodeCollection(view);
	}

	/**
	 * Only these fields are loaded; product fields read later, such as the tax classification
	 * simple name, must be listed here.
	 */
	protected SelectorItemCollection getProductCodeSelector() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("model"));
		sic.add(new SelectorItemInfo("customer.id"));
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("material.id"));
		sic.add(new SelectorItemInfo("expenseItem.id"));
		sic.add(new SelectorItemInfo("taxRate"));
		sic.add(new SelectorItemInfo("hasPreferential"));
		sic.add(new SelectorItemInfo("preferentialPolicies"));
		sic.add(new SelectorItemInfo("taxClassificationCode.mergeCode"));
		sic.add(new SelectorItemInfo("taxClassificationCode.simpleName"));
		sic.add(new SelectorItemInfo("unit.id"));
		sic.add(new SelectorItemInfo("unit.name"));
		return sic;
	}

	/**
	 * Reloads product codes named directly on request entries, with the same selector and sort as
	 * the grouped lookups.
	 */
	protected ProductCodeCollection getProductCodeCollection(Set productIDS) throws BOSException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", productIDS, CompareType.INCLUDE));
		SorterItemCollection sort = new SorterItemCollection();
		sort.add(new SorterItemInfo("customer.id"));
		view.setSorter(sort);
		view.setFilter(filter);
		view.setSelector(getProductCodeSelector());

		return ProductCodeFactory.getLocalInstance(ctx).getProductCodeCollection(view);
	}
	
	

	/**
	 * A null rate gives an empty suffix, so such entries look up the key "id_".
	 */
	private String formatTaxRate(BigDecimal taxRate) {
		if (taxRate == null) {
			return "";
		}
		return taxRate.setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/**
	 * Picks a product code for a material or expense item at a given tax rate. Vehicle bills only
	 * consider candidates whose tax classification has the fixed vehicle simple name. An exact
	 * customer and company match is returned at once. Otherwise the first candidate for the same
	 * company wins, then one for the same customer, then one tied to neither; with no candidate
	 * the result is null.
	 */
	private ProductCodeInfo getProductName(String productRelation, String materialExpenseID, BillReqInfo billReq, BigDecimal taxRate) throws BOSException, IMException {
		String customerID = billReq.getCustomerID();
		String companyID = billReq.getCompanyID();

		ProductCodeInfo product = null;
		ProductCodeCollection coll;
		if("material".equals(productRelation)) {
			// Uses the caches filled by batchFetchProductCode, which must have run first.
			coll = productMaterialCache.get(materialExpenseID + "_" + formatTaxRate(taxRate));
		}else {
			coll = productExpenseItemCache.get(materialExpenseID + "_" + formatTaxRate(taxRate));
		}
		if (coll != null && coll.size() > 0) {
			ProductCodeCollection sameCustomer = new ProductCodeCollection();
			ProductCodeCollection sameCompany = new ProductCodeCollection();
			ProductCodeCollection allNull = new ProductCodeCollection();
			for (int i = 0; i < coll.size(); i++) {
				ProductCodeInfo info = coll.get(i);
				if (!billReq.isVehicle()||"机动车".equals(info.getTaxClassificationCode().getSimpleName())) {
					if (info.getCustomer() != null && info.getCompany() != null) {
						if (info.getCustomer().getId().toString().equals(customerID)
								&& info.getCompany().getId().toString().equals(companyID)) {
							return info;
						}
					} else if (info.getCompany() != null) {
						if (info.getCompany().getId().toString().equals(companyID)) {
							sameCompany.add(info);
						}
					} else if (info.getCustomer() != null) {
						if (info.getCustomer().getId().toString().equals(customerID)) {
							sameCustomer.add(info);
						}
					} else {
						allNull.add(info);
					}
				}
			}
			if (sameCompany.size() > 0) {
				product = sameCompany.get(0);
			} else if (sameCustomer.size() > 0) {
				product = sameCustomer.get(0);
			} else if (allNull.size() > 0) {
				product = allNull.get(0);
			}
		}

		return product;
	}

	/**
	 * When the context holds a bill name, a request code of "0", or a null code with a non-default
	 * type on the bill, takes the bill's own type. Every other case goes through the code mapping.
	 */
	private PayInvoiceTypeEnum getInvoiceType(BillReqInfo billReq, String reqInvoiceType) throws EASBizException {
		String billName = (String) ctx.get("billName");
		if(!StringUtils.isEmpty(billName)) {
			if ("0".equals(reqInvoiceType) || ((reqInvoiceType == null) && billReq.getInvoiceType() != PayInvoiceTypeEnum.DEFAULTTYPE && billReq.getInvoiceType() != null)) {
				//重新设置开票类型
				return billReq.getInvoiceType();
			} 
		}
		return getInvoiceType(reqInvoiceType);
	}

	/**
	 * Maps request codes "1" to "6" to invoice types; any other code, "0" and null included, gives
	 * null.
	 */
	private PayInvoiceTypeEnum getInvoiceType(String reqInvoiceType) {
		PayInvoiceTypeEnum retValue = null;
		if ("1".equals(reqInvoiceType)) {
			retValue = PayInvoiceTypeEnum.VALUEADDEDTAXINV;
		} else if ("2".equals(reqInvoiceType)) {
			retValue = PayInvoiceTypeEnum.COMMONINVOICE;
		} else if ("3".equals(reqInvoiceType)) {
			retValue = PayInvoiceTypeEnum.ELECTRONICINVOICE;
		} else if("4".equals(reqInvoiceType)){
			retValue = PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE;
		} else if ("5".equals(reqInvoiceType)) {
			retValue = PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE;
		} else if ("6".equals(reqInvoiceType)) {
			retValue = PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE;
		}
		return retValue;
	}
	
	/**
	 * Builds the list of entry fields used in merge keys. With no rule or no fields the key is
	 * just "id", so no two entries merge. Otherwise the rule string is split on "_" and the part
	 * after the first "." of each piece is kept. For example, "e.taxRate_e.material" gives
	 * [taxRate, material]; pieces without a "." and repeated fields are skipped.
	 */
	private void buildCombinRule(CombinRuleSettingInfo combinRule, ArrayList<String> entryProp) throws BOSException {
		if (combinRule == null || combinRule.getCombinFields() == null) {
			entryProp.add("id");
			return ;
		}
		String[] properties = combinRule.getCombinFields().split("_");
		
		String value = null;
		String[] tempValue = null;
		for (int i = 0; i < properties.length; i++) {
			value = properties[i];
			tempValue = value.split("\\.");
			if (tempValue.length > 1 && !entryProp.contains(tempValue[1])) {
				entryProp.add(tempValue[1]);
			}
		}
	}
	
	public boolean isNotPrint() {
		return isPrint;
	}

	public void setNotPrint(boolean isPrint) {
		this.isPrint = isPrint;
	}
	
/***************************************************行业实现区域 begin*******************************************************/
	private void beforSetCustomerInfo(MakeInvoiceInfo invoice, BillReqInfo billReq) throws EASBizException, BOSException {
		// Industry hook run before the default customer handling.
		TaxManageCustomerImpl.beforSetCustomerInfo(ctx, invoice, billReq);
	}

	private void overrideSetCustomerInfo(MakeInvoiceInfo invoice, BillReqInfo billReq) throws EASBizException, BOSException {
		// When the hook reports it did not handle the customer, setCustomerInfo does.
		if(!TaxManageCustomerImpl.overrideSetCustomerInfo(ctx, invoice, billReq)){
			setCustomerInfo(invoice, billReq);
		}
	}

	private void afterSetCustomerInfo(MakeInvoiceInfo invoice, BillReqInfo billReq) throws EASBizException, BOSException {
		TaxManageCustomerImpl.afterCustomerInfo(ctx, invoice, billReq);			
	}
	
	private void beforSetInvoiceOrgId(MakeInvoiceInfo invoice, BillReqInfo billReq) throws EASBizException, BOSException {
		TaxManageCustomerImpl.beforeSetInvoiceOrgId(ctx, invoice, billReq);
	}

	private void overrideSetInvoiceOrgId(MakeInvoiceInfo invoice, BillReqInfo billReq) throws EASBizException, BOSException {
		// By default the invoicing org is the bill request's company.
		if(!TaxManageCustomerImpl.overrideSetInvoiceOrgId(ctx, invoice, billReq)){
			invoice.setMakeInvoiceOrgID(billReq.getCompanyID());
		}
	}

	private void afterSetInvoiceOrgId(MakeInvoiceInfo invoice, BillReqInfo billReq) throws EASBizException, BOSException {
		TaxManageCustomerImpl.afterSetInvoiceOrgId(ctx, invoice, billReq);
	}
	
	private void beforeSetProduct(MakeInvoiceInfo invoice,
			BillReqInfo billReq, BillEntryReqInfo entryReq,
			MakeInvoiceEntryInfo entry)throws EASBizException, BOSException {
		TaxManageCustomerImpl.beforeSetProduct(ctx, invoice, billReq, entryReq, entry);
	}

	private void overrideSetProduct(MakeInvoiceInfo invoice,
			BillReqInfo billReq, BillEntryReqInfo entryReq,
			MakeInvoiceEntryInfo entry) throws EASBizException, BOSException {
		// When the hook does not handle it, request-bill sources match products with
		// setMKReqProduct and all other sources use setProduct.
		if(!TaxManageCustomerImpl.overrideSetProduct(ctx, invoice, billReq, entryReq, entry)){
			if (IMConstant.SRCTYPE_IM_INVOICEREQ.equals(invoiceReq.getSrcSystem())) {
				setMKReqProduct(invoice, billReq, entryReq, entry);
			}else {
				setProduct(invoice, billReq, entryReq, entry);
			}
		}	
	}

	/**
	 * 根据业务单据的商品信息，去商品对照中匹配，获得开票需要的，携带，商品信息
	 * @param makeInvoice
	 * @param billReq
	 * @param entryReq
	 * @param entry
	 * @throws BOSException
	 * @throws IMException 
	 */
	private void setProduct(MakeInvoiceInfo makeInvoice, BillReqInfo billReq, BillEntryReqInfo entryReq, MakeInvoiceEntryInfo entry)
			throws BOSException, IMException {
		// Vehicle and used-car request sources take specs from the source bill; other sources take
		// them from the product code, and plugin config overrides both. A product is matched only
		// when the entry has neither a product code nor a product name, and a failed match throws
		// with the entry's bill and material. An entry given a product code keeps its own name and
		// tax code.
		SpecsCarryTypeEnum specsSource ;
		if(IMConstant.SRCTYPE_IM_VEHICLEREQ.equals(invoiceReq.getSrcSystem()) || IMConstant.SRCTYPE_IM_USEDCARREQ.equals(invoiceReq.getSrcSystem())){
			specsSource = SpecsCarryTypeEnum.SourceBill;
		}else{
			specsSource = SpecsCarryTypeEnum.ProductCode;
		}
		
		String companyID = makeInvoice.getCompany().getId().toString();
		if(invoiceReq.getPluginService().isSupportPlugin()){
			InvoiceParamConfigInfo paramConfigInfo = invoiceReq.getPluginService().getInvoiceParamConfig(companyID);
			specsSource = paramConfigInfo.getSpecsCarryType();
		}
		
		ProductCodeInfo prodcut = entryReq.getProductCode();
		String materialID = entryReq.getMaterialID();
		String expenseItemID = entryReq.getExpenseItemID();
		
		if((prodcut == null) && entryReq.getProductName() == null){
			BigDecimal taxRate = entryReq.getTaxRate();
			String resName = "PRODUCTERROR";
			// A material id takes precedence; otherwise the expense item is matched and its own
			// error message is used.
			if(materialID != null) {
				prodcut = getProductName("material", materialID, billReq, taxRate);
			}else {
				resName = "Product_error_expenseItem";
				prodcut = getProductName("expenseItem", expenseItemID, billReq, taxRate);
			}
			if (prodcut == null) {
				String errorMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", resName,
						ctx.getLocale(), new Object[] { entryReq.get("parentNumber"), entryReq.getMaterialNumber(), entryReq.getMaterialName() });
				throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg });
			}
			entry.setProduceName(prodcut.getName());
			entry.setEntryName(prodcut);
			if(prodcut.getTaxClassificationCode()!=null){
				entry.setTaxClassificationCode(prodcut.getTaxClassificationCode().getMergeCode());
			}
			entry.setHasPreferential(prodcut.isHasPreferential());
			entry.setPreferentialPolicies(prodcut.getPreferentialPolicies());
			if (SpecsCarryTypeEnum.ProductCode == specsSource) {
				entry.setSpecs(prodcut.getModel());
			}
		}else if(prodcut != null){
			entry.setEntryName(prodcut);
			entry.setHasPreferential(prodcut.isHasPreferential());
			entry.setPreferentialPolicies(prodcut.getPreferentialPolicies());
			
			if (SpecsCarryTypeEnum.ProductCode == specsSource) {
				entry.setSpecs(prodcut.getModel());
			}
		}
	}
	/**
	 * Fills the entry from an explicitly named product code, preferring its reloaded copy, and
	 * then from the cache match. The cache match is applied last, so it overwrites values from the
	 * explicit code. Vehicle invoices always keep the request's model as specs.
	 */
	private void setMKReqProduct(MakeInvoiceInfo makeInvoice, BillReqInfo billReq, BillEntryReqInfo entryReq,  MakeInvoiceEntryInfo entry) 
			throws BOSException, IMException{
		ProductCodeInfo prodcut = entryReq.getProductCode();
		String materialID = entryReq.getMaterialID();
		String expenseItemID = entryReq.getExpenseItemID();
		BigDecimal taxRate = entryReq.getTaxRate();
		ProductCodeInfo matchProdcut = null;
		if(materialID != null){
			matchProdcut = getProductName("material", materialID, billReq, taxRate);
		}else if(expenseItemID != null){
			matchProdcut = getProductName("expenseItem", expenseItemID, billReq, taxRate);
		}
		
		if(prodcut != null){
			//优先使用后台重新加载的商品编码
			ProductCodeInfo reloadProduct = productCache.get(prodcut.getId().toString());
			if(reloadProduct != null){
				prodcut = reloadProduct;
			}
			fillProductCode(makeInvoice, entry, prodcut);
		}
		
		if(matchProdcut != null){
			fillProductCode(makeInvoice, entry, matchProdcut);
		}
		
		if(makeInvoice.isIsVehicle()){
			entry.setSpecs(entryReq.getModel());
		}
	}
	
	/**
	 * Copies name, classification code and preferential policy from the product, and copies specs
	 * only when the specs source is the product code. Specs source is worked out as in setProduct.
	 */
	protected void fillProductCode(MakeInvoiceInfo makeInvoice, MakeInvoiceEntryInfo entry, ProductCodeInfo prodcut) throws BOSException {
		SpecsCarryTypeEnum specsSource ;
		if(IMConstant.SRCTYPE_IM_VEHICLEREQ.equals(invoiceReq.getSrcSystem()) || IMConstant.SRCTYPE_IM_USEDCARREQ.equals(invoiceReq.getSrcSystem())){
			specsSource = SpecsCarryTypeEnum.SourceBill;
		}else{
			specsSource = SpecsCarryTypeEnum.ProductCode;
		}
		
		String companyID = makeInvoice.getCompany().getId().toString();
		if (invoiceReq.getPluginService().isSupportPlugin()) {
			InvoiceParamConfigInfo paramConfigInfo = invoiceReq.getPluginService().getInvoiceParamConfig(companyID);
			specsSource = paramConfigInfo.getSpecsCarryType();
		}
		
		if (prodcut != null) {
			entry.setEntryName(prodcut);
			if (SpecsCarryTypeEnum.ProductCode == specsSource) {
				entry.setSpecs(prodcut.getModel());
			}
			if (prodcut.getTaxClassificationCode() != null) {
				entry.setTaxClassificationCode(prodcut.getTaxClassificationCode().getMergeCode());
			}
			// 优惠政策
			entry.setHasPreferential(prodcut.isHasPreferential());
			entry.setPreferentialPolicies(prodcut.getPreferentialPolicies());
		}
	}
	
	private void afterSetProduct(MakeInvoiceInfo invoice, BillReqInfo billReq, BillEntryReqInfo entryReq, MakeInvoiceEntryInfo entry) throws EASBizException, BOSException {
		TaxManageCustomerImpl.afterSetProduct(ctx, invoice, billReq, entryReq, entry);			
	}
/***************************************************行业实现区域 end*******************************************************/

	public boolean isPrint() {
		return isPrint;
	}

	public void setPrint(boolean isPrint) {
		this.isPrint = isPrint;
	}

	public boolean isReq() {
		return isReq;
	}

	/**
	 * Changing this after construction switches submitMakeInvoice between save only and save,
	 * submit and audit.
	 */
	public void setReq(boolean isReq) {
		this.isReq = isReq;
	}
}

/*
 * Turns the bills and entries a user selected from used-car invoice requests into one invoice
 * request, merging and then splitting them by configured rules. initParam parses the
 * comma-separated selected ids, and beforeCheckMakeInvoice sends them to the check facade, which
 * returns the ids that passed and per-bill and per-entry error maps. combinBizBillByRule loads
 * only the ids that passed and fills the shared combined-bill map, which splitBizBillByRule then
 * regroups. The isException flag set by getInvoiceReqInfo and the error maps from the check decide
 * what getFailBills and buildErrorBillMsg report.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceForDepFacadeFactory;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqCollection;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqEntryCollection;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqFacadeFactory;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo;
import com.dornemex.eas.tm.im.app.util.UsedCarServerUtil;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用于二手车联合开票和联合开票拆分使用
 */
public class BuildInvoiceReq4UsedCar extends AbstractBuildInvoiceReq {
	
	/**
	 * Selected bill and entry ids in the order given in the parameters; null until initParam runs.
	 */
	private List<String> selectBillIds = null;
	private List<String> selectEntryIds = null;
	/**
	 * Ids that passed the pre-invoice check; they are replaced by the facade's result in
	 * beforeCheckMakeInvoice and limit which bills combinBizBillByRule loads.
	 */
	private Set<String> volidBillIds = null;
	private Set<String> volidEntryIds = null;
	/**
	 * Set when building the request threw; getFailBills then reports every selected entry id
	 * instead of only the ones with check errors.
	 */
	private boolean isException = false;
	
	public BuildInvoiceReq4UsedCar(Context ctx,MakeInvoiceParam params){
		setParams(params);
		setCtx(ctx);
	}

    /**
     * 对原请求的业务单据进行校验,并形成请求
     */
    @Override
    public InvoiceReqInfo getInvoiceReqInfo() throws BOSException, EASBizException {
    	// Catches only to record the failure, then rethrows the same exception so callers still
    	// see it.
    	try {
			return super.getInvoiceReqInfo();
		} catch (EASBizException e) {
			isException = true;
			throw e;
		}catch (BOSException ex) {
			isException = true;
			throw ex;
		}
    }

    //对参数进行解析
	@Override
	protected void initParam() throws BOSException, EASBizException {
		super.initParam();
		selectBillIds = new ArrayList<String>();
		selectEntryIds = new ArrayList<String>();
		volidBillIds = new HashSet<String>();
		volidEntryIds = new HashSet<String>();
		
		// Both id strings are comma-separated; each piece is kept as is, including any duplicates.
		String[] ids = params.getBilBillIds().split(",");
		String[] entryIds = params.getBillBillEntryIds().split(",");
		
		for (int i = 0; i < ids.length; i++) {
			selectBillIds.add(ids[i]);
		}
		for (int i = 0; i < entryIds.length; i++) {
			selectEntryIds.add(entryIds[i]);
		}
	}
	
	/*
	 * 在开票之前验证是否可以开票 
	 */
    @Override
    public void beforeCheckMakeInvoice() throws BOSException, EASBizException{
    	
		Map param = new HashMap();
		param.put("billIds", selectBillIds);
		param.put("entryIds", selectEntryIds);
		param.put("isReq", params.isReq());
		param.put("invoiceType", params.getInvoiceType());
		
		// The result map carries the valid bill and entry id sets under "volidBillIds" and
		// "volidEntryIds", and the error maps under "billErrMap" and "billEntryErrMap".
		Map checkResult = UsedCarInvoiceReqFacadeFactory.getLocalInstance(getCtx()).checkBeforeInvoice(param);
		volidBillIds = (Set) checkResult.get("volidBillIds");
		volidEntryIds = (Set) checkResult.get("volidEntryIds");
		// These inherited maps are read later by getFailBills and buildErrorBillMsg.
		errorMsgMap = (Map) checkResult.get("billErrMap"); 
		errorMsgEntryMap = (Map) checkResult.get("billEntryErrMap");
    }
    
    @Override
    protected void combinBizBillByRule(String ruleID) throws BOSException, EASBizException {
    	ArrayList<String> headProp = new ArrayList<String>();
		ArrayList<String> entryProp = new ArrayList<String>();
    	buildCombinRule(ruleID,headProp,entryProp); 
    	UsedCarInvoiceReqCollection bizColl = UsedCarServerUtil.getUsedCarInvoiceReqCollection(getCtx(),volidBillIds,volidEntryIds);
		UsedCarInvoiceReqInfo billInfo = null;
		String key ="";
		for(int i = 0; i < bizColl.size(); i++){
			billInfo = bizColl.get(i);
			// Bills whose head-property key is equal merge into the first bill seen. With the
			// default rule the key is only "id", so each bill stays in its own group.
			key = IMUtils.buildKey(headProp, billInfo);
			
			UsedCarInvoiceReqInfo value = (UsedCarInvoiceReqInfo)this.getCombinBill().get(key);
			if (value == null) {
				// The description holds the source bill ids joined by "_"; merging bill B into
				// bill A turns "A" into "A_B".
				billInfo.setDescription(billInfo.getId().toString());
				this.getCombinBill().put(key, billInfo);
				MakeInvoiceForDepFacadeFactory.getLocalInstance(getCtx()).combinBizBillForDep(billInfo,null);
			} else {
				// Entries of the merged bill are appended to the first bill, and the department
				// facade then gets the kept bill plus the one merged in.
				value.getEntries().addObjectCollection(billInfo.getEntries());
				value.setDescription(value.getDescription() + "_" + billInfo.getId().toString());
				MakeInvoiceForDepFacadeFactory.getLocalInstance(getCtx()).combinBizBillForDep(value,billInfo);
			}

		}
		//合并分录
		if(entryProp.size() == 0){
			clearEntrySrcId(bizColl);
		}
		Map<String,UsedCarInvoiceReqEntryInfo> combinBillEntry = new HashMap<String,UsedCarInvoiceReqEntryInfo>();
		UsedCarInvoiceReqEntryCollection entrys = null;
		UsedCarInvoiceReqEntryInfo entry = null;
		// The group number is appended to each entry key so that entries merge only within one
		// combined bill. An entry key K becomes "K1" in the first bill and "K2" in the second, so
		// they are never summed together.
		int groupFalg = 1;
		for(Object o : this.getCombinBill().values()){
			UsedCarInvoiceReqInfo info = (UsedCarInvoiceReqInfo)o;
			entrys = info.getEntries();
			UsedCarInvoiceReqEntryCollection newEntrys = new UsedCarInvoiceReqEntryCollection();
			for(int i = 0; i < entrys.size(); i++){
				entry = entrys.get(i);
				entry.setSourceBillEntryId(null);
				key = IMUtils.buildKey(entryProp, entry) + groupFalg;    //防止单组合单规则时，有相同分录的不正确合并问题
				UsedCarInvoiceReqEntryInfo obj = combinBillEntry.get(key);
				if(obj == null){
					combinBillEntry.put(key, entry);
					newEntrys.add(entry);
					//记录合并来源的单据和分录
					entry.put("parentIds", entry.getParent().getId().toString());
					entry.put("entryIds", entry.getId().toString());
					MakeInvoiceForDepFacadeFactory.getLocalInstance(getCtx()).combinBizBillEntryForDep(entry,null);
				}else{
					// A matching entry is folded into the kept one by summing tax and both prices.
					// It is not added to newEntrys, so it drops out of the bill.
					obj.setTax(obj.getTax().add(entry.getTax()));
					obj.setPriceExcludingTax(obj.getPriceExcludingTax().add(entry.getPriceExcludingTax()));
					obj.setPriceIncludingTax(obj.getPriceIncludingTax().add(entry.getPriceIncludingTax()));	
					obj.put("parentIds", obj.get("parentIds") + "_" + entry.getParent().getId().toString());
					obj.put("entryIds", obj.get("entryIds") + "_" + entry.getId().toString());
					MakeInvoiceForDepFacadeFactory.getLocalInstance(getCtx()).combinBizBillEntryForDep(obj,entry);
				}
			}
			// Replaces the bill's entries with the merged list only after the loop, so the loop
			// reads an unchanged collection.
			info.getEntries().clear();
			info.getEntries().addCollection(newEntrys);
			groupFalg++;
		}
    }

    @Override
    protected void buildCombinRule(String ruleID,ArrayList<String> headProp,ArrayList<String> entryProp) throws EASBizException, BOSException {
    	//根据合并规则，构建分组字段（分组规则）
		
		if (ruleID != null && !"".equals(ruleID)) {
			CombinRuleSettingInfo combinRule = IMUtils.getCombinRule(ctx, ruleID);
			if(combinRule !=null && combinRule.getCombinFields()!=null){
				// Fields are separated by "_". A field with a dot is an entry property and only
				// the part after the first dot is kept; a field without one is a head property.
				// For example, "number_entry.model" gives head ["number"] and entry ["model"].
				String[] properties = combinRule.getCombinFields().split("_"); // entry.model_entry.vin
				for (int i = 0; i < properties.length; i++) {
					String value = properties[i];
					String[] tempValue = value.split("\\.");
					if (tempValue.length > 1) {
						if (!entryProp.contains(tempValue[1])) {
							entryProp.add(tempValue[1]);
						}
					} else {
						if (!headProp.contains(value)) {
							headProp.add(value);
						}
					}
				}
			}else{
				// The default groups by bill id and by vehicle identification code plus tax rate.
				// It is used when the rule is not found or has no fields.
				headProp.add("id");
				entryProp.add("vehicleIdentificationCode");
				entryProp.add("taxRate");
			}
			
		} else {
			headProp.add("id");
			entryProp.add("vehicleIdentificationCode");
			entryProp.add("taxRate");
		}
		
		// Vehicle identification code and tax rate are always in the entry key, so entries that
		// differ in either are never summed.
		if(!entryProp.contains("vehicleIdentificationCode")){
 			entryProp.add("vehicleIdentificationCode");
 		}
 		if(!entryProp.contains("taxRate")){
 			entryProp.add("taxRate");
 		}
	}
    
    @Override
    protected void splitBizBillByRule(String ruleID) throws BOSException, EASBizException {
		ArrayList<String> entryProp = buildSplitRule(ruleID);
		if(entryProp == null || entryProp.size() ==0){
			return;
		}
		UsedCarInvoiceReqEntryCollection entrys = null;
		UsedCarInvoiceReqEntryCollection newEntrys = null;
		UsedCarInvoiceReqEntryInfo entry = null;
		// Each combined bill is split separately, grouping its entries by the split-rule key.
		for(Object o : getCombinBill().values()){
			UsedCarInvoiceReqInfo info = (UsedCarInvoiceReqInfo)o;
			entrys = info.getEntries();
			Map<String,UsedCarInvoiceReqEntryCollection> splitBillEntryMap = new HashMap<String,UsedCarInvoiceReqEntryCollection>();
			for(int i = 0; i < entrys.size(); i++){
				entry = entrys.get(i);
				String key = IMUtils.buildKey(entryProp, entry);
				UsedCarInvoiceReqEntryCollection entryColl = splitBillEntryMap.get(key);
				if(entryColl == null){
					newEntrys = new UsedCarInvoiceReqEntryCollection();
					newEntrys.add(entry);
					splitBillEntryMap.put(key, newEntrys);
				}else{
					entryColl.add(entry);
				}
			}
			// A bill is split only if its entries fall into more than one group. The first group
			// from the HashMap, in no fixed order, stays in the original bill, and the other
			// groups go into clones stored under "splitBillColl" on the original.
			if(splitBillEntryMap.size() >1){
				boolean isFirstValue = true;
				UsedCarInvoiceReqCollection splitBillColl = new UsedCarInvoiceReqCollection();
				for(UsedCarInvoiceReqEntryCollection value : splitBillEntryMap.values()){
					if(isFirstValue){
						info.getEntries().clear();
						info.getEntries().addCollection(value);
						isFirstValue = false;
						updateInfoDescription(info);
					}else{
						UsedCarInvoiceReqInfo tempBill = (UsedCarInvoiceReqInfo)info.clone();
						// Each clone gets a fresh id, and "tempID" keeps the id of the bill it was
						// split from.
						tempBill.setId(BOSUuid.create("0CADF79B"));
				    	tempBill.setString("tempID", info.getId().toString());
						tempBill.getEntries().clear();
						tempBill.getEntries().addCollection(value);
						updateInfoDescription(tempBill);
						splitBillColl.add(tempBill);
					}
				}
				info.put("splitBillColl", splitBillColl);
			}
		}
	}
    
    @Override
    protected ArrayList<String> buildSplitRule(String ruleID) throws EASBizException, BOSException {
		// 根据拆分规则，构建分组字段（分组规则）
    	ArrayList<String> entryProp = new ArrayList<String>();
		if (ruleID != null && !"".equals(ruleID)) {
			CombinRuleSettingInfo combinRule = IMUtils.getCombinRule(getCtx(), ruleID);
			if(combinRule.getSplitFields() == null){
				entryProp.add("id");
				return entryProp;
			}
			String[] properties = combinRule.getSplitFields().split("_"); // entry.model_entry.vin
			for (int i = 0; i < properties.length; i++) {
				String value = properties[i];
				String[] tempValue = value.split("\\.");
				if (tempValue.length > 1 && !entryProp.contains(tempValue[1])) {
					entryProp.add(tempValue[1]);
				}
			}
			if(!entryProp.contains("id")){
				entryProp.add("id");
			}
			return entryProp;
		}
		entryProp.add("id");
		return entryProp;
	}
    
    //更新合并单的合单标识
    protected void updateInfoDescription(UsedCarInvoiceReqInfo info){
    	// The description becomes the distinct source bill ids from the entries' "parentIds",
    	// joined by "_". Because a HashSet is used, duplicates are removed and the order is not
    	// kept.
    	UsedCarInvoiceReqEntryCollection entrys = info.getEntries();
		UsedCarInvoiceReqEntryInfo entry = null;
		Set<String> parentIdSet = new HashSet<String>();
		String parentIds = null;
		for(int i = 0; i < entrys.size(); i++){
			entry = entrys.get(i);
			parentIds = (String)entry.get("parentIds");
			if(parentIds != null){
				parentIdSet.addAll(Arrays.asList(parentIds.split("_")));
			}
		}
		Iterator  iter = parentIdSet.iterator();
		info.setDescription("");
		while(iter.hasNext()){
			if(info.getDescription().equals("")){
				info.setDescription((String) iter.next());
			}else{
				info.setDescription(info.getDescription() + "_"+ iter.next() );
			}
			
		}
    }
    
	@Override
	protected void setBills(InvoiceReqInfo req, Map combinBill) throws EASBizException, BOSException {
		// The bills are taken in the order returned by getOrderBiz; the combinBill argument is not
		// read here.
		ArrayList billList = this.getOrderBiz();
		for (int i = 0; i < billList.size(); i++) {
			UsedCarInvoiceReqInfo info = (UsedCarInvoiceReqInfo) billList.get(i);
			req.getBills().add(getBillReqInfo(info));
		}
	}
	
	@Override
	protected BillReqInfo getBillReqInfo(IObjectValue objectValue) throws EASBizException, BOSException{
		
    	UsedCarInvoiceReqInfo info = (UsedCarInvoiceReqInfo)objectValue;
		BillReqInfo billReq = new BillReqInfo();
		billReq.setBillNumber(info.getNumber());
		// The department facade fills further fields, then the source bill is attached to the
		// request.
		MakeInvoiceForDepFacadeFactory.getLocalInstance(getCtx()).getBillReqInfoForDep(billReq,objectValue);
		billReq.setObjectValue(objectValue);
		return billReq;
	}
	
	@Override
	protected ArrayList getFailBills() {
		ArrayList failBills = new ArrayList();
		// After an exception, every selected entry id counts as failed; otherwise only the entry
		// ids that have check errors do.
		if(isException){
			failBills = (ArrayList) selectEntryIds;
		}else{
			Iterator  iterator = errorMsgEntryMap.keySet().iterator(); 
			while(iterator.hasNext()){
				String billid = iterator.next().toString();
				failBills.add(billid);
			}
		}
		return failBills;
	}
	
	@Override
	public  String buildErrorBillMsg() throws BOSException{
		StringBuffer errorMsg = new StringBuffer();
		// Adds the bill-level errors to the buffer first and the entry-level errors after them.
		UsedCarServerUtil.buildBillErrorMsg(ctx, errorMsgMap,errorMsg,selectEntryIds,errorMsgEntryMap);
		UsedCarServerUtil.buildEntryErrorMsg(ctx, errorMsgEntryMap,errorMsg);
		return errorMsg.toString();	
	}
    
}

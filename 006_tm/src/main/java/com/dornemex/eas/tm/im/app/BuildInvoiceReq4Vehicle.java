/*
 * Builds an invoice request from vehicle invoice request bills. The comma-separated bill and entry
 * ids in the parameters are split, checked by a facade, and loaded. The bills are merged into
 * combined bills by header keys, their entries are merged by entry keys, and then the bills are
 * optionally split again by split fields. initParam must run before beforeCheckMakeInvoice, whose
 * valid id sets are what combinBizBillByRule loads, and every step reads and rewrites the base
 * class's combined-bill map. After each merge a department facade hook gets the kept object and
 * the one merged into it.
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
import com.dornemex.eas.tm.im.VehicleInvoiceReqCollection;
import com.dornemex.eas.tm.im.VehicleInvoiceReqEntryCollection;
import com.dornemex.eas.tm.im.VehicleInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.VehicleInvoiceReqFacadeFactory;
import com.dornemex.eas.tm.im.VehicleInvoiceReqInfo;
import com.dornemex.eas.tm.im.app.util.VehicleServerUtil;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BuildInvoiceReq4Vehicle extends AbstractBuildInvoiceReq {
	    
	//-----------所有选择的单据-------------
	private List<String> selectBillIds = null;//多汽车开票申请单id字符串数组
	
	private List<String> selectEntryIds = null;//多汽车开票申请单分录id字符串数组
	
	//----------校验通过的单据-----------------
	private Set<String> volidBillIds = null;//存放多汽车开票申请单id
	
	private Set<String> volidEntryIds = null;//存放多汽车开票申请单分录id
	
	/**
	 * Set when getInvoiceReqInfo throws, so that getFailBills reports every selected entry id as
	 * failed instead of only the entries in the entry error map.
	 */
	private boolean isException = false;
	
	/**
	 * The base class later reads these through this.params and getCtx(), so both must be set
	 * before any build step runs.
	 */
	public BuildInvoiceReq4Vehicle(Context ctx,MakeInvoiceParam param){
		this.setParams(param);
		this.setCtx(ctx);
	}

	@Override
	public InvoiceReqInfo getInvoiceReqInfo() throws BOSException,
			EASBizException {
		// Both exception types are rethrown unchanged; the only added effect is recording the
		// failure flag.
		try{
			return super.getInvoiceReqInfo();
		}catch(EASBizException e){
			isException = true;
			throw e;
		}catch(BOSException e){
			isException = true;
			throw e;
		}
		
		
	}
	
	@Override
	protected void initParam() throws BOSException, EASBizException {
		super.initParam();
		selectBillIds = new ArrayList<String>();
		selectEntryIds = new ArrayList<String>();
		volidBillIds = new HashSet<String>();
		volidEntryIds = new HashSet<String>();
		// Each id list arrives as one comma-separated string, so "a,b" gives ["a","b"]; by
		// String.split rules an empty string still gives one empty element.
		String[] ids = this.params.getBilBillIds().split(",");//得到的就是多汽车开票申请单的ids
		String[] entryIds = this.params.getBillBillEntryIds().split(",");
		for(int i=0;i<ids.length;i++){
			selectBillIds.add(ids[i]);
		}
		for(int i=0;i<entryIds.length;i++){
			selectEntryIds.add(entryIds[i]);
		}
	}
	

	@Override
	public void beforeCheckMakeInvoice() throws BOSException, EASBizException {		
		Map param = new HashMap();
		param.put("billIds", this.selectBillIds);
		param.put("entryIds", this.selectEntryIds);
		param.put("isReq", this.params.isReq() );
		// The facade gets all selected ids plus the isReq flag and returns the valid id sets and
		// the error maps under fixed keys; these replace the empty sets made in initParam.
		Map checkResult  = VehicleInvoiceReqFacadeFactory.getLocalInstance(getCtx()).checkBeforeInvoice(param);
		this.volidBillIds = (Set)checkResult.get("volidBillIds");
		this.volidEntryIds = (Set)checkResult.get("volidEntryIds");
		
		// Both maps are read later by getFailBills and buildErrorBillMsg, so this method must run
		// before either of them.
		this.errorMsgMap = (Map)checkResult.get("billErrMap");
		this.errorMsgEntryMap = (Map)checkResult.get("billEntryErrMap");
	}

	@Override
	protected void combinBizBillByRule(String ruleID)
			throws BOSException, EASBizException {
		ArrayList<String> headProp = new ArrayList<String>();
		ArrayList<String> entryProp = new ArrayList<String>();
		this.buildCombinRule( ruleID, headProp, entryProp);
		
		// Only bills and entries that passed the check in beforeCheckMakeInvoice are loaded and
		// merged.
		VehicleInvoiceReqCollection bizColl = com.dornemex.eas.tm.im.app.util.VehicleServerUtil.getVehicleInvoiceReqCollection(getCtx(),volidBillIds,volidEntryIds);
		//组装开票申请单表头，需将多汽车开票申请单按照组单规则进行处理
		VehicleInvoiceReqInfo billInfo = null,value = null;
		String key = "";
		for(int i=0;i<bizColl.size();i++){
			billInfo = bizColl.get(i);
			// Bills with equal values in every header property share a key. The first bill of a
			// key becomes the combined bill and its description starts as its own id; each later
			// bill adds its entries and appends "_" plus its id, so bills A and B give "A_B". With
			// the default "id" rule every bill stays alone.
			key = IMUtils.buildKey(headProp, billInfo);
			value = (VehicleInvoiceReqInfo)this.getCombinBill().get(key);
			if(value == null){
				billInfo.setDescription(billInfo.getId().toString());
				this.getCombinBill().put(key, billInfo);
				MakeInvoiceForDepFacadeFactory.getLocalInstance(getCtx()).combinBizBillForDep(billInfo,null);
			}else{
				value.getEntries().addObjectCollection(billInfo.getEntries());
				value.setDescription(value.getDescription() + "_" + billInfo.getId().toString());
				MakeInvoiceForDepFacadeFactory.getLocalInstance(getCtx()).combinBizBillForDep(value,billInfo);
			}
		}
		
		if(entryProp.size() == 0)
			clearEntrySrcId(bizColl);
		
		//组装开票申请单分录，将合并开票申请单的分录（相同的分录进行合并），并将合并后的分录id拼接起来记录到新分录上
		Map<String,VehicleInvoiceReqEntryInfo> combinBillEntry = new HashMap<String,VehicleInvoiceReqEntryInfo>();
		VehicleInvoiceReqEntryCollection entrys = null,newEntrys = null;
		VehicleInvoiceReqEntryInfo entry = null,obj = null;
		// groupFalg is appended to every entry key and increments once per combined bill, so
		// entries of different combined bills never merge even when their entry properties match.
		int groupFalg = 1;
		for(Iterator iter = this.getCombinBill().values().iterator();iter.hasNext();){
			VehicleInvoiceReqInfo info = (VehicleInvoiceReqInfo)iter.next();
			entrys = info.getEntries();
			newEntrys = new VehicleInvoiceReqEntryCollection();
			for(int i=0;i<entrys.size();i++){
				entry = entrys.get(i);
				entry.setSourceBillEntryId(null);
				key = IMUtils.buildKey(entryProp, entry)+groupFalg;;
				obj = combinBillEntry.get(key);
				// The first entry with a key is kept and seeds parentIds and entryIds. Each later
				// match adds its tax and both price amounts into the kept entry and appends "_"
				// plus its ids, so matching entries from bills A and B end with parentIds "A_B".
				if(obj == null){
					combinBillEntry.put(key, entry);
					newEntrys.add(entry);
					//最终生成的开票单的分录就记录原始开票申请单的id、分录id
					//组分录时，分录所有可能有多个的字段都需要append
					entry.put("parentIds", entry.getParent().getId().toString());//字符类型需要append
					entry.put("entryIds", entry.getId().toString());
					MakeInvoiceForDepFacadeFactory.getLocalInstance(getCtx()).combinBizBillEntryForDep(entry,null);
				}else{
					//合并相同的分录
					obj.setTax(obj.getTax().add(entry.getTax()));
					obj.setPriceExcludingTax(obj.getPriceExcludingTax().add(entry.getPriceExcludingTax()));
					obj.setPriceIncludingTax(obj.getPriceIncludingTax().add(entry.getPriceIncludingTax()));
					obj.put("parentIds", obj.get("parentIds") + "_" + entry.getParent().getId().toString());
					obj.put("entryIds", obj.get("entryIds") + "_" + entry.getId().toString());
					MakeInvoiceForDepFacadeFactory.getLocalInstance(getCtx()).combinBizBillEntryForDep(obj,entry);
				}
			}
			// The entry list is replaced by the kept entries only, so entries merged into another
			// one drop out of the bill.
			info.getEntries().clear();
			info.getEntries().addCollection(newEntrys);
			groupFalg++;
		}
	}
	
	@Override
	protected void buildCombinRule(String ruleID,ArrayList<String> headProp,ArrayList<String> entryProp)
	throws EASBizException, BOSException{
		// Without a rule id, or when the rule or its fields are missing, the default groups by
		// bill id and by vehicleIdentificationCode and taxRate. Rule fields are separated by "_":
		// a field containing a dot adds the part after the first dot to the entry properties, and
		// any other field goes to the header properties. For example "customer_entries.taxRate"
		// gives header [customer] and entry [taxRate].
		if(ruleID != null && !"".equals(ruleID)){
			CombinRuleSettingInfo combinRule = IMUtils.getCombinRule(this.ctx,ruleID);
			if(combinRule == null || combinRule.getCombinFields() == null){
				headProp.add("id");
				entryProp.add("vehicleIdentificationCode");
				entryProp.add("taxRate");
			}else{
				String[] properties = combinRule.getCombinFields().split("_");
				for(int i=0;i<properties.length;i++){
					String value = properties[i];
					String[] tempValue = value.split("\\.");
					if (tempValue.length > 1) {
						if(!entryProp.contains(tempValue[1]))
							entryProp.add(tempValue[1]);
					}else{
						if(!headProp.contains(value))
							headProp.add(value);
					}
				}
			}
		}else{
			headProp.add("id");
			entryProp.add("vehicleIdentificationCode");
			entryProp.add("taxRate");
		}
		
		// These two entry properties are always part of the entry key, whatever the rule says, so
		// entries that differ in either one are never merged.
		if(!entryProp.contains("vehicleIdentificationCode"))
			entryProp.add("vehicleIdentificationCode");
		if(!entryProp.contains("taxRate"))
			entryProp.add("taxRate");
		
	}

	
	
	@Override
	protected void splitBizBillByRule(String ruleID) throws BOSException, EASBizException {
		// buildSplitRule in this class always includes "id", so the early return is reached only
		// if an override returns nothing.
		ArrayList<String> entryProp = this.buildSplitRule(ruleID);
		
		if(entryProp == null || entryProp.size() == 0)
			return;

		VehicleInvoiceReqEntryCollection entrys = null,newEntrys = null;
		VehicleInvoiceReqEntryInfo entry = null;
		String key = null;
		for(Iterator iter = this.getCombinBill().values().iterator();iter.hasNext();){
			VehicleInvoiceReqInfo info = (VehicleInvoiceReqInfo)iter.next();
			entrys = info.getEntries();
			Map<String,VehicleInvoiceReqEntryCollection> splitBillEntryMap = new HashMap<String,VehicleInvoiceReqEntryCollection>();
			for(int i=0;i<entrys.size();i++){
				entry = entrys.get(i);
				key = IMUtils.buildKey(entryProp, entry);
				VehicleInvoiceReqEntryCollection entryColl = splitBillEntryMap.get(key);
				if(entryColl == null){
					newEntrys = new VehicleInvoiceReqEntryCollection();
					newEntrys.add(entry);
					splitBillEntryMap.put(key, newEntrys);
				}else{
					entryColl.add(entry);
				}
			}
			// Only bills whose entries fall into more than one group are split. The first group
			// stays on the original bill; each other group goes to a clone with a new id and the
			// original id stored as "tempID". The clones are attached under "splitBillColl". Which
			// group stays depends on HashMap iteration order.
			if(splitBillEntryMap.size() > 1){
				boolean isFirstValue = true;
				VehicleInvoiceReqEntryCollection value = null;
				VehicleInvoiceReqCollection splitBillColl = new VehicleInvoiceReqCollection();
				for(Iterator it = splitBillEntryMap.values().iterator();it.hasNext();){
					value = (VehicleInvoiceReqEntryCollection)it.next();
					
					if(isFirstValue){
						info.getEntries().clear();
						info.getEntries().addCollection(value);
						isFirstValue = false;
						// The description is rebuilt from the parentIds of the entries kept, so
						// each bill names only its own source bills.
						updateInfoDescription(info);
					}else{
						VehicleInvoiceReqInfo tempBill = (VehicleInvoiceReqInfo)info.clone();
						tempBill.setId(BOSUuid.create("DC794E3A"));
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
	protected ArrayList<String> buildSplitRule(String ruleID) throws EASBizException,BOSException {
		ArrayList<String> entryProp = new ArrayList<String>();
		if(ruleID != null && !"".equals(ruleID)){
			CombinRuleSettingInfo combinRule = IMUtils.getCombinRule(this.getCtx(),ruleID);
			// Only split fields containing a dot are used, taking the part after the first dot;
			// header-only fields are ignored, and "id" is always added last.
			if(combinRule.getSplitFields() == null){
				entryProp.add("id");
				return entryProp;
			}
			String[] properties = combinRule.getSplitFields().split("_");
			for(int i=0;i<properties.length;i++){
				String value = properties[i];
				String[] tempValue = value.split("\\.");
				if (tempValue.length > 1) {
					if(!entryProp.contains(tempValue[1]))
						entryProp.add(tempValue[1]);
				}
			}
			if(!entryProp.contains("id"))
				entryProp.add("id");
			return entryProp;
		}else{
			entryProp.add("id");
			return entryProp;
		}
	}
	
	/**
	 * Sets the description to the distinct source bill ids taken from the entries' parentIds and
	 * joined by "_". The order follows HashSet iteration, not entry order; entries without
	 * parentIds add nothing, and if no entry has them the description is "".
	 */
	protected void updateInfoDescription(VehicleInvoiceReqInfo info){
		VehicleInvoiceReqEntryCollection entrys = info.getEntries();
		VehicleInvoiceReqEntryInfo entry = null;
		Set<String> parentIdSet = new HashSet<String>();
		String parentIds = null;
		for(int i=0;i<entrys.size();i++){
			entry = entrys.get(i);
			parentIds = (String)entry.get("parentIds");
			if(parentIds != null)
				parentIdSet.addAll(Arrays.asList(parentIds.split("_")));
		}
		Iterator iter = parentIdSet.iterator();
		info.setDescription("");
		while(iter.hasNext()){
			if(info.getDescription().equals("")){
				info.setDescription((String)iter.next());
			}else{
				info.setDescription(info.getDescription() + "_" + iter.next());
			}
		}
				
	}

	@Override
	protected void setBills(InvoiceReqInfo req, Map combinBill)
			throws EASBizException, BOSException {
		// Bills are added in the order returned by getOrderBiz, and each is wrapped through
		// getBillReqInfo.
		ArrayList billList = getOrderBiz();
		VehicleInvoiceReqInfo info = null;
		for(int i=0;i<billList.size();i++){
			info = (VehicleInvoiceReqInfo)billList.get(i);
			req.getBills().add(this.getBillReqInfo(info));	
		}
		
	}

	@Override
	protected BillReqInfo getBillReqInfo(IObjectValue objectValue)
			throws EASBizException, BOSException {
		
		VehicleInvoiceReqInfo info = (VehicleInvoiceReqInfo)objectValue;
		BillReqInfo billReq = new BillReqInfo();
		// The number is set first, then the department hook may change the request, and the source
		// value is attached last.
		billReq.setBillNumber(info.getNumber());//单据编号为原业务单据编号
		MakeInvoiceForDepFacadeFactory.getLocalInstance(getCtx()).getBillReqInfoForDep(billReq,objectValue);
		billReq.setObjectValue(objectValue);
		
		return billReq;
	}

	@Override
	protected ArrayList getFailBills() {
		ArrayList failBills =new ArrayList();
		
		// After an exception the selected entry id list itself is returned; otherwise the failed
		// entries are the keys of the entry error map filled by the check.
		if(isException){
			failBills=(ArrayList)selectEntryIds;
		}else{
			for (Iterator iterator = this.errorMsgEntryMap.keySet().iterator(); iterator.hasNext();) {
				String billid =  iterator.next().toString();
				failBills.add(billid);
			}
		}
		
		return failBills;
	}

	@Override
	public String buildErrorBillMsg() throws BOSException{
		StringBuffer errorMsg = new StringBuffer();
		// Bill-level messages are appended first and entry-level messages second, into the same
		// buffer.
		VehicleServerUtil.buildBillErrorMsg(this.ctx,this.errorMsgMap, errorMsg, this.selectEntryIds,this.errorMsgEntryMap);
        VehicleServerUtil.buildEntryErrorMsg(this.ctx,this.errorMsgEntryMap, errorMsg);
		return errorMsg.toString();
	}
}

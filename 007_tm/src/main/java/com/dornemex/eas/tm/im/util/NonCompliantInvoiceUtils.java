/*
 * Keeps a non-compliance record in step with an income invoice. It copies the invoice's fields
 * onto the record, maps the invoice status onto the invoice-pool status, and adds an untreated
 * entry when the invoice carries a status-changed flag. It then recomputes the non-compliant
 * summary fields on the invoice itself. Non-compliance types are read from the database by number,
 * and the three constants below are always part of the query. Only IncomeInvoiceInfo objects are
 * handled; any other object passes through unchanged.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.INonCompliantType;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceEntryCollection;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceEntryInfo;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantStateEnum;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantTypeCollection;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantTypeFactory;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantTypeInfo;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// 发票不合规单据工具类
public class NonCompliantInvoiceUtils {
	/**
	 * 合规改变(状态变更)
	 */
	public static final String CHGOFINVSTATUS = "CHGofINVstatus";
	
	/**
	 * 供应商停用
	 */
	public static final String BLOFSUPPLIERS = "BLofSuppliers";
	
	/**
	 * 因子移出
	 */
	public static final String BLREMOVED = "BLremoved";

	// 更新不合规单据信息
	public static void updateNonCompliantInvoice(Context ctx,NonCompliantInvoiceInfo nonCompliantInvoice,Object invoice) throws EASBizException, BOSException{
		if(invoice instanceof IncomeInvoiceInfo){
			IncomeInvoiceInfo info = (IncomeInvoiceInfo) invoice;
			
			if(info.getId() == null){
				// Gives an unsaved invoice its id first, so that the invoiceID copy below has a
				// value to convert instead of calling toString on null.
				info.setId(BOSUuid.create(info.getBOSType()));
			}
			
			nonCompliantInvoice.setCompany(info.getCompany());
			nonCompliantInvoice.setBizDate(info.getCreateTime());
			nonCompliantInvoice.setInvoiceType(info.getTmInvoiceType());
			nonCompliantInvoice.setInvoiceID(info.getId().toString());
			nonCompliantInvoice.setInvoiceCode(info.getInvoiceCode());
			nonCompliantInvoice.setInvoiceNo(info.getInvoiceNumber());
			nonCompliantInvoice.setInvoiceDate(info.getBizDate());
			nonCompliantInvoice.setAmount(info.getAmount());
			nonCompliantInvoice.setTax(info.getTax());
			nonCompliantInvoice.setAmountTax(info.getAmountTax());
			//发票状态
			if(IncomeStatusEnum.NORMAL.equals(info.getStatus())){
				// NORMAL maps to NORMAL, LOSECONTROL to OUT_OF_CONTROL, CANCEL to CANCEL, CREDIT
				// to RED, and UNUSUAL to ABNORMAL. A status outside the nine listed, or a null
				// status, leaves the record's earlier invoice state in place.
				nonCompliantInvoice.setInvoiceState(TMInvoiceStatus.NORMAL);
			}else if(IncomeStatusEnum.LOSECONTROL.equals(info.getStatus())){
				nonCompliantInvoice.setInvoiceState(TMInvoiceStatus.OUT_OF_CONTROL);
			}else if(IncomeStatusEnum.CANCEL.equals(info.getStatus())){
				nonCompliantInvoice.setInvoiceState(TMInvoiceStatus.CANCEL);
			}else if(IncomeStatusEnum.CREDIT.equals(info.getStatus())){
				nonCompliantInvoice.setInvoiceState(TMInvoiceStatus.RED);
			}else if(IncomeStatusEnum.UNUSUAL.equals(info.getStatus())){
				nonCompliantInvoice.setInvoiceState(TMInvoiceStatus.ABNORMAL);
			}else if(IncomeStatusEnum.UNNORMAL.equals(info.getStatus())){
				nonCompliantInvoice.setInvoiceState(TMInvoiceStatus.UNNORMAL);
			}else if(IncomeStatusEnum.UNCONFIRMRED.equals(info.getStatus())){
				nonCompliantInvoice.setInvoiceState(TMInvoiceStatus.UNCONFIRMRED);
			}else if(IncomeStatusEnum.PARTLYRED.equals(info.getStatus())){
				nonCompliantInvoice.setInvoiceState(TMInvoiceStatus.PARTLYRED);
			}else if(IncomeStatusEnum.FULLRED.equals(info.getStatus())){
				nonCompliantInvoice.setInvoiceState(TMInvoiceStatus.FULLRED);
			}
			
			nonCompliantInvoice.setSalerName(info.getBillingCompany());
			nonCompliantInvoice.setSalerTaxNo(info.getTaxNumber());;
			nonCompliantInvoice.setBizBillType(info.getBizBillType());
			nonCompliantInvoice.setBizBillNumber(info.getBizBillNumber());
			nonCompliantInvoice.setBizBillID(info.getBizBillID());
			nonCompliantInvoice.setBizBillEntryID(info.getBizBillEntryID());
			nonCompliantInvoice.setIsBusiness(info.isReBusiness());
			nonCompliantInvoice.setIsPayment(info.isIsPayment());
			nonCompliantInvoice.setIsAccept(info.isIsAccept());
			nonCompliantInvoice.setPdfUrl(info.getPdfUrl());
			// Check state, confirm state and tax period are copied only when check data exists.
			// Otherwise the record keeps whatever values it already had.
			if(info.getCheckAbs() != null){
				nonCompliantInvoice.setCheckState(info.getCheckAbs().getCheckState());
				nonCompliantInvoice.setConfirmState(info.getCheckAbs().getConfirmState());
				nonCompliantInvoice.setTaxPeriod(info.getCheckAbs().getTaxPeriod());
			}
			
			Object statusChaged=null;
			// Read as a dynamic attribute. Its string form must parse as true, ignoring case, so
			// Boolean.TRUE and "TRUE" both count, while any other text counts as no change.
			statusChaged = info.get("statusChaged");
			//存在发票状态变更
			if(statusChaged != null && Boolean.parseBoolean(statusChaged.toString())){
				addNonCompliantInvoiceEntry(ctx,nonCompliantInvoice,CHGOFINVSTATUS);
			}
			// The summary is rebuilt from the record attached to the invoice itself, which is not
			// necessarily the nonCompliantInvoice argument.
			updateInvoiceNonCompliantInfo(invoice);
		}
	}
	
	/**
	 * Derives the invoice's three summary fields from its attached record. The invoice is flagged
	 * non-compliant whenever the record has an entry collection, even an empty one. Its state is
	 * processed only when no entry is untreated. Its explanation is built from the distinct type
	 * names. When there is no record or no collection, all three fields are cleared.
	 */
	public static void updateInvoiceNonCompliantInfo(Object invoice){
		if(invoice instanceof IncomeInvoiceInfo){
			IncomeInvoiceInfo info = (IncomeInvoiceInfo) invoice;
			//是否已处理标志
			boolean isProcess = true;
			//不合规说明明细
			List nonCompliantExplains = new ArrayList();
			if(info.getNonCompliantInvoice() != null){
				NonCompliantInvoiceInfo nonCompliantInvoice = info.getNonCompliantInvoice();
				NonCompliantInvoiceEntryCollection coll = nonCompliantInvoice.getEntry();
				NonCompliantInvoiceEntryInfo entryInfo = null;
				
				if(coll != null){
					for(int i=0,size=coll.size();i<size;i++){
						entryInfo = coll.get(i);
						// A single untreated entry is enough to mark the whole invoice untreated.
						// For example, entries [A untreated, B processed] give untreated.
						if(NonCompliantStateEnum.untreated.equals(entryInfo.getNonCompliantState())){
							isProcess = false;
						}
						// Entries without a type add nothing to the explanation. Repeated type
						// names are kept once, in first-seen order, so [A, A, B] passes the list
						// [A, B] to the join with ";".
						if(entryInfo.getNonCompliantType() != null
								&& !nonCompliantExplains.contains(entryInfo.getNonCompliantType().getName())){
							nonCompliantExplains.add(entryInfo.getNonCompliantType().getName());
						}
					}
					info.setIsNonCompliant(true);
					info.setNonCompliantState(isProcess ? NonCompliantStateEnum.processed : NonCompliantStateEnum.untreated);
					info.setNonCompliantExplain(CollectionUtil.convertList2String(nonCompliantExplains, ";", false));
				}else{
					info.setIsNonCompliant(false);
					info.setNonCompliantState(null);
					info.setNonCompliantExplain(null);
				}
			}else{
				info.setIsNonCompliant(false);
				info.setNonCompliantState(null);
				info.setNonCompliantExplain(null);
			}
		}
	}
	
	// 当发票不合规需要添加不合规单据的单据明细时
	public static void addNonCompliantInvoiceEntry(Context ctx,NonCompliantInvoiceInfo nonCompliantInvoice,String nonCompliantType) 
				throws EASBizException, BOSException{
		NonCompliantInvoiceEntryCollection coll = null;
		NonCompliantInvoiceEntryInfo entryInfo = null;
		//获取不合规类型
		Map<String,NonCompliantTypeInfo> nonCompliantTypeMap = getNonCompliantType(ctx,null);
		coll = nonCompliantInvoice.getEntry();
		if(coll == null){
			coll = new NonCompliantInvoiceEntryCollection();
		}
		entryInfo = new NonCompliantInvoiceEntryInfo();
		if(nonCompliantTypeMap != null ){
			if(nonCompliantTypeMap.get(nonCompliantType) != null){
				entryInfo.setNonCompliantType(nonCompliantTypeMap.get(nonCompliantType));
			}
		}
		// New entries always start untreated. As a result, the summary logic reports the invoice
		// as untreated until each entry is processed.
		entryInfo.setNonCompliantState(NonCompliantStateEnum.untreated);
		entryInfo.setCheckTime(new Timestamp(System.currentTimeMillis()));
		// When the record had no collection, the entry goes into the one created above.
		coll.add(entryInfo);
	}
	
	/**
	 * 从数据库获取不合规类型
	 * @param ctx
	 * @param numbers
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public static Map<String,NonCompliantTypeInfo> getNonCompliantType(Context ctx,Set<String> numbers) throws BOSException ,EASBizException {
		// The result is keyed by type number. Types whose numbers are not in the filter are never
		// returned.
		Map<String,NonCompliantTypeInfo> paramMap = new HashMap<String,NonCompliantTypeInfo>();
		NonCompliantTypeCollection col = null;
		Set<String> numberSet = new HashSet<String>();
		numberSet.add(CHGOFINVSTATUS);
		numberSet.add(BLOFSUPPLIERS);
		numberSet.add(BLREMOVED);
		// Extra numbers widen the query; a null or empty set falls back to just the three
		// constants.
		if(numbers != null && numbers.size() > 0){
			numberSet.addAll(numbers);
		}
		EntityViewInfo viewInfo = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// INCLUDE matches any number in the set, like an SQL IN list.
		filter.getFilterItems().add(new FilterItemInfo("number",numberSet,CompareType.INCLUDE));
		viewInfo.setFilter(filter);
		
		INonCompliantType factory = null;
		// A null context uses the remote instance; otherwise the local instance bound to ctx is
		// used.
		if(ctx == null){
			factory = NonCompliantTypeFactory.getRemoteInstance();
		}else{
			factory = NonCompliantTypeFactory.getLocalInstance(ctx);
		}
		col = factory.getNonCompliantTypeCollection(viewInfo);
		for (int i = 0,n=col.size(); i < n; i++) {
			NonCompliantTypeInfo nonCompliantTypeInfo = col.get(i);
			// If two rows share a number, the later one in the collection wins.
			paramMap.put(col.get(i).getNumber(), nonCompliantTypeInfo);
		}
		return paramMap;
	}
	
}

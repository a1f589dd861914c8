/*
 * Fills the red-reversal fields unRedQty, unRedPriceTax, redQty and redPriceTax on invoice
 * entries. doUpgrade builds a header filter, either createTime since the same moment one month ago
 * or one parsed from the trace's defineConfig, then runs two passes in order. updateNoRedMkInvoice
 * gives each non-discount entry of non-red invoices in four listed statuses its full amount as
 * unreversed and zero as reversed. updateRedMkInvoice then re-splits that amount on non-red
 * invoices flagged isRedVoicedBill, using the sums of the isRedVoice invoices that point back to
 * them. Discount rows are folded into the entry they reference, both passes save with
 * updateWithoutCheck, and neither pass sets these fields on discount rows themselves.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMakeInvoice;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.upgrade.api.AbstractDataUpgrade;
import com.dornemex.eas.tm.im.util.IMSQLUtil;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class MakeInvoicePartlyRedDataUpgrade extends AbstractDataUpgrade {

	private static Logger logger =  Logger
			.getLogger("com.dornemex.eas.tm.im.upgrade.impl.MakeInvoicePartlyRedDataUpgrade");
	/**
	 * The disablePermissionForKScript flag stays on the context for the whole run and is removed
	 * in finally, so it is cleared whether the passes succeed or throw. Any failure is logged and
	 * rethrown wrapped in BOSException, and the trace is marked processed only after both passes
	 * finish. The non-red pass goes first because the red pass rebuilds each entry's total as
	 * unRed plus red, and the first pass sets those values for invoices in its status list.
	 */
	@Override
	protected void doUpgrade(Context ctx, DataUpgradeTraceInfo info)
			throws EASBizException, BOSException {
		try{
			ctx.put("disablePermissionForKScript", true);
			EntityViewInfo defView = null;
			if(StringUtils.isEmpty(info.getDefineConfig())){
				defView = getDefaultFilter();
			}else{
				defView = buildFilter(ctx,info);
			}
			updateNoRedMkInvoice(ctx,defView);
			updateRedMkInvoice(ctx,defView);
			info.setIsProcessed(true);
		}catch(Exception e){
			logger.error(e.getMessage(),e);
			throw new BOSException(e);
		}finally{
			ctx.remove("disablePermissionForKScript");
		}
	}
	/*
	 * 未红票冲销发票
	 */
	protected void updateNoRedMkInvoice(Context ctx,EntityViewInfo defView) throws BOSException, EASBizException{
		MakeInvoiceCollection mkInvoiceCol = new MakeInvoiceCollection();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo defFilter = new FilterInfo();
		// A given defView is used itself rather than copied, so the merged filter and the selector
		// set below are written into the caller's object.
		if(defView != null){
			view = defView;
			defFilter = defView.getFilter();
		}
		// Only invoices whose status is one of these four codes are handled here; invoices in
		// other statuses are not touched by this pass.
		Set<String> statusSet = new HashSet<String>();
		statusSet.add("2");
		statusSet.add("3");
		statusSet.add("4");
		statusSet.add("99");
		FilterInfo bizFilter =new FilterInfo();
		bizFilter.getFilterItems().add(new FilterItemInfo("isRedVoice",0,CompareType.EQUALS));
		bizFilter.getFilterItems().add(new FilterItemInfo("status",statusSet,CompareType.INCLUDE));
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("entries.id"));
		sic.add(new SelectorItemInfo("entries.quantity"));
		sic.add(new SelectorItemInfo("entries.priceTax"));
		sic.add(new SelectorItemInfo("entries.sourceBillEntryId"));
		sic.add(new SelectorItemInfo("entries.billRowType"));
		
		defFilter.mergeFilter(bizFilter, "and");
		view.setFilter(defFilter);
		view.setSelector(sic);
		IMakeInvoice imakeInvoice = MakeInvoiceFactory.getLocalInstance(ctx);
		mkInvoiceCol = imakeInvoice.getMakeInvoiceCollection(view);
		int size = mkInvoiceCol.size();
		for(int k=0; k<size; k++){
			MakeInvoiceInfo mkInfo = mkInvoiceCol.get(k);
			MakeInvoiceEntryCollection entries = mkInfo.getEntries();
			//红票相关
			Map<String,BigDecimal> bluePriceTax = new HashMap<String, BigDecimal>();//蓝票的金额
			Map<String,BigDecimal> blueQty = new HashMap<String, BigDecimal>();//蓝票的数量
			//初始化红票冲销字段
			for(int i=0; i<entries.size(); i++){
				MakeInvoiceEntryInfo entry = entries.get(i);
				String key = null; 
				// Keying a discount row by the entry it discounts adds its amounts into that
				// entry's total. For example, an entry with priceTax 100 and quantity 2, plus a
				// discount row pointing to it with priceTax -10 and quantity 0, gives 90 and 2
				// under the entry's id. Null amounts count as zero.
				if(entry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
					key = entry.getSourceBillEntryId();
				}else{
					key = entry.getId().toString();
				}
				//折扣行按其对应分录汇总
				if(bluePriceTax.containsKey(key)){
					bluePriceTax.put(key,bluePriceTax.get(key).add(entry.getPriceTax()==null?BigDecimal.ZERO:entry.getPriceTax()));
					blueQty.put(key,blueQty.get(key).add(entry.getQuantity()==null?BigDecimal.ZERO:entry.getQuantity()));
				}else{
					bluePriceTax.put(key, entry.getPriceTax()==null?BigDecimal.ZERO:entry.getPriceTax());
					blueQty.put(key, entry.getQuantity()==null?BigDecimal.ZERO:entry.getQuantity());
				}
			}
			for(int i=0; i<entries.size(); i++){
				MakeInvoiceEntryInfo entry = entries.get(i);
				//非折扣行按汇总值初始化红蓝字段
				if(!entry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
					entry.setUnRedQty(blueQty.get(entry.getId().toString()));
					entry.setUnRedPriceTax(bluePriceTax.get(entry.getId().toString()));
					entry.setRedPriceTax(BigDecimal.ZERO);
					entry.setRedQty(BigDecimal.ZERO);
				}
			}
			// Each invoice is saved once, after all of its entries are set, without the usual
			// update checks.
			imakeInvoice.updateWithoutCheck(new ObjectUuidPK(mkInfo.getId()), mkInfo);
		}
	}
	
	/**
	 * For each non-red invoice flagged isRedVoicedBill, this method runs a separate query for the
	 * isRedVoice invoices whose redBillId is that invoice, skipping status 99. Red entries are
	 * summed by sourceBillEntryId, and the sums are applied to the non-discount entries whose id
	 * they name. An invoice with no matching red entries has every non-discount entry reset to
	 * fully unreversed.
	 */
	protected void updateRedMkInvoice(Context ctx,EntityViewInfo defView) throws BOSException, EASBizException{
		MakeInvoiceCollection mkInvoiceCol = new MakeInvoiceCollection();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo defFilter = new FilterInfo();
		if(defView != null){
			view = defView;
			defFilter = defView.getFilter();
		}
		FilterInfo bizFilter =new FilterInfo();
		bizFilter.getFilterItems().add(new FilterItemInfo("isRedVoice",0,CompareType.EQUALS));
		bizFilter.getFilterItems().add(new FilterItemInfo("isRedVoicedBill",1,CompareType.EQUALS));
		defFilter.mergeFilter(bizFilter, "and");
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("entries.id"));
		sic.add(new SelectorItemInfo("entries.quantity"));
		sic.add(new SelectorItemInfo("entries.priceTax"));
		sic.add(new SelectorItemInfo("entries.billRowType"));
		sic.add(new SelectorItemInfo("entries.redPriceTax"));
		sic.add(new SelectorItemInfo("entries.redQty"));
		sic.add(new SelectorItemInfo("entries.unRedPriceTax"));
		sic.add(new SelectorItemInfo("entries.unRedQty"));
		view.setFilter(defFilter);
		view.setSelector(sic);
		IMakeInvoice imakeInvoice = MakeInvoiceFactory.getLocalInstance(ctx);
		mkInvoiceCol = imakeInvoice.getMakeInvoiceCollection(view);
		MakeInvoiceCollection redInvoiceColl;
		int mkColSize =  mkInvoiceCol.size();
		for(int k=0; k<mkColSize; k++){
			MakeInvoiceInfo blue = mkInvoiceCol.get(k);
			Map<String,BigDecimal> priceTaxMap = new HashMap<String, BigDecimal>();//按蓝票分录汇总的红票金额
			Map<String,BigDecimal> qtyMap = new HashMap<String, BigDecimal>();//按蓝票分录汇总的红票数量
			//获取红票分录信息
			EntityViewInfo redViewInfo = new EntityViewInfo();
			FilterInfo redFilter = new FilterInfo();
			redFilter.getFilterItems().add(new FilterItemInfo("isRedVoice",1,CompareType.EQUALS));
			redFilter.getFilterItems().add(new FilterItemInfo("redBillId",blue.getId().toString(),CompareType.EQUALS));
			redFilter.getFilterItems().add(new FilterItemInfo("status","99",CompareType.NOTEQUALS));
			
			redViewInfo.setFilter(redFilter);
			
			SelectorItemCollection redSic = new SelectorItemCollection();
			redSic.add(new SelectorItemInfo("id"));
			redSic.add(new SelectorItemInfo("entries.billRowType"));
			redSic.add(new SelectorItemInfo("entries.sourceBillEntryId"));
			redSic.add(new SelectorItemInfo("entries.quantity"));
			redSic.add(new SelectorItemInfo("entries.priceTax"));
			
			redViewInfo.setSelector(redSic);
			redInvoiceColl = imakeInvoice.getMakeInvoiceCollection(redViewInfo);
			int size = redInvoiceColl.size();
			for(int i=0;i<size;i++){
				MakeInvoiceEntryCollection redEntries = redInvoiceColl.get(i).getEntries();
				int entrySize = redEntries.size();
				for(int j=0;j<entrySize;j++){
					MakeInvoiceEntryInfo redEntry = redEntries.get(j);
					// Red entries without a source entry id are ignored. The others are summed per
					// blue entry across all red invoices of this blue invoice; for example, two
					// red entries of -30 and -20 on the same blue entry give -50.
					if(!StringUtils.isEmpty(redEntry.getSourceBillEntryId())){
						if(!priceTaxMap.containsKey(redEntry.getSourceBillEntryId())){
							priceTaxMap.put(redEntry.getSourceBillEntryId(), redEntry.getPriceTax()==null?BigDecimal.ZERO:redEntry.getPriceTax());
							qtyMap.put(redEntry.getSourceBillEntryId(), redEntry.getQuantity()==null?BigDecimal.ZERO:redEntry.getQuantity());
						}else{
							BigDecimal oldPriceTax = priceTaxMap.get(redEntry.getSourceBillEntryId());
							BigDecimal oldQty = qtyMap.get(redEntry.getSourceBillEntryId());
							priceTaxMap.put(redEntry.getSourceBillEntryId(), oldPriceTax.add(redEntry.getPriceTax()==null?BigDecimal.ZERO:redEntry.getPriceTax()));
							qtyMap.put(redEntry.getSourceBillEntryId(), oldQty.add(redEntry.getQuantity()==null?BigDecimal.ZERO:redEntry.getQuantity()));
						}
					}
				}
			}
			Map<String,BigDecimal> bluePriceTax = new HashMap<String, BigDecimal>();
			Map<String,BigDecimal> blueQty = new HashMap<String, BigDecimal>();
			MakeInvoiceEntryCollection blueEntries = blue.getEntries();
			for(int i=0; i<blueEntries.size(); i++){
				MakeInvoiceEntryInfo entry = blueEntries.get(i);
				String key = null;
				if(entry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
					key = entry.getSourceBillEntryId();
				}else{
					key = entry.getId().toString();
				}
				
				//折扣行按其对应分录汇总
				if(bluePriceTax.containsKey(key)){
					bluePriceTax.put(key,bluePriceTax.get(key).add(entry.getPriceTax()==null?BigDecimal.ZERO:entry.getPriceTax()));
					blueQty.put(key,blueQty.get(key).add(entry.getQuantity()==null?BigDecimal.ZERO:entry.getQuantity()));
				}else{
					bluePriceTax.put(key, entry.getPriceTax()==null?BigDecimal.ZERO:entry.getPriceTax());
					blueQty.put(key, entry.getQuantity()==null?BigDecimal.ZERO:entry.getQuantity());
				}
			}
			int size1 = blueEntries.size();
			for(int i=0;i<size1;i++){
				MakeInvoiceEntryInfo blueEntry = blueEntries.get(i);
				if(!blueEntry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
					BigDecimal unRedPriceTax = blueEntry.getUnRedPriceTax()== null?BigDecimal.ZERO:blueEntry.getUnRedPriceTax();
					BigDecimal unRedQty = blueEntry.getUnRedQty()== null?BigDecimal.ZERO:blueEntry.getUnRedQty();
					BigDecimal redPriceTax = blueEntry.getRedPriceTax()==null?BigDecimal.ZERO:blueEntry.getRedPriceTax();
					BigDecimal redQty = blueEntry.getRedQty()== null ? BigDecimal.ZERO:blueEntry.getRedQty();
					// The total is recovered as unreversed plus reversed, so a rerun gives the
					// same split. With a total of 100 and a red sum of -30, unRedPriceTax becomes
					// 100 + (-30) = 70 and redPriceTax becomes -1 × -30 = 30, and the next run
					// again starts from 70 + 30 = 100. Quantities follow the same steps.
					BigDecimal totalPriceTax = unRedPriceTax.add(redPriceTax);
					BigDecimal totalQty = unRedQty.add(redQty);
					BigDecimal nowUnRedPriceTax = totalPriceTax;
					BigDecimal nowRedPriceTax = BigDecimal.ZERO;
					BigDecimal nowUnRedQty = totalQty;
					BigDecimal nowRedQty = BigDecimal.ZERO;
					BigDecimal NEG_ONE = new BigDecimal(-1);
					if(priceTaxMap.containsKey(blueEntry.getId().toString())){
						nowUnRedPriceTax = totalPriceTax.add(priceTaxMap.get(blueEntry.getId().toString()));
						nowRedPriceTax = NEG_ONE.multiply(priceTaxMap.get(blueEntry.getId().toString()));
						nowUnRedQty = totalQty.add(qtyMap.get(blueEntry.getId().toString()));
						nowRedQty = NEG_ONE.multiply(qtyMap.get(blueEntry.getId().toString()));
					}
					blueEntry.setUnRedPriceTax(nowUnRedPriceTax);
					blueEntry.setRedPriceTax(nowRedPriceTax);
					blueEntry.setUnRedQty(nowUnRedQty);
					blueEntry.setRedQty(nowRedQty);
				}
			}
			imakeInvoice.updateWithoutCheck(new ObjectUuidPK(blue.getId()), blue);
		}
	}
	
	/**
	 * Parses defineConfig with IMSQLUtil.getDataFilterInfo into the view's filter and selects only
	 * id. A parse error becomes a BOSException, and a null or empty config returns null, which the
	 * update passes treat as no extra filter.
	 */
	protected EntityViewInfo buildFilter(Context ctx,DataUpgradeTraceInfo info) throws BOSException{
		String filterItems = info.getDefineConfig();
		EntityViewInfo defView = new EntityViewInfo();
		defView.getSelector().add(new SelectorItemInfo("id"));
		if(filterItems!=null && filterItems.length()>0){
			try {
				defView.setFilter(new FilterInfo(IMSQLUtil
						.getDataFilterInfo(filterItems)));
				return defView;
			} catch (ParserException e) {
				throw new BOSException(e);
			}
		}
		return null;
	}
	
	/**
	 * The cutoff is midnight in the default time zone on the same day of the previous month.
	 * Calendar.add clamps the day when that month is shorter, so a run on day 31 after a 30-day
	 * month uses day 30.
	 */
	protected EntityViewInfo getDefaultFilter(){
		Date currentDate = new Date(System.currentTimeMillis());
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(currentDate);
		calendar.add(Calendar.MONTH, -1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		Date lastMonth = calendar.getTime();
		
		FilterInfo filter = new FilterInfo();
		Timestamp dateFrom = new Timestamp(lastMonth.getTime());
		//createTime >= 上个月的今天零点
		filter.getFilterItems().add(new FilterItemInfo(
				"createTime", dateFrom, CompareType.GREATER_EQUALS));
		
		EntityViewInfo viewInfo = new EntityViewInfo();
		viewInfo.setFilter(filter);
		
		return viewInfo;
	}
}

/*
 * Splits one invoice application bill into several bills whose rows stay within an amount limit.
 * Both public methods loop on the same input bill. In each pass they pick the row ids for one
 * group, clear the bill's rows and clone it as a new bill with a fresh id and the same
 * business-bill relation. They then move the picked rows into the clone, put the rest back, and
 * repeat until no rows remain. groupEntry packs rows greedily through insertTry, while
 * groupDiffEntry takes the first row and its linked row through insertEntryID. The input bill ends
 * empty.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 开票申请单明细行分组策略：按金额上限将一张单据的明细行拆分到多张单据中。
 */

public class MakeInvoiceGroupStrategy {

	/**
	 * 分组策略,返回分组的开票申请单列表.
	 * 
	 * @param ctx
	 * @param destBillRelation 单据ID 与 业务单据ID列表的关系，新单据沿用原单据的关系
	 * @param beforGroup       待分组的单据，其明细行会被逐步拆到新单据中
	 * @param limitAmt         每张单据的金额上限
	 * @param discountAmtMap   计算明细行实际金额所用的折扣金额
	 * @param destMap          明细行ID 到 其来源明细行ID 的映射
	 * @throws IMException 无法拆分出明细行时抛出
	 */
	public static List<MakeInvoiceInfo> groupEntry(Context ctx ,Map<String, ArrayList> destBillRelation, MakeInvoiceInfo beforGroup, BigDecimal limitAmt,
			Map<String, BigDecimal> discountAmtMap, Map<String, String> destMap) throws IMException {

		// 明细行
		MakeInvoiceEntryCollection currenctEntrys = null;
		// 明细行总数
		int entrySize = 0;

		// 明细行ID 2 真实没有开票金额的二维数组
		Object[][] entry = null;

		// 返回的明细行Id二维数组
		Object[][] rs = null;

		// 返回进入同一个单据的明细ID Set
		Set<String> groupID = null;

		// 明细行ID 2 明细行对象映射
		Map<String, MakeInvoiceEntryInfo> entryMap = null;

		// 对 单体单据的明细行遍历的复用 明细行
		MakeInvoiceEntryInfo entryInfo = null;

		// 结果集，存放分组后的单据Collection
		List<MakeInvoiceInfo> afterGroupInvoice = new ArrayList<MakeInvoiceInfo>();

		// 直到遍历完所有的明细行后跳出
		while (beforGroup.getEntries() != null
				&& beforGroup.getEntries().size() != 0) {

			// 明细行映射类对象
			entryMap = new HashMap<String, MakeInvoiceEntryInfo>();

			// 父单据的明细行信息，只读遍历
			currenctEntrys = beforGroup.getEntries();

			entrySize = currenctEntrys.size();

			if (entrySize == 0) {
				break;
			}
			// 明细行ID 与 不含税金额
			entry = new Object[entrySize][2];

			for (int i = 0; i < entrySize; i++) {

				// ID 、不含税金额
				entryInfo = currenctEntrys.get(i);

				entry[i][0] = entryInfo.getId().toString();

				// The amount tested against the limit is the row's actual amount, worked out from
				// the bill and discountAmtMap. It is stored in entry[i][1] in row order, so
				// insertTry sees the rows in bill order.
				BigDecimal realNoTaxAmt = entryInfo.getActualAmtBySplitType(
						beforGroup, discountAmtMap);

				// 放置ID 2 不含税金额
				entry[i][1] = realNoTaxAmt;
				// 放置ID --> 明细行对象
				entryMap.put(entryInfo.getId().toString(), entryInfo);
			}

			// 试拆，返回进入同一张单据的明细行ID
			groupID = insertTry(limitAmt, entry, destMap);
			
			// insertTry gets its own reference to limitAmt, and BigDecimal is immutable, so every
			// group starts from the full limit. An empty group means no remaining row fits, for
			// example when every row left is above the limit. Without this throw, the loop would
			// retry the same rows forever.
			if(groupID.size()==0){
				throw new IMException(IMException.ERRORMSG,
						new Object[] { IMUtils.getString(
								"com.dornemex.eas.tm.im.IMCommonResource",
								"Split_DataError", ctx.getLocale()) });
			}
			
			// 克隆前先清空明细行，分组后再按结果放回
			beforGroup.getEntries().clear();

			// The rows are cleared first so the clone starts with none. They survive in entryMap
			// and the entry array and are re-added below.
			MakeInvoiceInfo afterGroup = (MakeInvoiceInfo) beforGroup.clone();

			ArrayList bizBillIds = destBillRelation.get(beforGroup.getId().toString());
			
			// Each split bill gets a new BOSUuid made from the same fixed argument, replacing the
			// id copied by clone.
			BOSUuid newId = BOSUuid.create("412A6F98");
			
			afterGroup.setId(newId);
			
			/**
			 * 重写单据和业务单据的关系
			 */
			if(bizBillIds!=null){
				// The new id maps to the same list object as the original bill, so both share one
				// list of business-bill ids. A bill with no relation gets none.
				destBillRelation.put(newId.toString(), bizBillIds);
			}
			// 分组内的明细行放入新单据，其余放回原单据继续分组
			for (int i = 0; i < entrySize; i++) {
				String tempID = entry[i][0].toString();
				MakeInvoiceEntryInfo tempEntry = entryMap.get(tempID);

				if (groupID.contains(tempID)) {
					afterGroup.getEntries().add(tempEntry);
				} else {
					beforGroup.getEntries().add(tempEntry);
				}
			}
			
			afterGroupInvoice.add(afterGroup);
		}

		// 返回对开票申请单的分组信息
		return afterGroupInvoice;
	}




	/**
	 * Makes one greedy pass in row order. A non-negative row is picked when it does not exceed the
	 * remaining limit, which it then lowers. A negative row never uses the limit and is picked
	 * unless destMap links it to a row not yet picked. Example: limit 100, rows A 60, B 50, C 30
	 * and D -10 linked to A. A fits (40 left), B is skipped, C fits (10 left) and D follows A,
	 * giving {A, C, D}; B forms the next group.
	 */
	private static Set insertTry(BigDecimal limitAmt, Object[][] entry,Map<String, String> destMap) {

		Set existsID = new HashSet();
		
		Object[][] rs = new Object[entry.length][2];
		boolean isIncloud = true;
		
		for (int i = 0; i < entry.length; i++) {
			
			rs[i][0] = entry[i][0];
			rs[i][1] = BigDecimal.ZERO;
			
			String curId = entry[i][0].toString();
			BigDecimal curAmt = obj2BigDecimal(entry[i][1]);
			//默认可以包含
			isIncloud = true;
			/**
			 * 负数行有来源行时，只有来源行已进入本组才可包含
			 */
			if(curAmt.compareTo(BigDecimal.ZERO)<0){
				// A linked row counts only if it came earlier in the array, because existsID grows
				// as the loop runs. A negative row with no entry in destMap is always picked.
				String srcID = destMap.get(curId);
				if(srcID!=null){
					isIncloud = existsID.contains(srcID);
				}
			}
			
			if(curAmt.compareTo(BigDecimal.ZERO)<0){
				if(isIncloud){
	
					rs[i] = entry[i];
					
					existsID.add(entry[i][0]);
				}
			}else if( !(curAmt.compareTo(limitAmt)>0)){
				
				if(curAmt.compareTo(limitAmt)>0){
					
				}else if(isIncloud){
					
					rs[i] = entry[i];
					
					limitAmt = limitAmt.subtract(curAmt);
					
					existsID.add(entry[i][0]);
				}
			}
		}

		return existsID;
	}
	
	
	/**
	 * 每次取第一行正常明细行(及其关联行)单独成组, 返回分组的开票申请单列表.
	 */
	public static List<MakeInvoiceInfo> groupDiffEntry(Context ctx ,Map<String, ArrayList> destBillRelation, MakeInvoiceInfo beforGroup, BigDecimal limitAmt,
			Map<String, BigDecimal> discountAmtMap,Map<String, String> srcMap) throws IMException {
		
		// 明细行
		MakeInvoiceEntryCollection currenctEntrys = null;
		
		// 返回进入同一个单据的明细ID Set
		Set<String> groupID = null;

		// 明细行类对象引用
		MakeInvoiceEntryInfo entryInfo = null;

		// 结果集，存放分组后的单据Collection
		List<MakeInvoiceInfo> afterGroupInvoice = new ArrayList<MakeInvoiceInfo>();

		// 当前明细行的副本
		List<MakeInvoiceEntryInfo> entrys = null;
		
		// Each pass moves at least the first picked row or throws, so the loop ends.
		while (beforGroup.getEntries() != null
				&& beforGroup.getEntries().size() != 0) {
			
			// The rows are copied into entrys because the bill's own collection is cleared below
			// before the rows are redistributed.
			entrys = new ArrayList<MakeInvoiceEntryInfo>();
			
			// 父单据的明细行信息，只读
			currenctEntrys = beforGroup.getEntries();

			int size = currenctEntrys.size();
			
			for (int i = 0; i < size; i++) {
				
				entryInfo = currenctEntrys.get(i);
				
				entrys.add(entryInfo);
			}
			
			// Only the first row decides the group. If it is a discount row, or its actual amount
			// is above the limit, the group is empty and the method throws, even when later rows
			// would fit.
			groupID = insertEntryID(limitAmt, beforGroup,currenctEntrys,srcMap,discountAmtMap);
			
			if(groupID.size()==0){
				throw new IMException(IMException.ERRORMSG,
						new Object[] { IMUtils.getString(
								"com.dornemex.eas.tm.im.IMCommonResource",
								"Split_DataError", ctx.getLocale()) });
			}
			
			// 克隆前先清空明细行，分组后再按结果放回
			beforGroup.getEntries().clear();

			MakeInvoiceInfo afterGroup = (MakeInvoiceInfo) beforGroup.clone();
			

			ArrayList bizBillIds = destBillRelation.get(beforGroup.getId().toString());
			
			BOSUuid newId = BOSUuid.create("412A6F98");
			
			afterGroup.setId(newId);
			
			/**
			 * 重写单据和业务单据的关系
			 */
			if(bizBillIds!=null){
				destBillRelation.put(newId.toString(), bizBillIds);
			}
			for (int i = 0,size1 = entrys.size(); i < size1; i++) {
				entryInfo = entrys.get(i);
				// The id linked through srcMap moves only if that row is still on this bill;
				// otherwise only the first row moves.
				if (groupID.contains(entryInfo.getId().toString())) {
					afterGroup.getEntries().add(entryInfo);
				} else {
					beforGroup.getEntries().add(entryInfo);
				}
			}

			afterGroupInvoice.add(afterGroup);
		}

		return afterGroupInvoice;
	}




	/**
	 * Returns the first row's id, plus the id srcMap maps it to when there is one. A row equal to
	 * the limit still fits, and the linked row's amount is never tested. With limit 100, a first
	 * row of 100 linked to X gives {first, X}.
	 */
	private static Set insertEntryID(BigDecimal limitAmt,MakeInvoiceInfo beforGroup, MakeInvoiceEntryCollection entrys, Map<String, String> srcMap,
			Map<String, BigDecimal> discountAmtMap) {
	
		Set existsID = new HashSet();
		
		MakeInvoiceEntryInfo entryInfo = null;
		if(entrys.size()>0){
			entryInfo = entrys.get(0);
			/**
			 * 如果是折扣行，直接过掉
			 */
			if(!RowType.DISCOUNT_ROW.equals(entryInfo.getBillRowType())){
				/**
				 * 第一行为正常明细行，不超上限时与其关联行一起入组
				 */
				BigDecimal realNoTaxAmt = entryInfo.getActualAmtBySplitType(
						beforGroup, discountAmtMap);
				
				if (realNoTaxAmt.compareTo(limitAmt)<=0) {
					
					existsID.add(entryInfo.getId().toString());
					
					if(srcMap.containsKey(entryInfo.getId().toString())){
						existsID.add(srcMap.get(entryInfo.getId().toString()));
					}
				}
			}
		}

		return existsID;
	}
	

	/**
	 * null becomes zero; any other value is parsed from its toString, so a non-numeric value
	 * throws NumberFormatException.
	 */
	private static  BigDecimal obj2BigDecimal(Object obj) {
		
		if (obj == null) {
			return BigDecimal.ZERO;
		} else {
			return new BigDecimal(obj.toString());
		}
	}

	
}

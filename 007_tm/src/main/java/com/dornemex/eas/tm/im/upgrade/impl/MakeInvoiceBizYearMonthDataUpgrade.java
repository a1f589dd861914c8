/*
 * Fills in business year, business month and invoice generation type on invoice headers from the
 * bills each invoice was made from. combinInvoiceRelation reads the relation table into a map of
 * invoice id to source type code to a set of source bill ids. generateInvoiceToUpdate turns that
 * map into parameter rows whose slot order matches getUpdateSql. doOtherBeforeExecute runs the
 * same three steps through MakeInvoiceReqBizYearMonthDataUpgrade for the invoice requests found in
 * that map.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillCollection;
import com.dornemex.eas.fi.ar.OtherBillFactory;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceTypeEnum;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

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

/**
 * 发票升级，设置业务期间和生成发票方式
 */
public class MakeInvoiceBizYearMonthDataUpgrade extends BizYearMonthDataUpgrade {

	private static Logger logger = Logger.getLogger(MakeInvoiceBizYearMonthDataUpgrade.class);
	
	/**
	 * Loads every invoice's date in one query, then collects the distinct year and month values of
	 * the source bills for each invoice and source type. Other bills supply year and period,
	 * invoice requests supply business year and month, and any other type code adds nothing. An
	 * empty relation map skips the query and returns an empty list.
	 */
	@Override
	protected List generateInvoiceToUpdate(Context ctx,
			Map<String, Map<String, Set<String>>> idRelation) throws BOSException,
			EASBizException, SQLException {
		IRowSet rs = null;
		Set<String> billIdSet = idRelation.keySet();
		Map<String, Date> billBizDateMap = new HashMap<String, Date>();
		if (billIdSet != null && billIdSet.size() != 0) {
			// The id set is inlined into the IN clause as text, so all dates come back in one
			// round trip; an invoice with no header row gets a null date from the map.
			String sql = "select FID as id,FInvoiceDate as invoiceDate from T_IM_MakeInvoice where Fid in " + IMUtils.getInStringFromSet(billIdSet);
			rs = DbUtil.executeQuery(ctx, sql);
			while(rs.next()) {
				billBizDateMap.put(rs.getString("id"), rs.getDate("invoiceDate"));
			}
		}
		List invoiceIDBizList = new ArrayList();
		String bosType = null;
		String invoiceBillID = null;
		Iterator<String> idRelationIterator = billIdSet.iterator();
		//按发票及来源单据类型生成更新参数
		while(idRelationIterator.hasNext()) {
			invoiceBillID = idRelationIterator.next();
			Map<String,Set<String>> bosBillMap = idRelation.get(invoiceBillID);
			Iterator<String> bosBillMapIterator = bosBillMap.keySet().iterator();
			// An invoice linked to both source types yields two rows for the same FID, which is
			// why the insert position below matters.
			while(bosBillMapIterator.hasNext()) {
				bosType = bosBillMapIterator.next();
				Set<String> bizBillIDSet = bosBillMap.get(bosType);
				Set yearSet = new HashSet();
				Set monthSet = new HashSet();
				if("FC910EF3".equals(bosType)) {
					OtherBillCollection arColl = OtherBillFactory.getLocalInstance(ctx).getOtherBillCollection("where id in "+IMUtils.getInStringFromSet(bizBillIDSet));
					for(int j=0;j<arColl.size();j++) {
						OtherBillInfo arInfo = arColl.get(j);
						yearSet.add(arInfo.getYear());
						monthSet.add(arInfo.getPeriod());
					}
				}else if("AC368D2D".equals(bosType)) {
					MakeInvoiceReqCollection reqColl = MakeInvoiceReqFactory.getLocalInstance(ctx).getMakeInvoiceReqCollection("where id in "+IMUtils.getInStringFromSet(bizBillIDSet));
					for(int j=0;j<reqColl.size();j++) {
						MakeInvoiceReqInfo reqInfo = reqColl.get(j);
						yearSet.add(reqInfo.getBizYear());
						monthSet.add(reqInfo.getBizMonth());
					}
				}
				// Defaults to nulls plus the invoice id, so the update clears year, month and type
				// when the source bills disagree or none were found; for example two source bills
				// in months 3 and 4 give a month set of size 2, and the row stays null apart from
				// the id.
				Object[] invoiceBiz = new Object[]{null,null,null,invoiceBillID};
				if(yearSet.size() == 1 && monthSet.size() == 1) {
					// 0值转为null值
					Integer year = dealZerotoNull((Integer)yearSet.toArray()[0]);
					Integer month = dealZerotoNull((Integer)monthSet.toArray()[0]);
					Integer makeType = null;
					//生成发票方式
					MakeInvoiceTypeEnum makeInvoiceType = getMakeInvoiceType(billBizDateMap.get(invoiceBillID),year,month);
					if(makeInvoiceType != null) {
						makeType = makeInvoiceType.getValue(); 
					}
					invoiceBiz[0] = year;
					invoiceBiz[1] = month;
					invoiceBiz[2] = makeType;
					invoiceBiz[3] = invoiceBillID;
				}
				// Rows without a year go first, so a row with the invoice's year and month is run after them and wins.
				invoiceIDBizList.add(invoiceBiz[0] == null ? 0 : invoiceIDBizList.size(), invoiceBiz);
			}
		}
		return invoiceIDBizList;
	}

	/**
	 * billId is appended to the SQL as it stands, so it must already be an IN-list string such as
	 * the one doOtherBeforeExecute builds with IMUtils.getInStringFromSet. Invoices without
	 * relation rows are absent from the result, and repeated bill ids collapse in the sets.
	 */
	@Override
	protected Map<String, Map<String, Set<String>>> combinInvoiceRelation(Context ctx,
			String billId) throws BOSException,
			EASBizException, SQLException {
		IRowSet rs = null;
		String srcBosType = null;
		String bizBillID = null;
		String invoiceBillID = null;
		StringBuffer sql = new StringBuffer();
		Map<String,Map<String,Set<String>>> idRelation = new HashMap<String, Map<String,Set<String>>>();
		sql.append("select FBizBillID as bizBillID,FSrcBosType as srcBosType,FInvoiceBillID as invoiceBillID ");
		sql.append(" from T_IM_MakeInvoiceRelation where FInvoiceBillID in ");
		sql.append(billId);
		rs = DbUtil.executeQuery(ctx, sql.toString());
		while(rs.next()) {
			srcBosType = rs.getString("srcBosType");
			bizBillID = rs.getString("bizBillID");
			invoiceBillID = rs.getString("invoiceBillID");
			// The first row for an invoice creates its inner map, and the first row for a type
			// under a known invoice creates its set; later rows only add the bill id.
			if(idRelation.containsKey(invoiceBillID)) {
				if(idRelation.get(invoiceBillID).containsKey(srcBosType)) {
					idRelation.get(invoiceBillID).get(srcBosType).add(bizBillID);
				}else {
					Set billIDSet = new HashSet();
					billIDSet.add(bizBillID);
					idRelation.get(invoiceBillID).put(srcBosType, billIDSet);
				}
			}else {
				Set billIDSet = new HashSet();
				billIDSet.add(bizBillID);
				Map srcBosBillIDMap = new HashMap();
				srcBosBillIDMap.put(srcBosType, billIDSet);
				idRelation.put(invoiceBillID, srcBosBillIDMap);
			}
		}
		return idRelation;
	}
	
	@Override
	protected String getUpdateSql() {
		// The placeholder order year, month, type, id is the slot order of the arrays built in
		// generateInvoiceToUpdate.
		return "update T_IM_MakeInvoice set FBizYear = ? , FBizMonth = ? , FMakeInvoiceType = ? where FID = ?";
	}

	/**
	 * Gathers the ids of invoice requests linked to any invoice in the map and updates those
	 * requests' business period through MakeInvoiceReqBizYearMonthDataUpgrade. It calls that
	 * class's relation, row and SQL steps in that order and runs the rows as one batch. A null or
	 * empty map, or one with no request links, does nothing.
	 */
	@Override
	protected void doOtherBeforeExecute(Context ctx,
			DataUpgradeTraceInfo info,
			Map<String, Map<String, Set<String>>> idRelation) throws Exception {
		//处理开票请求
		if(idRelation == null || idRelation.size() == 0) {
			return;
		}
		Set<String> reqIdSet = new HashSet<String>();
		Iterator<String> srcBillSet = idRelation.keySet().iterator();
		while(srcBillSet.hasNext()) {
			Map<String,Set<String>> srcBillMap = idRelation.get(srcBillSet.next());
			Iterator<String> reqBillSet = srcBillMap.keySet().iterator();
			while(reqBillSet.hasNext()) {
				String bosType = reqBillSet.next();
				if("AC368D2D".equals(bosType)) {
					reqIdSet.addAll(srcBillMap.get(bosType));
				}
			}
		}
		if(reqIdSet.size() == 0) {
			return;
		}
		MakeInvoiceReqBizYearMonthDataUpgrade reqUpgrade = new MakeInvoiceReqBizYearMonthDataUpgrade();
		Map<String,Map<String,Set<String>>> reqIDRelation = reqUpgrade.combinInvoiceRelation(ctx, IMUtils.getInStringFromSet(reqIdSet));
		List reqIDBizList = reqUpgrade.generateInvoiceToUpdate(ctx, reqIDRelation);
		String reqUpdateSql = reqUpgrade.getUpdateSql();
		DbUtil.executeBatch(ctx, reqUpdateSql, reqIDBizList);
	}

}

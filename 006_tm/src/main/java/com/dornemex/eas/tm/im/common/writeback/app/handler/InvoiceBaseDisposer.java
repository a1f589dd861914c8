/*
 * Writes invoice numbers to other-receivable bills, other-payable bills and sales orders when an
 * invoice is made or cancelled, and writes invoiced amounts to the receivables and the orders.
 * dispose2Ar reads source and destination rows from the query that getSelectArSql builds. It
 * updates each source bill's invoice code and number lists, then calls buildSrcAmtMap to split
 * each destination's amount over its sources. It writes the resulting totals and invoiced flags,
 * and passes each bill's share to dispose2Order, which repeats the split one level up on sales
 * orders. buildSrcAmtMap keeps all allocation state in BizInfo and BizRelationInfo objects and
 * runs a red/blue writeoff, a per-destination write-back and a second writeoff, in that order.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.utils.TMSqlUtil;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class InvoiceBaseDisposer {
	
	/**
	 * Line break appended between the clauses of the SQL text built in getSelectOrderSql.
	 */
	public static final String NEWLINE = "\n";
	
	/**
	 * 处理应收-其他应收
	 * @param bizAction 0：开票，1: 取消开票
	 */
	protected void dispose2Ar(Context ctx, InvoiceInfo invoice,Set destIdSet,Map<String,BigDecimal> reqCurAmtMap, int bizAction,int bizDirection) throws BOSException {
		// The query must return srcID, invoiceCode and invoiceNo, plus the destID, invoiceAmt,
		// billAmount, reqAmount and auditTime columns that buildSrcAmtMap reads from the same row
		// set.
		String selectArSql = getSelectArSql(destIdSet, bizDirection);
		IRowSet rs = DbUtil.executeQuery(ctx, selectArSql);
		// With no rows nothing is written, and the order step is not reached either.
		if(rs.size() == 0){
			return;
		}
		try {
			Map unique = new HashMap();
			String updateSql = "update t_ar_otherbill set FInvoiceCode=?,FInvoiceNo=? where fid=?";
			Set srcIdSet = new HashSet();
			List<Object[]> paramList = new ArrayList<Object[]>();
			// A source bill may appear on several rows, one per destination; only its first row
			// drives the code and number update, so this invoice's number is added or removed once
			// per bill.
			while(rs.next()){
				String srcID = rs.getString("srcID");
				if(unique.containsKey(srcID)){
					continue;
				}
				srcIdSet.add(srcID);
				
				String invoiceCode = rs.getString("invoiceCode");
				String invoiceNo = rs.getString("invoiceNo");
				// Making (0) appends this invoice's number and code to the ';'-separated lists;
				// any other action removes one occurrence.
				if(bizAction == 0){
					invoiceNo = merge(invoiceNo,invoice.getInvoiceNo());
					invoiceCode = merge(invoiceCode,invoice.getInvoiceNumber());
				}else{
					invoiceNo = reduce(invoiceNo,invoice.getInvoiceNo());
					invoiceCode = reduce(invoiceCode,invoice.getInvoiceNumber());
				}
				Object[] param = new Object[]{invoiceCode,invoiceNo,srcID};
				paramList.add(param);
				unique.put(srcID, srcID);
			}
			if(paramList.size() > 0){
				DbUtil.executeBatch(ctx, updateSql.toString(), paramList);
			}
			
			// buildSrcAmtMap rewinds rs itself, so the row set is reused; it also lowers the
			// entries of reqCurAmtMap as amounts get assigned.
			Map result = buildSrcAmtMap(ctx, rs, reqCurAmtMap, bizAction, bizDirection);
			Map<String,BigDecimal> curAmtMap = (Map<String, BigDecimal>) result.get("curAmtMap");
			Map<String,BigDecimal> totalAmtMap = (Map<String, BigDecimal>) result.get("totalAmtMap");
			List<Object[]> paramAmtList = new ArrayList<Object[]>();
			String updateAmtSql=" update t_ar_otherbill set FInvoicedAmt=? where fid=?";
			List<Object[]> paramMarkList = new ArrayList<Object[]>();
			String updateMarkSql = " update t_ar_otherbill set FInvoiceDate=?,FIsInvoiced=? where fid=?";
			// totalAmtMap holds each source bill's new cumulative invoiced amount; a zero total
			// clears the invoice date and sets the flag to 0, any other total sets the flag to 1
			// and the date chosen by getInvoiceDate(bizAction).
			for(Iterator<String> it=totalAmtMap.keySet().iterator();it.hasNext();){
				String billID=it.next();
				BigDecimal invoiceAmt = totalAmtMap.get(billID);
				Object[] paramMark = null;
				if(invoiceAmt.compareTo(BigDecimal.ZERO) == 0){
					paramMark = new Object[]{null,0,billID};
					paramMarkList.add(paramMark);
				}else{
					Date invoiceDate = invoice.getInvoiceDate(bizAction);
					int isInvoiced = 1;
					paramMark = new Object[]{invoiceDate,isInvoiced,billID};
					paramMarkList.add(paramMark);
				}
				
				Object[] paramAmt = new Object[]{invoiceAmt,billID};
				paramAmtList.add(paramAmt);
			}
			if(paramAmtList.size() > 0){
				DbUtil.executeBatch(ctx, updateAmtSql, paramAmtList);
			}
			if(paramMarkList.size() > 0){
				DbUtil.executeBatch(ctx, updateMarkSql, paramMarkList);
			}
			
			// The receivable bills become the destinations one level up: curAmtMap, the amount
			// each bill took in this run, is what dispose2Order spreads over the linked sales
			// orders.
			if(srcIdSet.size() > 0){
				dispose2Order(ctx,invoice,srcIdSet,curAmtMap,false, bizAction, bizDirection);
			}
			
		} catch (SQLException e) {
			throw new BOSException(e);
		}
	}
	/**
	 * 处理应付-其他应付
	 * @param bizAction 0：开票，1: 取消开票
	 */
	protected void dispose2Ap(Context ctx, InvoiceInfo invoice,Set destIdSet,Map<String,BigDecimal> reqCurAmtMap, int bizAction,int bizDirection) throws BOSException {
		// Only the invoice code and number lists are written for payables; no amount update or
		// order step follows.
		String selectApSql = getSelectApSql(destIdSet, bizDirection);
		IRowSet rs = DbUtil.executeQuery(ctx, selectApSql);
		if(rs.size() == 0){
			return;
		}
		try {
			Map unique = new HashMap();
			String updateSql = "update t_ap_otherbill set FInvoiceCode=?,FInvoiceNumber=? where fid=?";
			Set srcIdSet = new HashSet();
			List<Object[]> paramList = new ArrayList<Object[]>();
			while(rs.next()){
				String srcID = rs.getString("srcID");
				if(unique.containsKey(srcID)){
					continue;
				}
				srcIdSet.add(srcID);
				
				String invoiceCode = rs.getString("invoiceCode");
				String invoiceNo = rs.getString("invoiceNo");
				if(bizAction == 0){
					invoiceCode = merge(invoiceCode,invoice.getInvoiceNumber());
					invoiceNo = merge(invoiceNo,invoice.getInvoiceNo());
				}else{
					invoiceCode = reduce(invoiceCode,invoice.getInvoiceNumber());
					invoiceNo = reduce(invoiceNo,invoice.getInvoiceNo());
				}
				Object[] param = new Object[]{invoiceCode,invoiceNo,srcID};
				paramList.add(param);
				unique.put(srcID, srcID);
			}
			if(paramList.size() > 0){
				DbUtil.executeBatch(ctx, updateSql.toString(), paramList);
			}
			
		} catch (SQLException e) {
			throw new BOSException(e);
		}
	}
	
	/**
	 * 根据业务操作获取业务方向（0,正向，顺序处理单据；1，逆向，逆序处理单据）
	 */
	protected int getBizAction(String action) throws EASBizException, BOSException{
		// Maps make and addSrcBill to 0 and cancel and cancelSrcBill to 1; any other name, null
		// included, throws BOSException.
		int bizDirection=0;
		String[] forward = {"make","addSrcBill"};
		String[] reverse = {"cancel","cancelSrcBill"};
		
		if (Arrays.asList(forward).indexOf(action) > -1) {
			bizDirection=0;
			
		} else if(Arrays.asList(reverse).indexOf(action) > -1) {
			bizDirection=1;
			
		} else {
			throw new BOSException("action is illegal");
		}
		return bizDirection;
	}
	/**
	 * 获取业务方向
	 * @param bizAction 0：开票，1：反开票
	 */
	protected int getBizDirection(InvoiceInfo invoice,int bizAction){
		int bizDirection = 0;//0,正向，顺序处理单据；1，逆向，逆序处理单据
		boolean isRed = invoice.isRedInvoice();
		// Direction is 1 exactly when a blue invoice is cancelled or a red one is made; e.g.
		// invoiceAmt -100 with bizAction 0 gives 1.
		if((!isRed && bizAction == 1) || (isRed && bizAction == 0)){
			bizDirection = 1;
		}
		return bizDirection;
	}
	/**
	 * 获取其他应收sql
	 * @param bizDirection 0,正向，顺序处理单据；1，逆向，逆序处理单据
	 */
	protected String getSelectArSql(Set destIdSet, int bizDirection){
		// dispose2Ar runs whatever SQL this returns, so it must yield the columns that method and
		// buildSrcAmtMap read.
		return null;
	}
	/**
	 * 获取其他应付sql
	 * @param bizDirection 0,正向，顺序处理单据；1，逆向，逆序处理单据
	 */
	protected String getSelectApSql(Set destIdSet, int bizDirection){
		return null;
	}
	/**
	 * bizAction逆向
	 */
	protected int navigateBizAction(int bizAction){
		// Any value other than 0 maps to 0.
		return bizAction == 0 ? 1 : 0;
	}
	/**
	 * 构建结果数据
	 * @param bizDirection 0:正向，1：逆向
	 */
	protected Map buildSrcAmtMap(Context ctx, IRowSet rs, Map<String, BigDecimal> destAmtMap, int bizAction,int bizDirection) throws BOSException, SQLException{
		//bizInfo通常是源单
		Map<String,BizInfo> bizMap = new HashMap<String, InvoiceBaseDisposer.BizInfo>();
		// Sources are kept in a list so they can be sorted by audit time; bizMap gives each source
		// id a single shared BizInfo.
		List<BizInfo> bizList = new ArrayList<InvoiceBaseDisposer.BizInfo>();//用于按审核时间排序
		//bizRelationInfo:通常是目标单
		Map<String,List<BizRelationInfo>> bizRelationMap = new HashMap<String, List<BizRelationInfo>>();
		// Sum of billAmount over distinct source bills; only its sign is used below, to choose the
		// orientation.
		BigDecimal srcTotalInvoiceAmt = BigDecimal.ZERO;
		List<String> destIdList = new ArrayList<String>();
		BizInfo bizInfo = null;
		BizRelationInfo bizRelationInfo = null;
		
		Map unique = new HashMap();
		//key = srcID_destID
		rs.beforeFirst();
		// The caller has already walked this row set, hence the rewind just above before this
		// pass.
		while(rs.next()){
			String destID = rs.getString("destID");
			String srcID = rs.getString("srcID");
			BigDecimal invoiceAmt = isNullToZero(rs.getBigDecimal("invoiceAmt"));
			BigDecimal billAmount = isNullToZero(rs.getBigDecimal("billAmount"));
			BigDecimal reqAmount = isNullToZero(rs.getBigDecimal("reqAmount"));
			Timestamp auditTime = rs.getTimestamp("auditTime");
			
			if(!destIdList.contains(destID)){
				destIdList.add(destID);
			}
			
			bizInfo = bizMap.get(srcID);
			// A source's BizInfo takes invoiceAmt, billAmount, reqAmount and auditTime from the
			// first row it appears on; later rows for it only add relations.
			if(bizInfo == null){
				bizInfo = new BizInfo(srcID, invoiceAmt,billAmount,reqAmount,auditTime);
				srcTotalInvoiceAmt = srcTotalInvoiceAmt.add(billAmount);
				bizList.add(bizInfo);//bizList记录源单所有信息
				bizMap.put(srcID, bizInfo);
			}
			String key = srcID+"_"+destID;
			// One BizRelationInfo per distinct source/destination pair, holding that pair's
			// reqAmount; each destination lists its sources in row order.
			if(!unique.containsKey(key)){
				if(!bizRelationMap.containsKey(destID)){
					bizRelationMap.put(destID, new ArrayList<BizRelationInfo>());
				}
				bizRelationInfo = new BizRelationInfo(destID,reqAmount,bizInfo);
				bizRelationMap.get(destID).add(bizRelationInfo);
				unique.put(key, key);
			}
		}
		
		//设置源单请求开票金额
		setSrcBillReqAmount(ctx,bizMap);
		//核销
		BigDecimal destTotalAssignAmt = BigDecimal.ZERO;
		String billId = null;
		// Only assignments for destinations present in this row set count towards the total.
		for (Iterator it=destAmtMap.keySet().iterator();it.hasNext();) {
			billId = (String)it.next();
	    	if(destIdList.contains(billId)){
	    		destTotalAssignAmt = destTotalAssignAmt.add(destAmtMap.get(billId));
	    	}
	    }
		
		Map<String,BigDecimal> curAmtMap = new HashMap<String, BigDecimal>();
		// Orientation is bizAction when the sources' total and the assigned total share a sign,
		// else the reverse; e.g. sources totalling 500 with assignments of -200 under bizAction 0
		// give 1. Orientation 0 sorts sources oldest audit time first, 1 newest first, and the
		// first writeoff below offsets red against blue in that orientation before any destination
		// is handled.
		final int orientation= srcTotalInvoiceAmt.signum() == destTotalAssignAmt.signum() ? bizAction :navigateBizAction(bizAction);
		Collections.sort(bizList, new Comparator<BizInfo>() {
			@Override
			public int compare(BizInfo o1, BizInfo o2) {
				if(o1.getAuditTime().equals(o2.getAuditTime())){
					return 0;
				}
				if(o1.getAuditTime().after(o2.getAuditTime())){
					return orientation == 0 ? 1 : -1;
				}else{
					return orientation == 0 ? -1 : 1;
				}
			}
		});//根据审核时间排序
		
		//先负负冲零处理
		bizWriteoff(bizList, curAmtMap, orientation, false);
		
		//按目标单写回
		String destID = null;
		BigDecimal assignAmt = null;
		List<BizRelationInfo> bizRelationList = null;
		List<BizRelationInfo> sortBizList = null;//bizRelationInfo排序后
		// Destinations are handled in first-seen order; each one's sources are ordered by
		// getSortBizRelationList, with positive bills first when its assignment is positive, and
		// bizWriteBack consumes the assignment stored in destAmtMap.
		for (int i=0,size=destIdList.size();i<size;i++) {
			destID = destIdList.get(i);
			assignAmt = isNullToZero(destAmtMap.get(destID));
			bizRelationList = bizRelationMap.get(destID);
			sortBizList = getSortBizRelationList(bizRelationList,orientation,assignAmt.compareTo(BigDecimal.ZERO) > 0);
			bizWriteBack(sortBizList, destID,destAmtMap,curAmtMap,bizAction);
		}
		//核销负数
		BigDecimal totalInvoicedAmt = BigDecimal.ZERO;
		// A zero net invoiced total after write-back runs the second writeoff in direction 1, else
		// in direction 0; isNegate is true when that direction differs from orientation, flipping
		// the signs booked into curAmtMap.
		for(int i=0,size=bizList.size();i<size;i++){
			bizInfo=bizList.get(i);
			totalInvoicedAmt = totalInvoicedAmt.add(bizInfo.getInvoicedAmt());
		}
		if(totalInvoicedAmt.compareTo(BigDecimal.ZERO) == 0){
			bizWriteoff(bizList, curAmtMap, 1,orientation != 1);
		}else{
			bizWriteoff(bizList, curAmtMap, 0,orientation != 0);
		}
		
		//根据核销结果获取总金额（累计开票/回写金额）
		Map<String,BigDecimal> totalAmtMap = new HashMap<String,BigDecimal>();
		// totalAmtMap gets one entry per source bill, even one that moved no amount, so callers
		// rewrite every source's total.
		for (int i=0,size=bizList.size();i<size;i++) {
			bizInfo = bizList.get(i);
			totalAmtMap.put(bizInfo.getId(), bizInfo.getInvoicedAmt());
		}
		
		Map result = new HashMap();
		result.put("curAmtMap", curAmtMap);
		result.put("totalAmtMap", totalAmtMap);
		return result;
		
	}	
	
	/**
	 * Only the first key's BOS type is checked, so all sources are treated alike; when it equals
	 * the constant also used by BizInfo.isOrderBill, each source's billReqAmount becomes the sum
	 * of its entries' FInvoiceReqAmountLocal, with nulls counted as 0.
	 */
	private void setSrcBillReqAmount(Context ctx,Map<String,BizInfo> bizMap) throws BOSException{
		if(bizMap.size() == 0){
			return;
		}
		String billId = bizMap.keySet().iterator().next();
		if("C48A423A".equals(BOSUuid.read(billId).getType().toString())){
			StringBuffer sql = new StringBuffer();
			sql.append(" SELECT FParentId,sum(isnull(FInvoiceReqAmountLocal,0)) as FBillReqAmount  ");
			sql.append(" FROM t_sd_saleorderentry");
			sql.append(" WHERE FParentId in ({0})");
			sql.append(" GROUP BY FParentId");
			
			IRowSet rs = TMSqlUtil.executeQueryNotInject(ctx, sql.toString(), new Object[]{bizMap.keySet()});
			String parentId = null;
			BigDecimal billReqAmmout = null;
			try {
				while (rs.next()) {
					parentId = rs.getString("FParentId");
					billReqAmmout = rs.getBigDecimal("FBillReqAmount");
					bizMap.get(parentId).setBillReqAmount(billReqAmmout);
				}
			} catch (SQLException e) {
				throw new BOSException(e);
			}
		}
	}
	
	/**
	 * Sorts the given list in place by audit time, then returns a new list with relations whose
	 * source billAmount shares the assignment's sign first and those of opposite sign after;
	 * sources with billAmount zero fall in neither part and are left out. isBlue false, as for a
	 * zero assignment, puts negative bills first.
	 */
	protected List<BizRelationInfo> getSortBizRelationList(List<BizRelationInfo> bizRelationList,final int orientation,boolean isBlue){
		Collections.sort(bizRelationList, new Comparator<BizRelationInfo>() {
			@Override
			public int compare(BizRelationInfo o1, BizRelationInfo o2) {
				if(o1.getBizInfo().getAuditTime().equals(o2.getBizInfo().getAuditTime())){
					return 0;
				}
				if(o1.getBizInfo().getAuditTime().after(o2.getBizInfo().getAuditTime())){
					return orientation == 0 ? 1 : -1;
				}else{
					return orientation == 0 ? -1 : 1;
				}
			}
		});//根据审核时间排序
		
		List<BizRelationInfo> sortBizList = new ArrayList<InvoiceBaseDisposer.BizRelationInfo>();
		BizRelationInfo bizRelationInfo = null;
		BigDecimal billAmount = null;
		//先处理同向的
		for(int i=0,size=bizRelationList.size();i<size;i++){
			bizRelationInfo = bizRelationList.get(i);
			billAmount = isNullToZero(bizRelationInfo.getBizInfo().getBillAmount());
			if((billAmount.compareTo(BigDecimal.ZERO) > 0 && isBlue) || (billAmount.compareTo(BigDecimal.ZERO) < 0 && !isBlue)){
				sortBizList.add(bizRelationInfo);
			}
		}
		//再处理异向的
		for(int i=0,size=bizRelationList.size();i<size;i++){
			bizRelationInfo = bizRelationList.get(i);
			billAmount = isNullToZero(bizRelationInfo.getBizInfo().getBillAmount());
			if((billAmount.compareTo(BigDecimal.ZERO) > 0 && !isBlue) || (billAmount.compareTo(BigDecimal.ZERO) < 0 && isBlue)){
				sortBizList.add(bizRelationInfo);
			}
		}
		return sortBizList;
	}
	/**
	 * Allocates the destination's remaining assignment to its sources in list order; each accepted
	 * step updates the source's invoicedAmt, lowers destAmtMap[destID] and adds to curAmtMap.
	 */
	protected void bizWriteBack(List<BizRelationInfo> bizRelationList,String destID,Map<String,BigDecimal> destAmtMap,Map<String,BigDecimal> curAmtMap,int bizAction) throws SQLException{
		BizRelationInfo bizRelationInfo = null;
		BizInfo bizInfo = null;
		for(int i=0,size=bizRelationList.size();i<size;i++){
			bizRelationInfo = bizRelationList.get(i);
			bizInfo = bizRelationInfo.getBizInfo();
			
			BigDecimal reqAmount = isNullToZero(bizRelationInfo.getReqAmount());
			// The source's reqAmount is replaced by this pair's amount so that getLimitAmt caps at
			// what this destination requested.
			bizInfo.setReqAmount(reqAmount);
			
			BigDecimal invoicedAmt = bizInfo.getInvoicedAmt();
			// Read anew for each source because accepted steps lower the stored value.
			BigDecimal assignAmt = isNullToZero(destAmtMap.get(destID));
			// Limit is the remaining room (direction 0) or the amount already invoiced (direction
			// 1); the direction flips when bill and assignment differ in sign.
			BigDecimal limitAmt = bizInfo.getLimitAmt(bizInfo.getBillAmount().signum() == assignAmt.signum() ? bizAction :navigateBizAction(bizAction));
			if(assignAmt.compareTo(BigDecimal.ZERO)== 0 || limitAmt.compareTo(BigDecimal.ZERO) == 0){
				continue;
			}
			BigDecimal curAmt = null;
			// curAmt is the assignment when it fits within the limit, else the limit carrying the
			// assignment's sign; e.g. assignment 300 against limit 200 gives 200, assignment -300
			// against limit 200 gives -200.
			if(assignAmt.abs().compareTo(limitAmt.abs()) > 0){
				curAmt = assignAmt.signum() != limitAmt.signum() ? limitAmt.negate() : limitAmt;
			}else{
				curAmt = assignAmt;
			}
			
			if(bizAction == 0){
				invoicedAmt = invoicedAmt.add(curAmt);
			}else{
				invoicedAmt = invoicedAmt.subtract(curAmt);
			}

			int orientation= bizInfo.getBillAmount().signum() == assignAmt.signum() ? bizAction :navigateBizAction(bizAction);
			//累计开票超请求开票控制
			if(orientation == 0){
				if(bizInfo.getBillReqAmount().abs().compareTo(invoicedAmt.abs()) < 0){
					continue;
				}
			}
			// A step is kept only if the new invoiced amount is zero or has the bill's sign.
			// Trace: bill 1000, requested 1000, invoiced 0, pair reqAmount 400, assignment 300,
			// action 0 gives limit 400, curAmt 300, invoiced 300, assignment left 0.
			if(invoicedAmt.compareTo(BigDecimal.ZERO) == 0 || bizInfo.getBillAmount().signum() == invoicedAmt.signum()){
				bizInfo.setInvoicedAmt(invoicedAmt);
				assignAmt = assignAmt.subtract(curAmt);
				destAmtMap.put(destID, assignAmt);
				curAmtMap.put(bizInfo.getId(), isNullToZero(curAmtMap.get(bizInfo.getId())).add(curAmt));
			}
			
		}
	}
	/**
	 * 同步更新订单累计开票金额
	 * @param bizDirection 0:正向，1：逆向
	 */
	protected void dispose2Order(Context ctx, InvoiceInfo invoice, Set destIdSet, Map<String,BigDecimal> arCurAmtMap,boolean isReq, int bizAction,int bizDirection) throws BOSException{
		//若未启用不处理
		if(!InvoiceReserveUtils.isOrderSupport(ctx)){
			return;
		}
		// isReq picks whether orders are reached through invoice request entries or through
		// other-receivable entries; destIdSet holds the ids of those destination bills.
		String selectOrderSql = getSelectOrderSql(destIdSet,isReq,bizDirection);
		IRowSet rs = DbUtil.executeQuery(ctx, selectOrderSql);
		if(rs.size() == 0){
			return;
		}
		try {
			Map unique = new HashMap();
			String updateSql = " update t_sd_saleorder set FInvoiceNumber=? where fid=?";
			List<Object[]> paramList = new ArrayList<Object[]>();
			while(rs.next()){
				String srcID = rs.getString("srcID");
				if(unique.containsKey(srcID)){
					continue;
				}
				String invoiceNo = rs.getString("invoiceNo");
				if(bizAction == 0){
					// With isUnique true an invoice number already in the order's list is not
					// added again.
					invoiceNo = merge(invoiceNo, invoice.getInvoiceNo(),true);
				}else{
					invoiceNo = reduce(invoiceNo, invoice.getInvoiceNo());
				}
				Object[] param = new Object[]{invoiceNo,srcID};
				paramList.add(param);
				unique.put(srcID, srcID);
			}
			if(paramList.size() > 0){
				DbUtil.executeBatch(ctx, updateSql.toString(), paramList);
			}
			
			// arCurAmtMap supplies each destination's amount to spread over orders; only the
			// cumulative totals are written back, to FInvoiceAmt.
			Map result = buildSrcAmtMap(ctx, rs, arCurAmtMap, bizAction, bizDirection);
			Map<String,BigDecimal> totalAmtMap = (Map<String,BigDecimal>)result.get("totalAmtMap");
			List<Object[]> paramAmtList = new ArrayList<Object[]>();
			String updateAmtSql=" update t_sd_saleorder set FInvoiceAmt=? where fid=?";
			for(Iterator<String> it=totalAmtMap.keySet().iterator();it.hasNext();){
				String billID=it.next();
				Object[] paramAmt = new Object[]{totalAmtMap.get(billID),billID};
				paramAmtList.add(paramAmt);
			}
			if(paramAmtList.size() > 0){
				DbUtil.executeBatch(ctx, updateAmtSql, paramAmtList);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
	}
	/**
	 * 红蓝单相互核销
	 * @param bizList 源单信息
	 * @param curAmtMap key源单id，value本期写入开票/冲销金额
	 * @param bizDirection 0:正向，1：逆向
	 * @param isNegate 本期金额是否取反
	 */
	protected void bizWriteoff(List<BizInfo> bizList,Map<String,BigDecimal> curAmtMap,final int bizDirection,boolean isNegate) throws SQLException{
		List<BizInfo> redList = new ArrayList<BizInfo>();
		List<BizInfo> blueList = new ArrayList<BizInfo>();
		BizInfo bizInfo = null;
		String srcBosType=null;
		for(int i=0,size=bizList.size();i<size;i++){
			bizInfo = bizList.get(i);
			// After this loop srcBosType holds the BOS type of the last source in bizList, and
			// that one value governs every pair below.
			srcBosType = BOSUuid.read(bizInfo.getId()).getType().toString();
			if(bizInfo.getBillAmount().compareTo(BigDecimal.ZERO)< 0){
				redList.add(bizInfo);
			}else{
				blueList.add(bizInfo);
			}
		}
		BizInfo redInfo = null;
		BizInfo blueInfo = null;
		String redId = null;
		String blueId = null;
		for(Iterator it=redList.iterator();it.hasNext();){
			redInfo = (BizInfo)it.next();
			redId = redInfo.getId().toString();
			for(int i=0,size=blueList.size();i<size;i++){
				blueInfo = blueList.get(i);
				blueId = blueInfo.getId().toString();
				
				if(redInfo.getLimitAmt(bizDirection).compareTo(BigDecimal.ZERO) == 0){
					break;
				}
				
				BigDecimal curAmt = BigDecimal.ZERO;
				// The red limit's absolute value is compared with the blue limit as is. Trace in
				// direction 0: red bill -200 with limit -200 and blue bill 500 with limit 500 give
				// curAmt 200, red invoiced -200, blue 200; the red limit is then 0, so the next
				// blue is not touched.
				if(redInfo.getLimitAmt(bizDirection).abs().compareTo(blueInfo.getLimitAmt(bizDirection)) > 0){
					curAmt = blueInfo.getLimitAmt(bizDirection).abs();
				}else{
					curAmt = redInfo.getLimitAmt(bizDirection).abs();
				}
				
				// Direction 0 moves red invoiced down and blue up by curAmt; direction 1 moves
				// them the other way.
				if(bizDirection == 0){
					redInfo.setInvoicedAmt(redInfo.getInvoicedAmt().add(curAmt.negate()));
					blueInfo.setInvoicedAmt(blueInfo.getInvoicedAmt().add(curAmt));
				}else{
					redInfo.setInvoicedAmt(redInfo.getInvoicedAmt().add(curAmt));
					blueInfo.setInvoicedAmt(blueInfo.getInvoicedAmt().add(curAmt.negate()));
				}
				//该源单类型不记录本期金额
				if(!"AC368D2D".equals(srcBosType)){
					// With isNegate false the red bill books -curAmt and the blue +curAmt in
					// curAmtMap; true swaps the signs.
					curAmtMap.put(redId, isNullToZero(curAmtMap.get(redId)).add(isNegate ?  curAmt : curAmt.negate()));
					curAmtMap.put(blueId, isNullToZero(curAmtMap.get(blueId)).add(isNegate ?  curAmt.negate() : curAmt));
				}
			}
		}
	}
	/**
	 * Both variants return one row per order and destination bill with the aliases srcID, destID,
	 * invoiceNo, invoiceAmt, billAmount, reqAmount and auditTime that dispose2Order and
	 * buildSrcAmtMap read, ordered by audit time ascending for direction 0 and descending
	 * otherwise.
	 */
	protected String getSelectOrderSql(Set destIdSet,boolean isReq,int bizDirection){
		StringBuffer sql = new StringBuffer();
		if(isReq){
			sql.append(" SELECT src.FID as srcID,t.destID as destID,").append(NEWLINE);
			sql.append(" src.FInvoiceNumber as invoiceNo,src.FInvoiceAmt as invoiceAmt,src.FLocalTotalTaxAmount as billAmount,t.reqAmount as reqAmount,src.FAudittime as auditTime").append(NEWLINE);
			sql.append(" FROM  t_sd_saleorder src INNER JOIN");
			// reqAmount sums FPriceIncludingTaxLocal of the request entries linked to the order's
			// entries through FSourceBillEntryId.
			sql.append(" (SELECT srcEntry.FParentID as srcID,destEntry.FParentID as destID,sum(destEntry.FPriceIncludingTaxLocal) as reqAmount");
			sql.append(" FROM t_sd_saleorderentry srcEntry").append(NEWLINE);
			sql.append(" INNER JOIN  t_im_makeinvoicereqentry destEntry on destEntry.FSourceBillEntryId= srcEntry.FID").append(NEWLINE);
			sql.append(" WHERE destEntry.FParentId in (").append(CollectionUtil.convertSet2String(destIdSet, ",", true)+")").append(NEWLINE);
			sql.append(" group by srcEntry.FParentID,destEntry.FParentID");
			sql.append(" ) t on src.fid = t.srcID");
			sql.append(" order by src.FAudittime ").append(bizDirection == 0 ? "asc" : "desc");
		}else{
			sql.append(" SELECT src1.FID as srcID,t.destID as destID,").append(NEWLINE);
			sql.append(" src1.FInvoiceNumber as invoiceNo,src1.FInvoiceAmt as invoiceAmt,src1.FLocalTotalTaxAmount as billAmount,t.reqAmount as reqAmount,src1.FAudittime as auditTime").append(NEWLINE);
			sql.append(" FROM  t_sd_saleorder src1 INNER JOIN");
			// reqAmount sums FRecievePayAmountLocal of the receivable entries linked through
			// FCoreBillEntryId.
			sql.append(" (SELECT srcEntry.FParentID as srcID,destEntry.FParentID as destID,sum(destEntry.FRecievePayAmountLocal) as reqAmount");
			sql.append(" FROM t_sd_saleorderentry srcEntry").append(NEWLINE);
			sql.append(" INNER JOIN  t_ar_otherbillentry destEntry on destEntry.FCoreBillEntryId= srcEntry.FID").append(NEWLINE);
			sql.append(" INNER JOIN  t_sd_saleorder src on src.fid= srcEntry.FParentID").append(NEWLINE);
			sql.append(" INNER JOIN  t_ar_otherbill dest on dest.fid= destEntry.fParentID").append(NEWLINE);
			sql.append(" WHERE destEntry.FParentId in (").append(CollectionUtil.convertSet2String(destIdSet, ",", true)+")").append(NEWLINE);
			// Centrally balanced orders count only receivables of the order's company; others
			// count only those of the entry's company org unit.
			sql.append(" AND ((src.FIsCentralBalance = 1 and dest.FCompanyId = src.FCompanyOrgUnitID) ").append(NEWLINE);
			sql.append(" or (src.FIsCentralBalance = 0 and dest.FCompanyId = srcEntry.FCompanyOrgUnitID))").append(NEWLINE);
			sql.append(" group by srcEntry.FParentID,destEntry.FParentID");
			sql.append(" ) t on src1.fid = t.srcID");
			sql.append(" order by src1.FAudittime ").append(bizDirection == 0 ? "asc" : "desc");
		}
		return sql.toString();
	}
	/**
	 * Splits the existing ';' list, appends number2 even if present, and joins with ';' through
	 * CollectionUtil; an empty existing value returns number2 alone. E.g. A;B with C passes [A, B,
	 * C] to the join.
	 */
	protected String merge(String number1,String number2){
		if(StringUtils.isEmpty(number1)){
			return number2;
		}
		List<String> numberList = new ArrayList<String>();
		String[] numberArr = number1.split(";");
		for(int i=0,size=numberArr.length;i<size;i++){
			numberList.add(numberArr[i]);
		}
		numberList.add(number2);
		return CollectionUtil.convertList2String(numberList, ";", false);
	}
	/**
	 * As merge, but with isUnique true a number2 already present is not appended, e.g. A;B with B
	 * keeps [A, B].
	 */
	protected String merge(String number1,String number2,boolean isUnique){
		if(StringUtils.isEmpty(number1)){
			return number2;
		}
		List<String> numberList = new ArrayList<String>();
		String[] numberArr = number1.split(";");
		for(int i=0,size=numberArr.length;i<size;i++){
			numberList.add(numberArr[i]);
		}
		if(!isUnique || (isUnique && !numberList.contains(number2))){
			numberList.add(number2);
		}
		return CollectionUtil.convertList2String(numberList, ";", false);
	}
	/**
	 * Removes only the first occurrence of number2, e.g. [A, B, A] minus A leaves [B, A]; an empty
	 * existing value gives null, and a number not present leaves the list unchanged.
	 */
	protected String reduce(String number1,String number2){
		if(StringUtils.isEmpty(number1)){
			return null;
		}
		List<String> numberList = new ArrayList<String>();
		String[] numberArr = number1.split(";");
		for(int i=0,size=numberArr.length;i<size;i++){
			numberList.add(numberArr[i]);
		}
		numberList.remove(number2);
		return CollectionUtil.convertList2String(numberList, ";", false);
	}
	/**
	 * 对象属性值为null则置0
	 */
	protected BigDecimal isNullToZero(BigDecimal value){
		if(value == null){
			return BigDecimal.ZERO;
		}else{
			return value;
		}
	}
	/**
	 * Invoice data carried into the write-back; invoiceAmt defaults to zero, so an invoice counts
	 * as red only once a negative amount is set.
	 */
	class InvoiceInfo{
		private String invoiceNumber;
		private String invoiceNo;
		private Date invoiceDate;
		private BigDecimal invoiceAmt=BigDecimal.ZERO;
		private Date buleInvoiceDate;
		
		public boolean isRedInvoice(){
			return getInvoiceAmt().compareTo(BigDecimal.ZERO) < 0;
		}
		/**
		 * Cancelling a red invoice uses the date held in buleInvoiceDate; every other case uses
		 * invoiceDate.
		 */
		public Date getInvoiceDate(int bizAction){
			Date invoiceDate = null;
			if(isRedInvoice() && bizAction == 1){
				invoiceDate = getBuleInvoiceDate();
			}else{
				invoiceDate = getInvoiceDate();
			}
			return invoiceDate;
		}
		public String getInvoiceNumber() {
			return invoiceNumber;
		}
		public void setInvoiceNumber(String invoiceNumber) {
			this.invoiceNumber = invoiceNumber;
		}
		public String getInvoiceNo() {
			return invoiceNo;
		}
		public void setInvoiceNo(String invoiceNo) {
			this.invoiceNo = invoiceNo;
		}
		public Date getInvoiceDate() {
			return invoiceDate;
		}
		public BigDecimal getInvoiceAmt() {
			return invoiceAmt;
		}
		public void setInvoiceAmt(BigDecimal invoiceAmt) {
			this.invoiceAmt = invoiceAmt;
		}
		public void setInvoiceDate(Date invoiceDate) {
			this.invoiceDate = invoiceDate;
		}
		public Date getBuleInvoiceDate() {
			return buleInvoiceDate;
		}
		public void setBuleInvoiceDate(Date buleInvoiceDate) {
			this.buleInvoiceDate = buleInvoiceDate;
		}
		
	}
	
	/**
	 * State of one source bill during allocation: invoicedAmt starts at the stored cumulative
	 * amount and is changed by writeoff and write-back, the sign of billAmount marks red or blue,
	 * and reqAmount is the cap getLimitAmt applies, reset per destination by bizWriteBack.
	 */
	class BizInfo{
		private String id;
		private BigDecimal invoicedAmt;
		private BigDecimal billAmount;
		private BigDecimal reqAmount;
		private Timestamp auditTime;
		
		private BigDecimal billReqAmount;//订单本币请求开票金额
		
		public BizInfo() {}
		public BizInfo(String id,BigDecimal invoicedAmt,BigDecimal billAmount,BigDecimal reqAmount,Timestamp auditTime){
			this.id = id;
			this.invoicedAmt = invoicedAmt;
			this.billAmount = billAmount;
			this.reqAmount = reqAmount;
			this.auditTime = auditTime;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public BigDecimal getInvoicedAmt() {
			return invoicedAmt;
		}
		public void setInvoicedAmt(BigDecimal invoicedAmt) {
			this.invoicedAmt = invoicedAmt;
		}
		public BigDecimal getBillAmount() {
			return billAmount;
		}
		public void setBillAmount(BigDecimal billAmount) {
			this.billAmount = billAmount;
		}
		/**
		 * Action 0 gives the remaining room getBillReqAmount minus invoicedAmt, any other action
		 * the invoiced amount itself; a positive result above reqAmount or a negative one below it
		 * becomes reqAmount. E.g. requested 1000, invoiced 300, reqAmount 400 gives 700, capped to
		 * 400.
		 */
		public BigDecimal getLimitAmt(int bizAction){
			BigDecimal limitAmt = null;
			if(bizAction == 0){
				limitAmt = getBillReqAmount().subtract(invoicedAmt);
			}else{
				limitAmt = invoicedAmt;
			}
			// 对于开藍單，最大只能开當前分錄请求開票金額
			if (limitAmt.compareTo(BigDecimal.ZERO) > 0 && limitAmt.compareTo(reqAmount) > 0) {
				limitAmt = reqAmount;
			} else if (limitAmt.compareTo(BigDecimal.ZERO) < 0 && limitAmt.compareTo(reqAmount) < 0) {
				// 对于開紅單，最大只能开當前分錄请求開票,实际现冲的金额数据存储是负数
				limitAmt = reqAmount;
			}

			return limitAmt;
		}
		public BigDecimal getReqAmount() {
			return reqAmount;
		}
		public void setReqAmount(BigDecimal reqAmount) {
			this.reqAmount = reqAmount;
		}
		public Timestamp getAuditTime() {
			return auditTime;
		}
		public void setAuditTime(Timestamp auditTime) {
			this.auditTime = auditTime;
		}
		
		/**
		 * Bills that are not order bills use billAmount as their requested total; order bills use
		 * the value set by setSrcBillReqAmount.
		 */
		public BigDecimal getBillReqAmount() {
			if(!isOrderBill()){
				return billAmount;
			}
			return billReqAmount;
		}
		public void setBillReqAmount(BigDecimal billReqAmount) {
			this.billReqAmount = billReqAmount;
		}
		/**
		 * True only for a non-empty id whose BOS type equals the constant also checked in
		 * setSrcBillReqAmount.
		 */
		public boolean isOrderBill(){
			if(!StringUtils.isEmpty(id) && "C48A423A".equals(BOSUuid.read(id).getType().toString())){
				return true;
			}
			return false;
		}
	}
	
	/**
	 * Links one destination bill to a source's shared BizInfo, with the amount that destination
	 * requested from it; several relations can share one BizInfo.
	 */
	class BizRelationInfo{
		private String destID;//目标单id
		private BigDecimal reqAmount;//请求开票金额
		private BizInfo bizInfo;//源单信息
		
		public BizRelationInfo() {}
		public BizRelationInfo(String destID,BigDecimal reqAmount,BizInfo bizInfo){
			this.destID = destID;
			this.reqAmount = reqAmount;
			this.bizInfo = bizInfo;
		}
		public String getDestID() {
			return destID;
		}
		public void setDestID(String destID) {
			this.destID = destID;
		}
		public BigDecimal getReqAmount() {
			return reqAmount;
		}
		public void setReqAmount(BigDecimal reqAmount) {
			this.reqAmount = reqAmount;
		}
		public BizInfo getBizInfo() {
			return bizInfo;
		}
		public void setBizInfo(BizInfo bizInfo) {
			this.bizInfo = bizInfo;
		}
		
	}

}

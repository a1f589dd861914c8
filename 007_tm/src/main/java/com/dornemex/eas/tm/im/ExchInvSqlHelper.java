/*
 * Holds the database reads and writes for one operation against a server Context. The query
 * methods run at once and return a value, a list, a map or a rowset. The delete, update and
 * relation methods only queue SQL text, parameters or BOTRelationInfo objects in instance lists.
 * Nothing changes until executeSqls runs the queues in a fixed order. The queues are never
 * cleared, so calling executeSqls twice on one instance runs everything again.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.db.SQLUtils;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchInvSqlHelper {

	/**
	 * Server context used by every query and by executeSqls to reach the database.
	 */
	private Context ctx = null;
	
	public ExchInvSqlHelper(Context context) {
		this.ctx = context;
	}
	
	/**
	 * Relation rows queued by addBOTPUpdateList; they are inserted only at the end of executeSqls.
	 */
	private List<BOTRelationInfo> BOTPUpdateList = new ArrayList<BOTRelationInfo>();

	/**
	 * Complete DELETE statements with no bind parameters, run together as one batch.
	 */
	private List<String> delSqlList = new ArrayList<String>();

	/**
	 * Paired by index with updateParamList: both lists are always appended in the same call, so
	 * position i of one matches position i of the other.
	 */
	private List<String> updateSqlList = new ArrayList<String>();

	private List<Object[]> updateParamList = new ArrayList<Object[]>();
	
	/**
	 * Finds an income type with FStatus '0' that has an entry whose FTypeId equals the FRowTypeId
	 * of one entry of the given bill. Returns the first row's ID, or null if no row matches. Any
	 * failure is rethrown as a BOSException that keeps only the message.
	 */
	public String getIncomeTypeID(String obId) throws BOSException{
		String incomeTypeID = null;
		try{
			StringBuffer sql = new StringBuffer();
			sql.append(" select parent.fid as id from T_TM_IncomeType parent ").append("\n");
			sql.append(" left join T_TM_IncomeTypeEntry entry on parent.FID = entry.FParentID ").append("\n");
			sql.append(" where parent.FStatus = '").append("0").append("' ");
			sql.append(" and entry.FTypeId = (");
			sql.append(" Select top 1 FRowTypeId from T_AP_OtherBillentry where FParentID=?)");
			IRowSet rs = DbUtil.executeQuery(ctx,sql.toString(),new Object[]{obId});
			if(rs.next()){
				incomeTypeID = rs.getString("id");
			}
		}catch(Exception e){
			throw new BOSException(e.getMessage());
		}
		return incomeTypeID;
	}
	
	/**
	 * Reads FFiVouchered for the bill with this ID. The loop returns on the first row, so the
	 * result is false when that flag is false or when no row exists.
	 */
	public boolean getReBusiness(String obId) throws BOSException{
		try{
			StringBuffer sql = new StringBuffer();
			sql.append(" select FFiVouchered from T_AP_OtherBill ").append("\n");
			sql.append(" where FID = ? ");
			IRowSet rs = DbUtil.executeQuery(ctx,sql.toString(),new Object[]{obId});
			while(rs.next()){
				return rs.getBoolean("FFiVouchered");
			}
		}catch(Exception e){
			throw new BOSException(e.getMessage());
		}
		return false;
	}
	
	/**
	 * Returns the destination object IDs of relation rows that join the given source IDs under the
	 * two fixed entity IDs. The group by lists each destination once, even when several sources
	 * point to it. The ID list goes into the SQL as IN-clause text, so the query takes no bind
	 * parameters.
	 */
	public List getAPOBIDs(List ids) throws BOSException{
		List obIdList = new ArrayList();
		try{
			StringBuffer sql = new StringBuffer();
			sql.append(" Select FDestObjectID as FOtherBillId,count(FDestObjectID) from T_BOT_Relation where FDESTEntityID = '48DA3A71' ").append("\n");
			sql.append(" and FSRCEntityID = '1343913D' ").append("\n");
			sql.append(" and FSrcObjectID in ").append(IMUtils.getInStringFromList(ids)).append(" group by FDestObjectID ;");
			IRowSet rs = DbUtil.executeQuery(ctx,sql.toString());
			while(rs.next()){
				obIdList.add(rs.getString("FOtherBillId"));
			}
		}catch(Exception e){
			throw new BOSException(e.getMessage());
		}
		return obIdList;
	}
	
	/**
	 * Returns the rowset itself, with columns id, invNumber and invCode. There is no try block
	 * here, so failures are not rewrapped as they are in the other queries.
	 */
	public IRowSet getAPOBInfos(List ids) throws BOSException{
		StringBuffer sql = new StringBuffer();
		sql.append(" Select FID as id,FInvoiceNumber as invNumber,FInvoiceCode as invCode from T_AP_OtherBill ");
		sql.append(" where FID in ");
		sql.append(IMUtils.getInStringFromList(ids));
		return DbUtil.executeQuery(ctx,sql.toString());
	}
	
	/**
	 * 描述：获取三方匹配中间表信息
	 */
	public Map getTSMRecordInfo(List ids) throws BOSException{
		// The map holds stepAmounts (String pairs of FStepSeq and summed FMatchedAmt), seqs (the
		// bills' FSeq values in ascending order), parentId and maxSeq.
		Map tsmRecordInfo = new HashMap();
		String idStr = IMUtils.getInStringFromList(ids);
		try{
			List stepAmounts = new ArrayList();
			List seqs = new ArrayList();
			String parentId = "";
			int maxSeq = 0;
			StringBuffer sql = new StringBuffer();
			sql.append(" Select FStepSeq as step,sum(FMatchedAmt) as amount from T_TM_ThreeSideMatchRecordEntry ");
			sql.append(" where FBillID in ").append(idStr);
			sql.append(" group by FStepSeq ");
			IRowSet rs = DbUtil.executeQuery(ctx,sql.toString());
			while(rs.next()){
				String[] stepAmount = new String[2];
				stepAmount[0] = rs.getString("step");
				stepAmount[1] = rs.getString("amount");
				stepAmounts.add(stepAmount);
			}
			sql.setLength(0);
			sql.append(" Select FSeq as seq,FParentID as id from T_TM_ThreeSideMatchRecordEntry ");
			sql.append(" where FBillID in ").append(idStr).append(" order by FSeq asc");
			rs = DbUtil.executeQuery(ctx,sql.toString());
			while(rs.next()){
				seqs.add(rs.getInt("seq"));
				// This is overwritten on every row, so it ends as the FParentID of the row with
				// the highest FSeq. With no rows it keeps its initial value.
				parentId = rs.getString("id");
			}
			sql.setLength(0);
			sql.append(" Select Max(FSeq) as maxSeq from T_TM_ThreeSideMatchRecordEntry ");
			sql.append(" where FParentID = ? ");
			// Takes the maximum FSeq over all entries of that parent, not just the given bills.
			// For example, bills holding seqs 2 and 3 under a parent whose entries run up to 5
			// give maxSeq 5.
			rs = DbUtil.executeQuery(ctx,sql.toString(),new Object[]{parentId});
			while(rs.next()){
				maxSeq = rs.getInt("maxSeq");
			}
			tsmRecordInfo.put("stepAmounts", stepAmounts);
			tsmRecordInfo.put("seqs", seqs);
			tsmRecordInfo.put("parentId", parentId);
			tsmRecordInfo.put("maxSeq", maxSeq);
		}catch (Exception e) {
			throw new BOSException(e.getMessage());
		}
		return tsmRecordInfo;
	}
	
	/**
	 * 描述：获取进项发票及分录信息
	 */
	public Map getIncomeInvoiceInfo(List ids) throws BOSException{
		// Each row adds one element to all four lists, so index i describes the same invoice entry
		// in every list. An invoice with three entries appears three times in invIdList. Because
		// of the left join, an invoice with no entries gives one row whose entryId and entryAmt
		// are null.
		Map invInfo = new HashMap();
		try{
			List<String> invIdList = new ArrayList<String>();
			List<String> invNumList = new ArrayList<String>();
			List<String> entriesIdList = new ArrayList<String>();
			List<BigDecimal> entriesAmtList = new ArrayList<BigDecimal>();
			StringBuffer sql = new StringBuffer();
			sql.append(" Select parent.FID invId, parent.FInvoiceNumber invNum, parent.FReBusiness reBusiness, entry.FID entryId, entry.FTaxTotal entryAmt");
			sql.append(" from T_IM_IncomeInvoice parent ");
			sql.append(" Left Join T_IM_IncomeInvoiceEntry entry on parent.FID = entry.FIncomeInvoiceID ");
			sql.append(" where parent.FID in ").append(IMUtils.getInStringFromList(ids)).append(" ");
			IRowSet rs = DbUtil.executeQuery(ctx,sql.toString());
			while(rs.next()){
				invIdList.add(rs.getString("invId"));
				invNumList.add(rs.getString("invNum"));
				entriesIdList.add(rs.getString("entryId"));
				entriesAmtList.add(rs.getBigDecimal("entryAmt"));
			}
			invInfo.put("invIdList", invIdList);
			invInfo.put("invNumList", invNumList);
			invInfo.put("entriesIdList", entriesIdList);
			invInfo.put("entriesAmtList", entriesAmtList);
		}catch (Exception e) {
			throw new BOSException(e.getMessage());
		}
		return invInfo;
	}
	
	/**
	 * Queues a delete of every match-record entry for the given bills; it does not run it.
	 */
	public void delTSMRecord(List ids) throws BOSException{
		StringBuffer sql = new StringBuffer();
		sql.append(" Delete from T_TM_ThreeSideMatchRecordEntry ").append("\n");
		sql.append(" where FBillID in ").append(IMUtils.getInStringFromList(ids));
		delSqlList.add(sql.toString());
	}
	
	/**
	 * Queues a delete of relation rows with the same entity pair that getAPOBIDs reads, limited to
	 * the given source IDs.
	 */
	public void delInvApRelation(List ids) throws BOSException{
		StringBuffer sql = new StringBuffer();
		sql.append(" Delete from T_BOT_Relation where FDESTEntityID = '48DA3A71' ").append("\n");
		sql.append(" and FSRCEntityID = '1343913D' ").append("\n");
		sql.append(" and FSrcObjectID in ").append(IMUtils.getInStringFromList(ids));
		delSqlList.add(sql.toString());
	}
	
	/**
	 * Queues a delete of relation rows whose source and destination entity IDs are equal and whose
	 * operator is 'exchangeInvoice'.
	 */
	public void delInvRelation(List ids) throws BOSException{
		StringBuffer sql = new StringBuffer();
		sql.append(" Delete from T_BOT_Relation where FDESTEntityID = '1343913D' ").append("\n");
		sql.append(" and FSRCEntityID = '1343913D' ").append("\n");
		sql.append(" and FOperatorID = 'exchangeInvoice' ").append("\n");
		sql.append(" and FSrcObjectID in ").append(IMUtils.getInStringFromList(ids));
		delSqlList.add(sql.toString());
	}
	
	/**
	 * Builds one UPDATE for all the given invoices. "FID = FID" keeps the SET list valid, so each
	 * optional part can begin with a comma. A null isDeduct clears FIsDeduct, while a null
	 * incomeTypeID or reBusiness leaves that column unchanged. For example, isDeduct "1",
	 * incomeTypeID null and reBusiness true give ",FIsDeduct = ? ,FReBusiness = 1" with params
	 * ["1"].
	 */
	public void updateInvoice(List ids, String isDeduct, String bizRelation, String incomeTypeID,Boolean reBusiness) throws BOSException {
		StringBuffer sql = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		sql.append(" update T_IM_IncomeInvoice set FID = FID ");
		if(isDeduct != null){
			sql.append(" ,FIsDeduct = ? ");
			params.add(isDeduct);
		}else{
			sql.append(" ,FIsDeduct = null ");
		}
		if(incomeTypeID != null){
			sql.append(" ,FIncomeTypeID = ? ");
			params.add(incomeTypeID);
		}
		if(reBusiness != null){
			// Written as a literal 1 or 0 rather than as a bind parameter, so params holds only
			// the values added above.
			sql.append(" ,FReBusiness = ").append(reBusiness ? 1 : 0).append(" ");
		}
		sql.append(" where FID in ").append(IMUtils.getInStringFromList(ids));
		updateSqlList.add(sql.toString());
		updateParamList.add(params.toArray());
	}
	
	/**
	 * The parameter array puts invCodes first to match the SET clause, even though the method
	 * takes invNumbers first.
	 */
	public void updateAPOB(String invNumbers, String invCodes, String id) throws BOSException {
		StringBuffer sql = new StringBuffer();
		sql.append(" update T_AP_OtherBill set FInvoiceCode = ?");
		sql.append(" ,FInvoiceNumber=?");
		sql.append(" where FID = ? ");
		updateSqlList.add(sql.toString());
		updateParamList.add(new Object[]{invCodes, invNumbers, id});
	}
	
	/**
	 * Only stores the relation fields in memory; executeSqls writes the row later with a new ID.
	 */
	public void addBOTPUpdateList(String srcEntityID, String destEntityID, String srcObjectID, String destObjectID, String operatorID){
		BOTRelationInfo info = new BOTRelationInfo();
		info.setSrcEntityID(srcEntityID);
		info.setDestEntityID(destEntityID);
		info.setSrcObjectID(srcObjectID);
		info.setDestObjectID(destObjectID);
		info.setOperatorID(operatorID);
		BOTPUpdateList.add(info);
	}

	/**
	 * Deletes run first, so relation rows inserted later in this call are not removed by the
	 * queued deletes. Updates come next, each with its own parameter array.
	 */
	public void executeSqls() throws BOSException{
		String[] delSql = new String[delSqlList.size()];
		delSql = delSqlList.toArray(delSql);
		DBUtil.executeBatch(ctx,delSql);
		
		for (int i = 0; i < updateSqlList.size(); i++) {
			DbUtil.execute(ctx, updateSqlList.get(i), updateParamList.get(i));
		}
		
		if(!BOTPUpdateList.isEmpty()){
			Connection conn = null;
			PreparedStatement pstmt = null;
			try {
				// The inserts use their own JDBC connection from the context. The statement and
				// connection are passed to SQLUtils.cleanup in finally, whatever the outcome.
				conn = EJBFactory.getConnection(ctx);
				StringBuffer sql = new StringBuffer();
				sql.append("INSERT INTO t_bot_relation(FID,FSrcEntityID,FDestEntityID,FSrcObjectID,FDestObjectID,FOperatorID,FisEffected,FType)");
				// FisEffected and FType are fixed at 1 and 0 for every inserted row.
				sql.append(" values(?,?,?,?,?,?,1,0)");
				pstmt = conn.prepareStatement(sql.toString());
				int size = BOTPUpdateList.size();
				for (int i = 0; i < size; ++i) {
					BOTRelationInfo info = BOTPUpdateList.get(i);
					// Each row gets a fresh BOSUuid, made from a fixed type key, as its FID.
					pstmt.setString(1, BOSUuid.create("59302EC6").toString());
					pstmt.setString(2, info.getSrcEntityID());
					pstmt.setString(3, info.getDestEntityID());
					pstmt.setString(4, info.getSrcObjectID());
					pstmt.setString(5, info.getDestObjectID());
					pstmt.setString(6, info.getOperatorID());
					pstmt.addBatch();
				}
				// All rows are sent in one batch; a SQLException is rethrown as a BOSException
				// with only its message.
				pstmt.executeBatch();
			} catch (SQLException e) {
				throw new BOSException(e.getMessage());
			} finally {
				SQLUtils.cleanup(pstmt, conn);
			}
		}
	}
}

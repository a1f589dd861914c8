/*
 * Moves the links between received invoices and their AP documents from one set of invoices to
 * another, either exchanging one source invoice for several destination invoices or restoring the
 * source invoice. The constructor reads the caller's parameter map and looks up the AP document
 * IDs through ExchInvSqlHelper, so it must run before doExchange. doExchange first changes the
 * invoice-to-invoice relations. When AP documents exist, it also rewrites the invoice-to-AP links,
 * resets and refills invoice fields, edits the invoice number and code strings on each AP
 * document, and rebuilds the three-side match entries. The helper's executeSqls call closes every
 * path. The match entries, however, are inserted straight through their own JDBC batch.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.tm.im.util.IMUtils;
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

/**
 * 
 * 功能描述:互调发票业务处理类
 */
public class ExchInvStrategy {

	private static String INV_ENTITYID = "1343913D";//收票单EntityID
	private static String APOB_ENTITYID = "48DA3A71";//ApOb单EntityID
	private static String EXCH_OPERATORID = "exchangeInvoice";//互调发票操作ID
	private Context ctx ;
	private ExchInvSqlHelper sqlHelper;
	/**
	 * Returned by doExchange. The constructor stores the success flag up front, so any call that
	 * finishes without an exception reports success.
	 */
	private Map result = new HashMap();
	/**
	 * Holds exactly one ID, the "srcId" parameter; later code reads it with get(0).
	 */
	private List<String> srcIdList = new ArrayList<String>();//调出发票ID
	private List<String> destIdList = new ArrayList<String>();//调入发票ID
	private List<String> obIdList = new ArrayList<String>();//ApOb单ID
	private String srcCode;//调出发票代码
	private String srcNum;//调出发票号
	private String[] destCodes;//调入发票代码
	private String[] destNums;//调入发票号
	/**
	 * Unboxed in the constructor and in doExchange, so the "isExchange" entry must be present.
	 * True means exchange, and false means restore.
	 */
	private Boolean isExchange;
	/**
	 * 
	 * @param params
	 * ctx
	 * isExchange
	 * srcId
	 * destIdList
	 * srcCode
	 * srcNum
	 * destCodes
	 * destNums
	 * @throws BOSException 
	 */
	public ExchInvStrategy(Map params) throws BOSException{
		this.ctx = (Context) params.get("ctx");
		this.isExchange =(Boolean)params.get("isExchange");
		this.srcIdList.add((String)params.get("srcId"));
		// Replaces the initial list with the caller's list object, so later reads use whatever
		// list the caller passed in.
		this.destIdList = (List)params.get("destIdList");
		this.srcCode = (String)params.get("srcCode");
		this.srcNum = (String)params.get("srcNum");
		this.destCodes = (String[])params.get("destCodes");
		this.destNums = (String[])params.get("destNums");
		this.sqlHelper = new ExchInvSqlHelper(this.ctx);
		// Exchanging looks up the AP documents of the source invoice; restoring looks them up from
		// the destination invoices that currently carry them.
		if(isExchange){
			obIdList= sqlHelper.getAPOBIDs(srcIdList);
		}else{
			obIdList= sqlHelper.getAPOBIDs(destIdList);
		}
		result.put("result", "exchangeInvoiceSuccess");//互调发票成功标记
	}
	/**
	 * 互调发票方法
	 * @return
	 * @throws BOSException
	 */
	public Map doExchange() throws BOSException{
		//更新发票关联关系
		List<String> oldList;
		List<String> newList;
		// Exchanging adds one relation from the source invoice to each destination invoice, and
		// the destinations become the new side. Restoring deletes the source's relations and
		// reverses the roles.
		if(isExchange){
			for(int i=0;i<destIdList.size();i++){
				sqlHelper.addBOTPUpdateList(INV_ENTITYID, INV_ENTITYID, srcIdList.get(0), destIdList.get(i),EXCH_OPERATORID );
			}
			oldList = srcIdList;
			newList = destIdList;
		}else{
			sqlHelper.delInvRelation(srcIdList);
			oldList = destIdList;
			newList = srcIdList;
		}
		// With no AP documents there is nothing else to move, so only the invoice relation change
		// is executed.
		if(obIdList.isEmpty()){
			sqlHelper.executeSqls();
			return result;
		}
		//ApOb与收票单关联
		updateInvApRelation(oldList,newList);
		//更新发票
		updateInvoice(oldList,newList);
		//ApOb逻辑
		updateAPOB();
		//三单匹配记录
		updateThreeSideMatchRecord(oldList,newList);
		
		sqlHelper.executeSqls();
		return result;
	}

	/**
	 * 更新发票与ApOb关联关系
	 * @param oldList
	 * @param newList
	 * @throws BOSException
	 */
	private void updateInvApRelation(List<String> oldList,List<String> newList) throws BOSException {
		// Drops the old invoices' AP links, then links every new invoice to every AP document; for
		// example, 2 invoices and 3 documents give 6 relations.
		sqlHelper.delInvApRelation(oldList);
		for(int i=0;i<newList.size();i++){
			for(int j=0;j<obIdList.size();j++){
				sqlHelper.addBOTPUpdateList(INV_ENTITYID, APOB_ENTITYID, newList.get(i), obIdList.get(j),EXCH_OPERATORID );
			}
		}
	}

	/**
	 * 更新发票
	 * @param oldList 原关联发票ID
	 * @param newList 新关联发票ID
	 * @throws BOSException
	 */
	private void updateInvoice(List oldList,List newList) throws BOSException {
		//还原原发票
		sqlHelper.updateInvoice(oldList, null,"","",false);
	
		//新发票更新收入类型和加计抵扣
		String incomeTypeID = sqlHelper.getIncomeTypeID(obIdList.get(0));//收入类型
		// Income type and the deduction flag are read from the first AP document only and are
		// applied to all the new invoices; the old invoices are reset with null, empty strings and
		// false.
		boolean reBusiness = sqlHelper.getReBusiness(obIdList.get(0));//加计抵扣
		sqlHelper.updateInvoice(newList, "1", "", incomeTypeID, reBusiness);
	}
	
	/**
	 * 更新三单匹配记录
	 * @param oldList 原关联发票ID
	 * @param newList 新关联发票ID
	 * @throws BOSException
	 */
	private void updateThreeSideMatchRecord(List oldList,List newList) throws BOSException {
		// Each step amount is a String array of step sequence and amount. seqs holds the FSeq
		// values of the old entries for reuse, and maxSeq numbers any extra rows.
		Map tsmRecordInfo = sqlHelper.getTSMRecordInfo(oldList);
		List stepAmounts =(List) tsmRecordInfo.get("stepAmounts");
		List seqs =(List) tsmRecordInfo.get("seqs");
		String parentId =(String)tsmRecordInfo.get("parentId");
		int maxSeq =(Integer)tsmRecordInfo.get("maxSeq");
		//调入金额、调入单Id、分录Id
		Map invInfo = sqlHelper.getIncomeInvoiceInfo(newList);
		List<String> invIdList =(List)invInfo.get("invIdList");
		List<String> invNumList =(List)invInfo.get("invNumList");
		List<String> entriesIdList =(List)invInfo.get("entriesIdList");
		List<BigDecimal> entriesAmountList =(List)invInfo.get("entriesAmtList");
		// The amounts are copied into an array because an entry partly used by one step keeps its
		// remainder for the next step.
		final BigDecimal[] entriesAmounts = new BigDecimal[entriesAmountList.size()];
		for(int i=0;i<entriesAmountList.size();i++)
			entriesAmounts[i]=entriesAmountList.get(i);
		// With no old step amounts, the method neither deletes nor inserts match entries.
		if(stepAmounts.isEmpty()) return;
		//删除旧的三单记录
		sqlHelper.delTSMRecord(oldList);
		Connection con = null;
		PreparedStatement pst=null;
		try{
			int seqIndex=0;
			con = EJBFactory.getConnection(ctx);
			StringBuffer sql = new StringBuffer();
			sql.append("INSERT INTO T_TM_ThreeSideMatchRecordEntry(FParentID,FBillID,FBillEntryID,FBillType,FBillTypeAlias,FBillNumber,FMatchedQty,FMatchedAmt,FStepSeq,FSeq,FID)");
			sql.append(" values(?,?,?,?,?,?,?,?,?,?,?)");
			pst = con.prepareStatement(sql.toString());
			int index=0;
			//按步骤金额依次分配调入发票分录金额
			for(int i=0;i<stepAmounts.size();i++){
				String[] stepAmount = (String[]) stepAmounts.get(i);
				BigDecimal stepAmt = new BigDecimal(stepAmount[1]);
				while(index<entriesAmountList.size()){
					pst.setString(1, parentId);
					pst.setString(2, invIdList.get(index));
					pst.setString(3,entriesIdList.get(index));
					pst.setString(4, INV_ENTITYID);
					pst.setString(5, IMUtils.getString("com.dornemex.eas.tm.im.match.ThreeSideMatchResource", "Title_IncomeInvoice", ctx.getLocale()));
					pst.setString(6, invNumList.get(index));
					pst.setInt(7, 0);//匹配数量置0
					pst.setInt(9, Integer.parseInt(stepAmount[0].toString()));
					// Reuses the deleted entries' sequence numbers in order, and once they run out
					// continues from maxSeq.
					if(seqIndex<seqs.size())
						pst.setInt(10, (Integer)seqs.get(seqIndex++));
					else{
						++maxSeq;
						pst.setInt(10, maxSeq);
					}
					pst.setString(11, BOSUuid.create("E0A81961").toString());
					// An entry smaller than the remaining step is used whole and the step shrinks.
					// An equal entry is used whole and the step ends. A larger entry gives only
					// the step amount and keeps the rest.
					if(entriesAmounts[index].compareTo(stepAmt)<0){
						pst.setString(8, entriesAmounts[index].toString());
						pst.addBatch();
						stepAmt=stepAmt.subtract(entriesAmounts[index]);
						index++;
					}else{
						if(entriesAmounts[index].compareTo(stepAmt)==0){
							pst.setString(8, entriesAmounts[index].toString());
							pst.addBatch();
							index++;
						}else{
							pst.setString(8, stepAmt.toString());
							pst.addBatch();
							entriesAmounts[index]=entriesAmounts[index].subtract(stepAmt);
						}
						break;
					}
				}
			}
			// All rows go in one batch. An SQLException becomes a BOSException, and the statement
			// and connection are released in every case.
			pst.executeBatch();
		}catch(SQLException e){
			throw new BOSException(e.getMessage());
		}finally{
			SQLUtils.cleanup(pst, con);
		}
	}
	/**
	 * 更新ApOb单上的发票号和发票代码
	 * @throws BOSException
	 */
	private void updateAPOB() throws BOSException {
		IRowSet rs = sqlHelper.getAPOBInfos(obIdList);
		// The destination codes and numbers are joined into single ';'-separated strings that
		// replace one source slot.
		String invCodes = IMUtils.join(destCodes, ';');
		String invNumbers = IMUtils.join(destNums, ';');
		try {
			while(rs.next()){
				String invNum[] = null;
				String invCode[] =null;
				// invNumber and invCode are parallel ';' lists, so position i of one pairs with
				// position i of the other; rows without numbers are skipped.
				if(rs.getString("invNumber")!=null){
					invNum = rs.getString("invNumber").split(";");
					invCode = rs.getString("invCode").split(";");
					if(this.isExchange){//收票互调
						for(int i=0;i<invNum.length;i++){
							// Exchange replaces the matching source pair with the joined
							// destinations, so "A;B;C" with source B and destinations X and Y
							// becomes "A;X;Y;C".
							if(srcNum.equals(invNum[i])&&srcCode.equals(invCode[i])){
								invCode[i] = invCodes;
								invNum[i] = invNumbers;
							}
						}
					}else{//还原
						// Restore puts the source pair back at the first slot matching any
						// destination and nulls every later matching slot, collapsing the
						// exchanged entries into one.
						boolean hasNum = false;
						for(int i=0;i<invNum.length;i++){
							for(int j=0;j<destNums.length;j++){
								if(destNums[j].equals(invNum[i])&&destCodes[j].equals(invCode[i])){
									if(hasNum){
										invCode[i] = null;
										invNum[i] = null;
									}else{
										invCode[i] = srcCode;
										invNum[i] = srcNum;
										hasNum = true;
									}
									break;
								}
							}
						}
					}
					sqlHelper.updateAPOB(IMUtils.join(invNum, ';'), IMUtils.join(invCode, ';'), rs.getString("id"));
				}
			}
		} catch (Exception e) {
			throw new BOSException(e);
		}
	}
}

/*
 * Writes invoice requests back to receivable other bills and, when order support is on, to sales
 * orders. The dispose type set at construction picks the initial temp-table query (1 receivable, 2
 * order, 3 bill), and only type 1 cascades to a sales-order disposer. init reads the order-support
 * flag. That flag decides whether lockBill also locks the linked sales-order entries, and whether
 * updateInvoiceReq follows the base update with assignSrcBill, which spreads the remaining
 * requested quantities and amounts over the temp-table rows. SQL text comes from
 * InvoiceReq2ArSQLHelper, filled with this class's table names.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.LowTimer;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

//发票申请单对应应收单自动回写处理
public class InvoiceReq2ArDisposer extends InvoiceReqDisposer{
	private static Logger logger = Logger.getLogger(InvoiceReq2ArDisposer.class);
	
	/**
	 * Defaults to dispose type 1. Unlike the int constructor, it does not set a source BOS type.
	 */
	public InvoiceReq2ArDisposer(){
		super(1);
	}
	
	public InvoiceReq2ArDisposer(int disposeType){
		super(disposeType);
		this.setSrcBosType("FC910EF3");
	}
	
	//回写核心BOS类型
	private String coreBosType = null;
	//是否回写到核心单据（销售订单）的标识，默认不回写
	private boolean isOrderSupport = false;
	
	@Override
	protected boolean isNeedUpdateIsMakeInvoiceReq(){
		return true;
	}
	
	@Override
	protected void init(Context ctx, String action, String destId)
			throws BOSException, EASBizException {
		
		super.init(ctx, action, destId);
		
		// The flag is re-read on every init, so a value set earlier through setOrderSupport does
		// not outlast init.
		isOrderSupport = InvoiceReserveUtils.isOrderSupport(ctx);
	}

	
	@Override
	protected String getCreateTempTableSQL(String temptable) {
		return InvoiceReq2ArSQLHelper.getCreateTempTableSQL(temptable);
	}
	
	@Override
	protected String getInitSelectSQL(String destId, String tableName) {
		
		// Any dispose type other than 1, 2 or 3 leaves the SQL null.
		String sql = null;
		
		if(this.getDisposeType()==1){
			sql = InvoiceReq2ArSQLHelper.getArInitSelectSQL(destId,tableName);
		}else if (this.getDisposeType()==2){
			sql = InvoiceReq2ArSQLHelper.getOrderInitSelectSQL(destId,tableName);
		}else if(this.getDisposeType()==3){
			sql = InvoiceReq2ArSQLHelper.getBillInitSelectSQL(destId,tableName);
		}
		
		return sql;	
	}
	
	
	@Override
	protected void lockBill(String tablename,String destId) throws SQLException{
		super.lockBill(tablename, destId);
		
		// The self-assignment FID = FID changes no data but makes the database lock the
		// sales-order entry rows named in the temp table's FCoreBillEntryId, after the base
		// lockBill call.
		if(isOrderSupport){
			//把发票回写临时表关联的订单分录加锁
			StringBuffer sql = new StringBuffer();
			sql.append("UPDATE "+this.getCoreEntryTable()+" set FID = FID where FID in(");
			sql.append("SELECT FCoreBillEntryId FROM ").append(tablename).append(")");
			PreparedStatement ps = createPreparedStatement("lockCoreBill", sql.toString());
			executeUpdate(ps,null);
		}
	}
	
	@Override
	protected void updateInvoiceReq(Context ctx, String destId, String tablename, int bizDirection)throws SQLException, BOSException, EASBizException {
		LowTimer timer = new LowTimer();
		super.updateInvoiceReq(ctx, destId, tablename, bizDirection);
		logger.debug("【updateInvoiceReq 】花费:"+timer.msValue());
		
		timer.reset();
		if(isOrderSupport){
			this.assignSrcBill(ctx, destId, tablename, bizDirection);
			logger.debug("【assignSrcBill 】花费:"+timer.msValue());
			timer.reset();
		}
	}
	
	
	/**
	 * Passes this class's source tables and dispose type to the helper, so overriding getSrcTable
	 * or getSrcEntryTable changes the generated SQL.
	 */
	@Override
	protected String getUpdateInvoiceReq2SrcSQL(String destID,String tableName, int bizDirection) {
		return InvoiceReq2ArSQLHelper.getUpdateInvoiceReq2SrcSQL(destID,tableName,
				this.getSrcTable(), this.getSrcEntryTable(), bizDirection,this.getDisposeType());
	}
	
	/**
	 * 分配单据金额（数量），把核心单剩余的发票申请金额（数量）依次分配给临时表中的单据行。
	 * @return 有需要更新的临时表数据时返回true
	 */
	protected boolean assignSrcBill(Context ctx, String destID,String tablename, int bizDirection)throws BOSException, SQLException {
		
		// Each outer row carries one source entry's requested quantity, base quantity, amount and
		// local amount. The inner query lists the temp-table rows for that entry, which take the
		// request in the order returned.
		String sql = InvoiceReq2ArSQLHelper.getInvoiceReq2OrderSelectSQL(destID,
				tablename, this.getCoreTable(), this.getCoreEntryTable(), bizDirection,this.getDisposeType());
		IRowSet rs = DbUtil.executeQuery(ctx, sql);
		
		String FSourceBillEntryId = null;
		BigDecimal FQty = null;//发票申请数量
		BigDecimal FBaseQty =null;//发票申请基本数量
		BigDecimal FAmount = null;//发票申请单据金额
		BigDecimal FAmountLocal = null;//发票申请本位币金额
		
		List paramList = new ArrayList();
		
		while(rs.next()){
			FSourceBillEntryId = rs.getString("FSourceBillEntryId");
			FQty = rs.getBigDecimal("FQty");
			FBaseQty = rs.getBigDecimal("FBaseQty");
			FAmount = rs.getBigDecimal("FAmount");
			FAmountLocal = rs.getBigDecimal("FAmountLocal");
			
			String selSQL = InvoiceReq2ArSQLHelper.getCurrentAssignDataSelectSQL(destID,tablename,FSourceBillEntryId);
			IRowSet selRs = DbUtil.executeQuery(ctx, selSQL);

			BigDecimal FUnQty = null;//核心单据剩余发票申请数量	
			BigDecimal FUnBaseQty =null;//核心单据剩余发票申请基本数量
			BigDecimal FUnAmount = null;//核心单据剩余发票申请单据金额
			BigDecimal FUnAmountLocal = null;//核心单据剩余发票申请本位币金额
			
			String FEntryId = null;
			int FBillStatus = 0;
			
			// Each inner row adds one batch parameter, in the order the update below expects:
			// FUnQty, FUnBaseQty, FUnAmount, FUnAmountLocal, FSourceBillEntryId.
			while(selRs.next()){
				List param = new ArrayList();
				FEntryId = selRs.getString("FSourceBillEntryId");
				FBillStatus  = selRs.getInt("FBillStatus");
				FUnQty = selRs.getBigDecimal("FUnQty");
				FUnBaseQty = selRs.getBigDecimal("FUnBaseQty");
				FUnAmount = selRs.getBigDecimal("FUnAmount");
				FUnAmountLocal = selRs.getBigDecimal("FUnAmountLocal");
				
				param.add(FUnQty);
				param.add(FUnBaseQty);
				param.add(FUnAmount);
				param.add(FUnAmountLocal);
				param.add(FEntryId);
				
				// Only rows with status 3 take an allocation. Rows of any other status are written
				// back with their current remaining values.
				if(FBillStatus == 3 ){
					//待分配的基本数量和本位币金额都已为0时，按原值更新后结束分配
					if(FBaseQty.compareTo(BigDecimal.ZERO)==0 && FAmountLocal.compareTo(BigDecimal.ZERO)==0){
						// Once the requested base quantity and local amount are both zero, this
						// row is written unchanged and the rest of this entry's rows add no
						// parameters.
						paramList.add(param.toArray());
						break;
					}else{
						// The unchanged values are dropped so the allocated ones can be added.
						// Example: a requested base quantity of 10 against status-3 rows with 6
						// then 8 remaining. The first row is smaller, so the request drops to 4
						// and that row to 0. The second row holds it, so the row falls to 4 and
						// the request to 0. A third row then hits the zero check above. Absolute
						// values are compared, but signed values are subtracted.
						param.clear();
					}
					//按查询顺序依次分配未执行数量和金额
					if (FBaseQty.abs().compareTo(FUnBaseQty.abs()) <= 0) {
						FUnQty = FUnQty.subtract(FQty);// 未执行数量
						FUnBaseQty = FUnBaseQty.subtract(FBaseQty);// 未执行基本数量
						FUnAmount = FUnAmount.subtract(FAmount);// 未执行单据金额
						FUnAmountLocal = FUnAmountLocal.subtract(FAmountLocal);// 未执行本位币金额
						
						FQty = BigDecimal.ZERO;
						FBaseQty = BigDecimal.ZERO;						
						FAmount = BigDecimal.ZERO;
						FAmountLocal = BigDecimal.ZERO;							
					}else{	
						// The request is larger than this row's remainder, so the row's remainder
						// is used up and the rest carries on to the next row.
						FQty = FQty.subtract(FUnQty);// 单据数量
						FBaseQty = FBaseQty.subtract(FUnBaseQty);// 基本数量												
						FAmount = FAmount.subtract(FUnAmount);// 单据金额
						FAmountLocal = FAmountLocal.subtract(FUnAmountLocal);// 本位币金额
						
						FUnQty = BigDecimal.ZERO;
						FUnBaseQty = BigDecimal.ZERO;
						FUnAmount = BigDecimal.ZERO;
						FUnAmountLocal = BigDecimal.ZERO;							
					}
					
					param.add(FUnQty);
					param.add(FUnBaseQty);
					param.add(FUnAmount);
					param.add(FUnAmountLocal);
					param.add(FEntryId);
					paramList.add(param.toArray());	
				}else{
					paramList.add(param.toArray());				
					continue;//其他状态的单据按原值更新
				}
				
			}
		}
		
		StringBuffer updSQL = new StringBuffer();
		updSQL.append(" UPDATE "+tablename+" set ");	
		updSQL.append(" FUnQty=?,FUnBaseQty=?,");
		updSQL.append(" FUnAmount=?,FUnAmountLocal=?");				
		updSQL.append(" where FSourceBillEntryId=?");
		
		// Returns true whenever any inner row produced a parameter, even if every value is written
		// back unchanged.
		if(paramList.size()>0){
			//更新本次需要进行回写的临时表
			DbUtil.executeBatch(ctx, updSQL.toString(), paramList);
			return true;
		}
		return false;
	}
	
	
	@Override
	protected String getUpdateSrcBillSQL(int bizDirection,String tableName) {
		return InvoiceReq2ArSQLHelper.getUpdateSrcBillSQL(bizDirection, tableName, 
				this.getSrcTable(), this.getSrcEntryTable());
	}
	
	/**
	 * 回写应收单后，级联回写销售订单
	 */
	@Override
	protected void cascadeDispose(Context ctx, String action, String destId)
			throws EASBizException, BOSException {
		// Only dispose type 1 with order support cascades. It reuses the same action and request
		// ID for a type-2 sales-order disposer.
		if(this.getDisposeType()==1 &&
				this.isOrderSupport){
			InvoiceReq2SaleOrderDisposer orderDisposer = new InvoiceReq2SaleOrderDisposer(2);
			orderDisposer.dispose(ctx, action, destId);
		}
	}
	
	protected String getSrcTable(){
		return "T_AR_OtherBill";
	}
	
	protected String getSrcEntryTable(){
		return "T_AR_OtherBillEntry";
	}
	
	/**
	 * Sales-order tables that lockBill and assignSrcBill use when order support is on.
	 */
	protected String getCoreTable(){
		return "T_SD_SaleOrder";
	}
	
	protected String getCoreEntryTable(){
		return "T_SD_SaleOrderEntry";
	}

	public String getCoreBosType() {
		return coreBosType;
	}

	public void setCoreBosType(String coreBosType) {
		this.coreBosType = coreBosType;
	}

	public boolean isOrderSupport() {
		return isOrderSupport;
	}


	public void setOrderSupport(boolean isOrderSupport) {
		this.isOrderSupport = isOrderSupport;
	}
	
	
	
}

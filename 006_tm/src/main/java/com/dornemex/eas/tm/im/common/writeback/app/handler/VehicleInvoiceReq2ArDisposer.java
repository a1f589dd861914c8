/*
 * Specialises the inherited request-to-receivable write-back for vehicle invoice requests. It is
 * built with dispose type 4 and routes its init, update, relation-check, flag and verify SQL to
 * VehicleInvoiceReq2ArSQLHelper, while cascadeDispose can add a sales order write-back.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

import org.apache.log4j.Logger;

/**
 * 车款开票申请单回写其他应收单
 */
public class VehicleInvoiceReq2ArDisposer extends InvoiceReq2ArDisposer {
	private static Logger logger =
			Logger.getLogger("com.dornemex.eas.tm.im.common.writeback.app.handler.VehicleInvoiceReq2ArDisposer");
	public VehicleInvoiceReq2ArDisposer() {
		// Dispose type 4 is the value the type checks below test for.
		super(4);
	}

	/**
	 * 查询回写初始化数据，回写类型为4时使用车款申请单的取数SQL
	 */
	@Override
	protected String getInitSelectSQL(String destId, String tableName) {
		// The inherited SQL is built first and replaced only when the dispose type is 4.
		String sql = super.getInitSelectSQL(destId,tableName);
		if(this.getDisposeType() == 4) {
			sql = VehicleInvoiceReq2ArSQLHelper.getVehicle2ArInitSelectSQL(destId,tableName);
		}

		return sql;
	}

	/**
	 * 合并单据已开票状态，可开票数量，可开票金额
	 */
	@Override
	protected String getUpdateInvoiceReq2SrcSQL(String destID, String tableName,
			int bizDirection) {

		String sql = VehicleInvoiceReq2ArSQLHelper.getUpdateVehicleInvoiceReq2ArSQL(destID,tableName, this.getSrcTable(), this.getSrcEntryTable(), bizDirection, this.getDisposeType());

		return sql;
	}

	/**
	 * 级联回写销售订单
	 */
	@Override
	protected void cascadeDispose(Context ctx, String action, String destId) throws EASBizException, BOSException {
		// The inherited cascade runs first. The sales order pass, built with type 5, follows only
		// for type 4 with order support and receives the same action and request ID.
		super.cascadeDispose(ctx, action, destId);
		if(this.getDisposeType() == 4 && this.isOrderSupport()) {
			InvoiceReq2SaleOrderDisposer orderDisposer = new InvoiceReq2SaleOrderDisposer(5);
			orderDisposer.dispose(ctx, action, destId);
		}
	}

	/**
	 * 查询源单的BOTP关系记录
	 */
	@Override
	protected String getSelectSrcInvoiceFlagSQL(String destId,String tablename,int bizDirection){
		return VehicleInvoiceReq2ArSQLHelper.getSelectSrcInvoiceFlagSQL(destId, tablename, this.getSrcTable(), this.getSrcEntryTable(), this.getSrcBosType(),bizDirection);
	}

	@Override
	protected String getUpdateSrcInvoiceFlagSQL(String destId, String tablename,int isMakeInvoiceReq){
		return VehicleInvoiceReq2ArSQLHelper.getUpdateSrcInvoiceFlagSQL(destId, tablename,isMakeInvoiceReq, this.getSrcTable(), this.getSrcEntryTable());
	}

	@Override
	protected String getVerifySQL(String destId, String tablename){
		return VehicleInvoiceReq2ArSQLHelper.createWriteBackVerifySQL(destId, tablename,this.getSrcTable(), this.getSrcEntryTable());
	}


}

/*
 * Type-5 used-car variant of the request-to-AR write-back that keeps the InvoiceReq2ArDisposer
 * flow and swaps in SQL from UsedCarInvoiceReq2ArSQLHelper. The helper is passed the base class's
 * source table, entry table and BOS type. After the base cascade it can also pass the same
 * write-back on to sale orders.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

import org.apache.log4j.Logger;

/**
 * 功能描述：二手车开票申请单回写目标单据（AR单据）
 * 
 */
public class UsedCarInvoiceReq2ArDisposer extends InvoiceReq2ArDisposer {

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.writeback.app.handler.UsedCarInvoiceReq2ArDisposer");

	public UsedCarInvoiceReq2ArDisposer() {
		// Dispose type 5 is the value checked in getInitSelectSQL and cascadeDispose; with any
		// other type those two keep the base behaviour.
		super(5);
	}

	@Override
	protected String getInitSelectSQL(String destId, String tableName) {
		String sql = super.getInitSelectSQL(destId, tableName);
		// The base SQL is still built first and is replaced only for type 5.
		if (this.getDisposeType() == 5) {
			sql = UsedCarInvoiceReq2ArSQLHelper.getUsedCar2ArInitSelectSQL(destId, tableName);
		}
		return sql;
	}

	@Override
	protected String getUpdateInvoiceReq2SrcSQL(String destID, String tableName, int bizDirection) {
		return UsedCarInvoiceReq2ArSQLHelper.getUpdateUsedCarInvoiceReq2ArSQL(destID, tableName,getSrcTable(), getSrcEntryTable(), bizDirection,
				getDisposeType());
	}

	@Override
	protected void cascadeDispose(Context ctx, String action, String destId) throws EASBizException, BOSException {
		super.cascadeDispose(ctx, action, destId);
		// Runs after the base cascade, and only for type 5 with order support on; a sale-order
		// disposer of type 6 receives the same action and destId.
		if (getDisposeType() == 5 && isOrderSupport()) {
			InvoiceReq2SaleOrderDisposer orderDisposer = new InvoiceReq2SaleOrderDisposer(6);
			orderDisposer.dispose(ctx, action, destId);
		}
	}

	@Override
	protected String getSelectSrcInvoiceFlagSQL(String destId,String tablename,int bizDirection) {
		return UsedCarInvoiceReq2ArSQLHelper.getSelectSrcInvoiceFlagSQL(destId, tablename, getSrcTable(), getSrcEntryTable(), getSrcBosType(), bizDirection);
	}

	@Override
	protected String getUpdateSrcInvoiceFlagSQL(String destId,String tablename,int isMakeInvoiceReq) {
		return UsedCarInvoiceReq2ArSQLHelper.getUpdateSrcInvoiceFlagSQL(destId, tablename, isMakeInvoiceReq, getSrcTable(), getSrcEntryTable());
	}

	@Override
	protected String getVerifySQL(String destId, String tablename) {
		return UsedCarInvoiceReq2ArSQLHelper.createWriteBackVerifySQL(destId, tablename, getSrcTable(), getSrcEntryTable());
	}
}

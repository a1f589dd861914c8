/*
 * Guards the generation and deletion of vouchers for a single income invoice. execute routes CHECK
 * to check, which demands the generalvoucher permission, and RSCHECK to rscheck, which demands the
 * delvoucher permission. Both check against the company that owns the invoice found by
 * getQueryInvoiceSQL, and any other action type gets an empty ActionResult. Both checks throw
 * NOTEXISTINVOICEERROR when no invoice row is found and return null when the caller is permitted.
 */
package com.dornemex.eas.tm.im.app.incomeinvoice.action;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceException;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;

/***
 * 到账发票凭证生成、删除
 */
public class VoucherInvoiceAction extends BaseAction {

	/**
	 * 构造函数
	 * @param ctx
	 */
	public VoucherInvoiceAction(Context ctx) {
		super(ctx);
	}

	/**
	 * 单条记录执行
	 */
	@Override
	public ActionResult execute(IncomeInvoiceActionTypeEnum actionType, ActionParam params) throws EASBizException, BOSException {

		ActionResult result = new ActionResult();
		if( IncomeInvoiceActionTypeEnum.CHECK.equals( actionType) ){
			result = check(params);
		}else if(IncomeInvoiceActionTypeEnum.RSCHECK.equals(actionType)) {
			result = rscheck(params);
		}
		return result;
	}

	/**
	 * 校验
	 */
	private ActionResult check(ActionParam params) throws EASBizException, BOSException {
		IRowSet rs = DbUtil.executeQuery(ctx, getQueryInvoiceSQL(params));
		String FCompanyID;
		try {
			// Only the first row is read, and the permission is tested for that invoice's company.
			if (rs.next()) {
				FCompanyID = rs.getString("FCompanyID");
				PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(ctx.getCaller(), new ObjectUuidPK(FCompanyID), "im_incomeInvoice_generalvoucher");
			} else {
				throw new IncomeInvoiceException(IncomeInvoiceException.NOTEXISTINVOICEERROR);
			}
		} catch (SQLException e) {
			// Errors while reading the row are rewrapped as BOSException so that only the declared
			// checked types leave the method.
			throw new BOSException(e);
		}

		return null;
	}
	
	/**
	 * 校验（删除凭证）
	 */
	private ActionResult rscheck (ActionParam params) throws EASBizException, BOSException {
		IRowSet rs = DbUtil.executeQuery(ctx, getQueryInvoiceSQL(params));
		String FCompanyID;
		try {
			if (rs.next()) {
				FCompanyID = rs.getString("FCompanyID");
				// Same lookup as in check, differing only in the permission needed to delete a
				// voucher.
				PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(ctx.getCaller(), new ObjectUuidPK(FCompanyID), "im_incomeInvoice_delvoucher");
			} else {
				throw new IncomeInvoiceException(IncomeInvoiceException.NOTEXISTINVOICEERROR);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}

		return null;
	}
}

/*
 * Returns an income invoice, or cancels the return, by setting FStatus on its t_im_IncomeInvoice
 * row to "5", or to "0" when cancelling. Each direction loads the invoice with the inherited
 * query, checks the company function permission and opens a log with the row. It then runs its
 * status checks and a lookup in T_BOT_Relation, and only after that updates the row and closes the
 * log. Any failed check throws IncomeInvoiceException before the UPDATE, leaving the row
 * unchanged.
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
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 收票管理动作实现
 */
public class ReturnInvoiceAction extends BaseAction {
	public ReturnInvoiceAction(Context ctx) {
		super(ctx);
	}

	/**
	 * 统一收票管理动作入口
	 */
	public ActionResult execute(
			IncomeInvoiceActionTypeEnum actionType, ActionParam params)
			throws EASBizException, BOSException {
		ActionResult result = new ActionResult();
		if (IncomeInvoiceActionTypeEnum.SAME.equals(actionType)) {
			result = same(params);
		} else if (IncomeInvoiceActionTypeEnum.REVERSE.equals(actionType)) {
			result = reverse(params);
		}
		return result;
	}

	/**
	 * 退票
	 */
	private ActionResult same(ActionParam params)
			throws EASBizException, BOSException {
		IRowSet rs = DbUtil.executeQuery(ctx, getQueryInvoiceSQL(params));
		try {
			//发票存在性校验
			if (!rs.next()) {
				throw new IncomeInvoiceException(IncomeInvoiceException.NOTEXISTINVOICEERROR);
			}
			
			String FAuthenticateStatus = rs.getString("FAuthenticateStatus");//认证状态
			String FStatus = rs.getString("FStatus");//退票状态
			String FId = rs.getString("FId");//主键
			int FIsAccept = rs.getInt("FIsAccept");//是否认领
			String FCheckState = rs.getString("FCheckState");//勾选状态
			String FCheckType = rs.getString("FCheckType");//勾选类型
			String FCompanyID = rs.getString("FCompanyID");//公司
			
			PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(ctx.getCaller(), new ObjectUuidPK(FCompanyID), "im_incomeInvoice_return");
			
			this.beginLog(rs, "im_incomeInvoice_return");
			
			//认领状态校验
			if (FIsAccept == 0) {
				throw new IncomeInvoiceException(IncomeInvoiceException.UNACCEPTEDINVOICEERROR);
			}
			
			//退票状态校验
			if ("5".equals(FStatus)) {
				throw new IncomeInvoiceException(IncomeInvoiceException.RETURNINVOICEERROR);
			}
			
			//认证状态校验
			if ("2".equals(FAuthenticateStatus)) {
				throw new IncomeInvoiceException(IncomeInvoiceException.AUTHENTICATEDINVOICEERROR);
			}
			
			//勾选状态校验
			if("1".equals(FCheckState) && "0".equals(FCheckType)){
				throw new IncomeInvoiceException(IncomeInvoiceException.AUTHENTICATEDINVOICEERROR);
			}
			
			//换票校验:发票若已经被换票,不让再退票
			StringBuffer sql = new StringBuffer();
			// The invoice is blocked if it appears as the destination object of a relation row
			// whose source and destination entity ids both equal the fixed value below.
			sql.append("select FID from T_BOT_Relation where FDESTENTITYID ='1343913D' and FSRCENTITYID='1343913D' and FDESTOBJECTID = '")
		    .append(FId).append("'");
			rs = DbUtil.executeQuery(ctx, sql.toString());
			//存在,抛出异常
			if(rs.next()){
				throw new IncomeInvoiceException(IncomeInvoiceException.EXCHANGEINVOICEERROR);
			}
			
			new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			ContextUtil.getCurrentUserInfo(ctx);
			
			// Empties the buffer that held the relation query so it can be reused for the UPDATE.
			sql.setLength(0);
			// ReceiveInvoiceAction refuses status "5", so a returned invoice cannot be received
			// until the return is cancelled.
			sql.append(" UPDATE t_im_IncomeInvoice set FStatus = '5'");
			sql.append(getQueryInvoiceWhereSQL(params));
			//DB处理
			DbUtil.execute(ctx, sql.toString());
			
			afterLog();
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return null;
	}

	/**
	 * 取消退票
	 */
	private ActionResult reverse(ActionParam params)
			throws EASBizException, BOSException {
		// As in same, afterLog is reached only when every check and the UPDATE succeed.
		IRowSet rs = DbUtil.executeQuery(ctx, getQueryInvoiceSQL(params));
		
		try {
			//发票存在性校验
			if (!rs.next()) {
				throw new IncomeInvoiceException(IncomeInvoiceException.NOTEXISTINVOICEERROR);
			}
		
			String FStatus = rs.getString("FStatus");//退票状态
			String FId = rs.getString("FId");//主键
			String FCompanyID = rs.getString("FCompanyID");//公司
			PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(ctx.getCaller(), new ObjectUuidPK(FCompanyID), "im_incomeInvoice_cancelreturn");
			
			this.beginLog(rs, "im_incomeInvoice_cancelreturn");
			
			//退票状态校验:状态必须是退票的才能取消退票
			if (!"5".equals(FStatus)) {
				throw new IncomeInvoiceException(IncomeInvoiceException.UNRETURNINVOICEERROR);
			}
			
			//换票校验,
			StringBuffer sql = new StringBuffer();
			// Here the invoice is matched as the source object, the opposite side from the return
			// check. A relation row naming it as source blocks the cancel.
			sql.append("select FID from T_BOT_Relation where FDESTENTITYID ='1343913D' and FSRCENTITYID='1343913D' and FSRCOBJECTID = '")
		    .append(FId).append("'");
			rs = DbUtil.executeQuery(ctx, sql.toString());
			if(rs.next()){
				throw new IncomeInvoiceException(IncomeInvoiceException.EXCHANGEINVOICEERROR);
			}
			
			new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			ContextUtil.getCurrentUserInfo(ctx);
			
			sql.setLength(0);
			// The status is set to "0" whatever it was before the return, since this class does
			// not keep the earlier value.
			sql.append(" UPDATE t_im_IncomeInvoice set FStatus = '0' ");
			sql.append(getQueryInvoiceWhereSQL(params));
			//DB处理
			DbUtil.execute(ctx, sql.toString());
			
			afterLog();
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return null;
	}	
}

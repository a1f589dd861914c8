/*
 * Accepts an income invoice, or cancels its acceptance, by direct SQL on t_im_IncomeInvoice.
 * execute sends SAME to same and REVERSE to reverse. Each path first reads the invoice row picked
 * out by the params and checks the caller's function permission for that invoice's company. It
 * then opens the inherited log and validates the row's flags and statuses. Next it runs an UPDATE
 * filtered by the same where clause as the query, and finally closes the log. Both paths return
 * null, and any failed check throws before the update runs.
 */
package com.dornemex.eas.tm.im.app.incomeinvoice.action;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.CheckTypeEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceException;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AcceptInvoiceAction extends BaseAction
{
	public AcceptInvoiceAction(Context ctx)
	{
		super(ctx);
	}

	/**
	 * 业务逻辑执行
	 * 
	 * @param actionType
	 * @param params
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	@Override
	public ActionResult execute(IncomeInvoiceActionTypeEnum actionType, ActionParam params) throws EASBizException,
			BOSException
	{
		// Returned only when actionType is neither SAME nor REVERSE.
		ActionResult result = new ActionResult();
		if (IncomeInvoiceActionTypeEnum.SAME.equals(actionType))
		{
			result = this.same(params);
		}
		else if (IncomeInvoiceActionTypeEnum.REVERSE.equals(actionType))
		{
			result = this.reverse(params);
		}
		return result;
	}

	/**
	 * 正操作，进行受理
	 * 
	 * @param params
	 * @return
	 */
	private ActionResult same(ActionParam params) throws EASBizException, BOSException
	{
		IRowSet rs = DbUtil.executeQuery(ctx, this.getQueryInvoiceSQL(params));
		ArrayList idList = new ArrayList();
		try
		{
			// Only the first returned row is examined; when no row comes back,
			// NOTEXISTINVOICEERROR is thrown.
			if (rs.next())
			{
				// 有效性验证
				int FIsAccept = rs.getInt("FIsAccept");// 是否受理
				String FStatus = rs.getString("FStatus");// 发票状态
				String FCompanyID = rs.getString("FCompanyID");// 组织
				// Permission is checked before logging and validation, so a caller without
				// permission fails even when the invoice itself is valid.
				PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(ctx.getCaller(),
						new ObjectUuidPK(FCompanyID), "im_incomeInvoice_accept");
				// The log is opened before the validation below can throw, and afterLog is reached
				// only after the update has run.
				this.beginLog(rs, "im_incomeInvoice_accept");
				// Status code 5 is rejected first with RETURNINVOICEERROR, and only then is an
				// invoice that is already accepted (FIsAccept 1) rejected with
				// ACCEPTEDINVOICEERROR.
				if ("5".equals(FStatus))
				{
					throw new IncomeInvoiceException(IncomeInvoiceException.RETURNINVOICEERROR);
				}
				if (FIsAccept == 1)
				{
					throw new IncomeInvoiceException(IncomeInvoiceException.ACCEPTEDINVOICEERROR);
				}
			}
			else
			{
				throw new IncomeInvoiceException(IncomeInvoiceException.NOTEXISTINVOICEERROR);
			}
			// 给字段赋值
			String operDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			UserInfo operUser = ContextUtil.getCurrentUserInfo(ctx);
			// 更新is accept
			StringBuffer sql = new StringBuffer();
			sql.append(" UPDATE t_im_IncomeInvoice set FIsAccept = 1 ,");
			sql.append(" FAcceptInvoiceDate ={").append(operDate).append("} ,");
			sql.append(" FAcceptUserID = '").append(operUser.getId().toString()).append("'");
			// Reusing the query's where clause makes the update hit the same row that was just
			// validated.
			sql.append(this.getQueryInvoiceWhereSQL(params));
			DbUtil.execute(ctx, sql.toString());
			idList.add(rs.getString("FID"));
			this.afterLog();
		}
		catch (SQLException e)
		{
			// JDBC failures from the row set are rethrown as BOSException.
			throw new BOSException(e);
		}
		return null;
	}

	/**
	 * 反操作，发票取消受理
	 * 
	 * @param params
	 * @return
	 */
	private ActionResult reverse(ActionParam params) throws EASBizException, BOSException
	{
		IRowSet rs = DbUtil.executeQuery(ctx, this.getQueryInvoiceSQL(params));
		try
		{
			if (rs.next())
			{
				// 有效性验证
				int FIsAccept = rs.getInt("FIsAccept");// 是否受理
				int FIsReceive = rs.getInt("FIsReceive");// 是否入账
				int FIsPurchaseSyn = rs.getInt("FIsPurchaseSyn");// 是否已同步采购
				String FAuthenticateStatus = rs.getString("FAuthenticateStatus");// 认证状态
				rs.getString("FBizBIllTypeID");
				rs.getString("FCheckState");
				String FCheckType = rs.getString("FCheckType");// 验证类型
				String FCompanyID = rs.getString("FCompanyID");// 组织
				PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(ctx.getCaller(),
						new ObjectUuidPK(FCompanyID), "im_incomeInvoice_cancelaccept");
				this.beginLog(rs, "im_incomeInvoice_cancelaccept");
				// The checks run in this order and the first failure wins: not accepted, already
				// received, authenticate status 2, online check type, then FIsPurchaseSyn 1;
				// status 2 and online check type both raise AUTHENTICATEDINVOICEERROR.
				if (FIsAccept == 0)
				{
					throw new IncomeInvoiceException(IncomeInvoiceException.UNACCEPTEDINVOICEERROR);
				}
				if (FIsReceive == 1)
				{
					throw new IncomeInvoiceException(IncomeInvoiceException.RECEIVEDINVOICEERROR);
				}
				if ("2".equals(FAuthenticateStatus))
				{
					// 已认证
					throw new IncomeInvoiceException(IncomeInvoiceException.AUTHENTICATEDINVOICEERROR);
				}
				if (CheckTypeEnum.ONLINE.equals(FCheckType))
				{
					// 在线验证的发票不可取消受理
					throw new IncomeInvoiceException(IncomeInvoiceException.AUTHENTICATEDINVOICEERROR);
				}
				if (FIsPurchaseSyn == 1)
				{
					// 已同步采购
					throw new IncomeInvoiceException(IncomeInvoiceException.PURCHASESYN_CANCELACCEPTERROR);
				}
			}
			else
			{
				throw new IncomeInvoiceException(IncomeInvoiceException.NOTEXISTINVOICEERROR);
			}

			StringBuffer sql = new StringBuffer();
			// Clears the acceptance flag, date and user together, so the row carries no trace of
			// the earlier acceptance.
			sql.append(" UPDATE t_im_IncomeInvoice set FIsAccept = 0 ,");
			sql.append(" FAcceptInvoiceDate =null,");
			sql.append(" FAcceptUserID = null");
			sql.append(this.getQueryInvoiceWhereSQL(params));
			DbUtil.execute(ctx, sql.toString());
			this.afterLog();
		}
		catch (SQLException e)
		{
			throw new BOSException(e);
		}
		return null;
	}
}

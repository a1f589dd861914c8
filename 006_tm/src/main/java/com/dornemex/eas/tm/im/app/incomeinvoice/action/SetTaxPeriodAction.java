/*
 * Checks and applies the tax period that an income invoice belongs to. execute handles only CHECK
 * on one invoice: it verifies the caller's settaxperiod permission for the invoice's company, then
 * the invoice's authentication status and type. executeBatch handles CHECK, which rejects an id
 * set whose company query returns more than one row. It also handles SAME, which writes one period
 * id onto every given invoice with a single SQL update. Action types not handled return an empty
 * ActionResult, while a passing check returns null, and rule failures are logged through beginLog
 * before an IncomeInvoiceException is thrown.
 */
package com.dornemex.eas.tm.im.app.incomeinvoice.action;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceException;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/***
 * 认证发票设置归属期间
 */
public class SetTaxPeriodAction extends BaseAction {

	/**
	 * 构造函数
	 * @param ctx
	 */
	public SetTaxPeriodAction(Context ctx) {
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
		}
		return result;
	}

	/**
	 * 批量执行
	 */
	@Override
	public ActionResult executeBatch(IncomeInvoiceActionTypeEnum actionType, ActionParam params) throws EASBizException, BOSException {
		ActionResult result = new ActionResult();
		if( IncomeInvoiceActionTypeEnum.CHECK.equals( actionType) ){
			result = batchCheck(params);
		}else if( IncomeInvoiceActionTypeEnum.SAME.equals( actionType) ){
			result = batchSame(params);
		}
		return result;
	}

	/**
	 * 前台更新校验
	 * @param params
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private ActionResult check(ActionParam params) throws EASBizException, BOSException {
		IRowSet rs = DbUtil.executeQuery(ctx, getQueryInvoiceSQL(params));
		String FAuthenticateStatus, FCompanyID, FAuthenticateType;
		try {
			// When the query finds no invoice, no permission check or status test runs and the
			// method returns null without error.
			if (rs.next()) {
				FAuthenticateStatus = rs.getString("FAuthenticateStatus");
				FAuthenticateType = rs.getString("FAuthenticateType");
				FCompanyID = rs.getString("FCompanyID");
				// Permission is checked against the company that owns the invoice, so the same
				// caller can pass for one invoice and fail for another.
				PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(ctx.getCaller(), new ObjectUuidPK(FCompanyID), "im_incomeInvoice_settaxperiod");

				if (!"2".equals(FAuthenticateStatus)) {//仅已认证的发票可设置
					beginLog(rs, "im_incomeInvoice_settaxperiod");
					throw new IncomeInvoiceException(IncomeInvoiceException.UNAUTHENTICATEDINVOICEERROR);
				}
				if ("0".equals(FAuthenticateType)) {//认证类型为0时不允许设置
					beginLog(rs, "im_incomeInvoice_settaxperiod");
					throw new IncomeInvoiceException(IncomeInvoiceException.ONLINEAUTHERROR);
				}
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}

		return null;
	}

	/**
	 * 批量前台更新校验
	 * @param params
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private ActionResult batchCheck(ActionParam params) throws EASBizException, BOSException {
		IRowSet rs = DbUtil.executeQuery(ctx, getCompanyListSQL(params));
		// More than one row from the company query stops the batch before anything is written;
		// beginLog gets false here, where batchSame passes true after its update.
		if (rs.size() > 1) {//跨组织不允许批量修改
			beginLog(params.getIds(), "im_incomeInvoice_settaxperiod", false, null);
			throw new IncomeInvoiceException(IncomeInvoiceException.MUTICOMPANYERROR);
		}
		return null;
	}

	/**
	 * 批量相同更新 - 直接修改数据库
	 * @param params
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private ActionResult batchSame(ActionParam params) throws EASBizException, BOSException {

		String periodNumber, periodId;
		IRowSet rs = DbUtil.executeQuery(ctx, getCompanyListSQL(params));
		try {
			// Only the first company row is read; if the query returns no row, nothing is updated
			// or logged.
			if (rs.next()) {
				String companyId = rs.getString("CompanyId");
				CompanyOrgUnitInfo companyOrgUnitInfo = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo("select accountPeriodType.id where id = '" + companyId + "'");
				// The period arrives as yyyyMM text under the key params and must not be null; a
				// non-empty value needs six leading digits, e.g. 202403 gives year 2024 and period
				// number 3.
				periodNumber = (String) params.get("params");
				periodId = "";
				// An empty string skips the lookup, so FBelongTaxPeriodID is set to the empty
				// string for every listed invoice.
				if (!"".equals(periodNumber)) {
					int year = Integer.parseInt(periodNumber.substring(0, 4));
					int number = Integer.parseInt(periodNumber.substring(4, 6));
					// The period is resolved within the company's account period type, which the
					// query above loads by selecting only that field.
					PeriodInfo periodInfo = PeriodFactory.getLocalInstance(ctx).getPeriodInfo(year, number, companyOrgUnitInfo.getAccountPeriodType());
					periodId = periodInfo.getId().toString();
				}

				//设置id
				StringBuffer sql = new StringBuffer();
				List<Object> sqlParams = new ArrayList<Object>();
				sql.append("update T_IM_IncomeInvoice set FBelongTaxPeriodID = ? ");
				sqlParams.add(periodId);
				sql.append("where fid in (");
				for (Object id : params.getIds()) {
					// sqlParams already holds the period id, so its size exceeds one only from the
					// second id on; ids a and b give "in (?,?)" with parameters periodId, a, b.
					if (sqlParams.size() > 1) {
						sql.append(",");
					}
					sql.append("?");
					sqlParams.add(id == null ? null : id.toString());
				}
				sql.append(")");
				//更新数据库
				DbUtil.execute(ctx, sql.toString(), sqlParams.toArray());
				beginLog(params.getIds(), "im_incomeInvoice_settaxperiod", true, null);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return null;
	}
}

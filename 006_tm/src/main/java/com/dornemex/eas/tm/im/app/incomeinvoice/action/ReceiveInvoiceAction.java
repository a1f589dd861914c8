/*
 * Marks an income invoice as received, or undoes that, by updating its t_im_IncomeInvoice row
 * directly. Each direction runs the inherited invoice query and refuses a missing row. It then
 * checks the caller's function permission for the invoice's company and opens a log with the row.
 * After validating the status columns, it issues one UPDATE scoped by the inherited where clause
 * and closes the log. Receiving also fills the accept fields when they are empty and draws a
 * receive number from a coding rule. Cancelling hands that number back through recycleNumber and
 * clears only the accept fields that the receive filled.
 */
package com.dornemex.eas.tm.im.app.incomeinvoice.action;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceException;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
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
public class ReceiveInvoiceAction extends BaseAction {
	public ReceiveInvoiceAction(Context ctx) {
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
	 * 收取
	 */
	private ActionResult same(ActionParam params)
			throws EASBizException, BOSException {
		IRowSet rs = DbUtil.executeQuery(ctx, getQueryInvoiceSQL(params));
		try {
			//发票存在性校验
			if (!rs.next()) {
				throw new IncomeInvoiceException(IncomeInvoiceException.NOTEXISTINVOICEERROR);
			}
			
			int FIsReceive = rs.getInt("FIsReceive");//是否收取
			String FStatus = rs.getString("FStatus");//退票状态
			String FCompanyID = rs.getString("FCompanyID");//公司
			
			// The permission is checked against the company read from the row, before any status
			// check and before beginLog is called.
			PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(ctx.getCaller(), new ObjectUuidPK(FCompanyID), "im_incomeInvoice_receive");
			
			/** 编码规则设置 **/
			String FReceiveSeq = null;//收取号
			// The full info object is loaded by the id of the invoice found above, whether the caller
			// named it by id or by number and code, only because the coding rule lookups below need it.
			IncomeInvoiceInfo invoiceInfo = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceInfo(
					new ObjectUuidPK(rs.getString("FId")));
			
			this.beginLog(rs, "im_incomeInvoice_receive");
			
			//退票状态校验
			if ("5".equals(FStatus)) {
				throw new IncomeInvoiceException(IncomeInvoiceException.RETURNINVOICEERROR);
			}
			
			//是否收取校验
			if (FIsReceive == 1) {
				throw new IncomeInvoiceException(IncomeInvoiceException.RECEIVEDINVOICEERROR);
			}
			
			// 获取按发票类型的编码规则设置
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
			// The rule keyed on the invoiceType field is tried first, then the company-wide rule.
			// If neither exists, FReceiveSeq stays null and the UPDATE leaves that column
			// unchanged.
			CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(invoiceInfo, FCompanyID, "invoiceType", null);
			if (codingRule != null) {
				FReceiveSeq = iCodingRuleManager.getNumber(invoiceInfo, codingRule);
			} else {
				// 没有设置按发票类型的编码规则按组织取值
				codingRule = iCodingRuleManager.getCodingRule(invoiceInfo, FCompanyID);
				if (codingRule != null) {
					// 获取值
					FReceiveSeq = iCodingRuleManager.getNumber(invoiceInfo, codingRule);
				}
			}
			/** 编码规则设置结束 **/
			
			String operDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());//收票日期
			UserInfo operUser = ContextUtil.getCurrentUserInfo(ctx);//操作人
			
			StringBuffer sql = new StringBuffer();
			sql.append(" UPDATE t_im_IncomeInvoice set");
			sql.append(" FIsReceive = 1 ,");
			sql.append(" FReceiveDate ={").append(operDate).append("} ,");
			if (FReceiveSeq != null) {
				sql.append(" FReceiveSeq ='").append(FReceiveSeq).append("' ,");
			}
			sql.append(" FReceiveUserID = '").append(operUser.getId().toString()).append("',");
			//同交
			sql.append(" FIsReceiveAndAccept = case when FAcceptInvoiceDate is null then 1 else 0 end, ");
			sql.append(" FIsAccept = 1 ,");
			sql.append(" FAcceptInvoiceDate = case when FAcceptInvoiceDate is null then {").append(operDate).append("} else FAcceptInvoiceDate end ,");
			sql.append(" FAcceptUserID = case when FAcceptUserID is null then '").append(operUser.getId().toString()).append("' else FAcceptUserID end ");
			sql.append(getQueryInvoiceWhereSQL(params));
			//DB处理
			DbUtil.execute(ctx, sql.toString());
			
			// afterLog is reached only when every check and the UPDATE succeed; any exception
			// skips it.
			afterLog();
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return null;
	}

	/**
	 * 取消收取
	 */
	private ActionResult reverse(ActionParam params)
			throws EASBizException, BOSException {
		IRowSet rs = DbUtil.executeQuery(ctx, getQueryInvoiceSQL(params));
		try {
			//发票存在性校验
			if (!rs.next()) {
				throw new IncomeInvoiceException(IncomeInvoiceException.NOTEXISTINVOICEERROR);
			}
		
			int FIsReceive = rs.getInt("FIsReceive");//是否收取
			String FAuthenticateStatus = rs.getString("FAuthenticateStatus");//认证状态
			String FCheckState = rs.getString("FCheckState");//勾选状态
			String FCheckType = rs.getString("FCheckType");//勾选类型
			String FCompanyID = rs.getString("FCompanyID");//公司
		
			PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(ctx.getCaller(), new ObjectUuidPK(FCompanyID), "im_incomeInvoice_cancelreceive");
			
			this.beginLog(rs, "im_incomeInvoice_cancelreceive");
			
			//是否收取校验
			if (FIsReceive == 0) {
				throw new IncomeInvoiceException(IncomeInvoiceException.UNRECEIVEINVOICEERROR);
			}
			
			//认证状态校验
			if ("2".equals(FAuthenticateStatus)) {
				throw new IncomeInvoiceException(IncomeInvoiceException.AUTHENTICATEDINVOICEERROR);
			}
			
			//勾选状态校验
			if("1".equals(FCheckState) && "0".equals(FCheckType)){
				throw new IncomeInvoiceException(IncomeInvoiceException.AUTHENTICATEDINVOICEERROR);
			}
			
			//回收收取号
			recycleNumber(ctx,params);
			
			// recycleNumber must run before this UPDATE because it reads the receive number from
			// the stored row, and this statement sets that column to null.
			StringBuffer sql = new StringBuffer();
			sql.append(" UPDATE t_im_IncomeInvoice set FIsReceive = 0 ,");
			sql.append(" FReceiveDate =null,FReceiveSeq =null,");
			sql.append(" FReceiveUserID = null,");
			//同交
			sql.append(" FIsAccept = case when FIsReceiveAndAccept = 1 then 0 else FIsAccept end ,");
			sql.append(" FAcceptInvoiceDate = case when FIsReceiveAndAccept = 1 then null else FAcceptInvoiceDate end ,");
			sql.append(" FAcceptUserID = case when FIsReceiveAndAccept = 1 then null else FAcceptUserID end ,");
			sql.append(" FIsReceiveAndAccept = 0 ");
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
	 * 在取消收票时编码规则处理
	 */
	private void recycleNumber(Context ctx,ActionParam params) throws EASBizException, BOSException {
		// The query selects the invoice by id when one is given, otherwise by number and code,
		// with each value passed through quoteLiteral.
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT invoiceNumber,invoiceCode,receiveSeq,invoiceType,company.id,cu.id ");
		if (params.getInvoiceId() != null) {
			// 初始化 主键参数
			sql.append(" WHERE id = '").append(quoteLiteral(params.getInvoiceId())).append("' ");
		} else {
			// 初始化 发票代码,发票号码参数
			sql.append(" WHERE invoiceNumber = '").append(quoteLiteral(params.getInvoiceNumber())).append("' ");
			sql.append(" and  invoiceCode = '").append(quoteLiteral(params.getInvoiceCode())).append("' ");

		}
		IncomeInvoiceInfo info = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceInfo(sql.toString());

		// 取消收票时编码规则处理
		if (info.getReceiveSeq() != null) {
			String companyID = info.getCompany().getId().toString();
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
			CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(info, companyID, "invoiceType", null);
			if (codeRuleInfo == null) {
				// 没有按发票类型的编码规则，按组织进行回收
				codeRuleInfo = iCodingRuleManager.getCodingRule(info, companyID);
				if ((codeRuleInfo != null)
						&& (iCodingRuleManager.isUseIntermitNumber(info, companyID) || codeRuleInfo.isIsaddnewbreak())) {
					iCodingRuleManager.recycleNumber(info, companyID, info.getReceiveSeq());
				}
			} else {
				// 按发票类型的编码规则进行回收
				if ((codeRuleInfo != null)
						&& ((iCodingRuleManager.isUseIntermitNumber(info, companyID, "invoiceType") || codeRuleInfo
								.isIsaddnewbreak()))) {
					iCodingRuleManager.recycleNumber(info, companyID, "invoiceType", "", info.getReceiveSeq());
				}
			}
		}
	}

	/**
	 * 字符串常量中的单引号转义
	 */
	private static String quoteLiteral(Object value) {
		// Doubles every single quote so the value stays one SQL string literal; for example A'B
		// becomes A''B. A null value becomes the text "null".
		return String.valueOf(value).replace("'", "''");
	}
}

/*
 * Computes report-cell values for two spreadsheet formulas by summing invoice amounts directly in
 * the database. For each parameter, execute picks the matching getSql overload, runs the query
 * through getAmt and writes the sum, or an error message, back into the parameter. TM_OutputVAT
 * sums T_IM_MAKEINVOICE by apply date and bill status; TM_InputVAT sums T_IM_INCOMEINVOICE by
 * business date, status and authentication status. The JDBC connection field is opened once per
 * execute call, shared by all queries and released at the end, so getAmt can run only inside
 * execute.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.tm.im.IncomeAuthenticateStatusEnum;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.util.db.SQLUtils;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * 名称：集团汇总统计取数公式 公式示例：ofsp("TM_OutputVAT","company,dateSrc,dateDes,BillType,BillStatus,balanceType")
 * ofsp("TM_InputVAT","company,dateSrc,dateDes,BillType,BillStatus,inputStatus,balanceType")
 * 
 */
public class TM_FOG_CALCULAOR {

	private static Logger logger = Logger.getLogger(TM_FOG_CALCULAOR.class);

	/**
	 * Scale 2. Returned when the query gives no row or a null SUM.
	 */
	public static final BigDecimal zeroValue = new BigDecimal("0.00");

	private ICalculateContextProvider provider = null;

	private Context ctx = null; // 上下文

	private Connection conn = null;

	/**
	 * Holds only the statement of the current query; getAmt replaces it and closes it on each
	 * call.
	 */
	private PreparedStatement amtStat = null;

	/**
	 * 无税金额
	 */
	public static final String NOTAXAMT = "NTA";

	/**
	 * 含税金额
	 */
	public static final String TAXAMT = "TA";

	public TM_FOG_CALCULAOR(ICalculateContextProvider provider, Context ctx) {
		this.provider = provider;
		this.ctx = ctx;
	}

	public void execute(SortedParameterArray params, String methodName) {
		try {
			// The connection is opened once for all parameters; a failure here skips the whole
			// loop, and the outer catch only logs it, so no cell receives a value.
			conn = EJBFactory.getConnection(ctx);
			for (int i = 0; i < params.size(); i++) {
				Parameter param = params.getParameter(i);
				Object[] inputsArray = param.getArgs();// 单元格公式的参数
				// Each formula's arguments arrive as one nested Object array of Variant values in
				// the first argument slot, in the order written in the formula.
				Object[] inputs = (Object[]) inputsArray[0];

				BigDecimal result = zeroValue;

				// 参数最后一位为 amtType
				String amtType = ((Variant) inputs[inputs.length - 1])
						.toString();

				String sql = "";
				try {
					// Output VAT has six arguments, so inputs[5] is the amount type and the
					// six-argument getSql is used; NTA selects FNOTAXAMTTOTAL, and any other
					// value, TA included, selects FTAXAMTTOTAL. Input VAT has seven arguments and
					// reads inputs[5] as authentication status. It uses the seven-argument
					// overload and picks FAmount for NTA, FTAX otherwise.
					if (methodName.equalsIgnoreCase("TM_OutputVAT")) {// 销项税公式
						// 参数：公司，开始期间，结束期间，票据类型，发票状态(开票中，已开票，作废)，金额类型：TA(含税)/NTA(无税)
						sql = getSql(((Variant) inputs[0]).toString(),
								((Variant) inputs[1]).toString(),
								((Variant) inputs[2]).toString(),
								((Variant) inputs[3]).toString(),
								((Variant) inputs[4]).toString(),
								NOTAXAMT.equals(amtType) ? "FNOTAXAMTTOTAL"
										: "FTAXAMTTOTAL");
					} else if (methodName.equalsIgnoreCase("TM_InputVAT")) { // 进项税公式
						// 参数：公司，开始期间，结束期间，票据类型，发票状态(开票中，已开票，作废)，认证状态，金额类型：TA(含税)/NTA(无税)
						sql = getSql(((Variant) inputs[0]).toString(),
								((Variant) inputs[1]).toString(),
								((Variant) inputs[2]).toString(),
								((Variant) inputs[3]).toString(),
								((Variant) inputs[4]).toString(),
								((Variant) inputs[5]).toString(),
								NOTAXAMT.equals(amtType) ? "FAmount" : "FTAX");
					}

					// If methodName matches neither formula, sql stays empty and is still passed
					// to getAmt, whose failure puts the error message in the cell.
					result = getAmt(ctx, sql);
					param.setValue(result);

				} catch (Exception e) {
					// Failures are caught per parameter, so one bad cell does not stop the
					// remaining cells from being computed.
					logger
							.error("------------TM_FOG_CALCULAOR exception info start1---------------");
					logger.error(e.getMessage(), e);
					logger.error(e.getCause());
					logger
							.error("------------TM_FOG_CALCULAOR exception info end1--------------");
					// The cause's message is preferred, so a wrapped database error shows its own
					// text in the cell rather than the wrapper's.
					param.setValue(e.getCause() != null ? e.getCause()
							.getMessage() : e.getMessage());
				}

			}
		} catch (SQLException e) {
			logger
					.error("------------TM_FOG_CALCULAOR exception info start2---------------");
			logger.error(e.getMessage(), e);
			logger.error(e.getCause());
			logger
					.error("------------TM_FOG_CALCULAOR exception info end2--------------");
			return;
		} catch (Exception e) {
			logger
					.error("------------TM_FOG_CALCULAOR exception info start3---------------");
			logger.error(e.getMessage(), e);
			logger.error(e.getCause());
			logger
					.error("------------TM_FOG_CALCULAOR exception info start3---------------");
			return;
		} finally {
			// Runs on every exit path, including the early returns in both catch blocks, so the
			// connection is released once per execute call.
			SQLUtils.cleanup(conn);
		}
	}

	/**
	 * 返回取数结果
	 */
	private BigDecimal getAmt(Context ctx, String sql) throws SQLException {
		ResultSet rs = null;
		try {
			amtStat = conn.prepareStatement(sql);
			rs = amtStat.executeQuery();
			// Only the first row is read: SUM without GROUP BY yields one row, whose value is null
			// when no invoice matches, and that case falls through to zeroValue.
			if (rs.next()) {
				BigDecimal amountTotal = rs.getBigDecimal("amountTotal");
				if (amountTotal != null) {
					return amountTotal;
				}
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			// Rethrown after logging so that execute's per-parameter handler turns the error into
			// the cell's text.
			throw e;
		} finally {
			SQLUtils.cleanup(amtStat);
		}
		return zeroValue;
	}

	/**
	 * Builds the input-invoice query. Each filter is optional and is appended only when its
	 * argument is non-blank and, for enum arguments, maps to a known value.
	 */
	private String getSql(String companyNum, String startDate, String endDate,
			String invoiceType, String status, String authenticStatus,
			String field) {
		// The condition WHERE 1=1 is always true, which lets every optional condition below start
		// with AND whether or not an earlier one was added.
		StringBuffer sbSql = new StringBuffer();
		// 获取需要取数的字段
		sbSql.append("SELECT SUM(").append(field).append(") amountTotal");

		// 获取查询表
		sbSql.append("\tFROM T_IM_INCOMEINVOICE invoice ");

		// 查询条件
		sbSql.append("\tWHERE 1=1 ");

		// 公司
		if (companyNum != null && companyNum.trim().length() > 0) {
			// The company number goes inside a quoted literal with each single quote doubled, so a
			// number such as O'K becomes 'O''K' in the subselect.
			sbSql.append(" AND fcompanyid =(select fid from t_org_company where fnumber='").append(companyNum.replace("'", "''")).append("')");
		}

		// 开始日期
		if (startDate != null && startDate.trim().length() > 0) {
			// startDateConvert moves the bound to the first second of the day and endDateConvert
			// to the last, so both end days are fully included.
			sbSql.append(" \tAND FBIZDATE >=").append(startDateConvert(startDate));
		}

		// 结束日期
		if (endDate != null && endDate.trim().length() > 0) {
			sbSql.append(" \tAND FBIZDATE <=").append(endDateConvert(endDate));
		}

		// 票据类型
		if (invoiceType != null && invoiceType.trim().length() > 0
				&& typeConvert(invoiceType) != null) {
			// typeConvert runs twice, once to test and once to append; an enum whose value is -1
			// yields null, and so no type condition is added.
			sbSql.append(" \tAND FINVOICETYPE=").append(typeConvert(invoiceType));
		}

		// 当前状态
		if (status != null && status.trim().length() > 0
				&& inputStatusConvert(status) != null) {
			// Status for input invoices is resolved through IncomeStatusEnum, whereas the output
			// query uses InvoiceBillStatus.
			sbSql.append(" \tAND FSTATUS=").append(inputStatusConvert(status));
		}

		// 认证状态
		if (authenticStatus != null && authenticStatus.trim().length() > 0
				&& authenticConvert(authenticStatus) != null) {
			sbSql.append(" \tAND FAuthenticateStatus=").append(
					authenticConvert(authenticStatus));
		}

		return sbSql.toString();
	}

	/**
	 * Builds the output-invoice query in the same shape as the overload above. It reads
	 * T_IM_MAKEINVOICE, filters dates on FAPPLICATEDATE and has no authentication condition.
	 */
	private String getSql(String companyNum, String startDate, String endDate,
			String invoiceType, String status, String field) {
		StringBuffer sbSql = new StringBuffer();
		// 获取需要取数的字段
		sbSql.append("SELECT SUM(").append(field).append(") amountTotal");

		// 获取查询表
		sbSql.append("\tFROM T_IM_MAKEINVOICE invoice ");

		// 查询条件
		sbSql.append("\tWHERE 1=1 ");

		// 公司
		if (companyNum != null && companyNum.trim().length() > 0) {
			sbSql.append(" AND fcompanyid =(select fid from t_org_company where fnumber='").append(companyNum.replace("'", "''")).append("')");
		}

		// 开始日期
		if (startDate != null && startDate.trim().length() > 0) {
			sbSql.append(" \tAND FAPPLICATEDATE >=").append(startDateConvert(startDate));
		}

		// 结束日期
		if (endDate != null && endDate.trim().length() > 0) {
			sbSql.append(" \tAND FAPPLICATEDATE <=").append(endDateConvert(endDate));
		}

		// 票据类型
		if (invoiceType != null && invoiceType.trim().length() > 0
				&& typeConvert(invoiceType) != null) {
			sbSql.append(" \tAND FINVOICETYPE=").append(typeConvert(invoiceType));
		}

		// 当前状态
		if (status != null && status.trim().length() > 0
				&& statusConvert(status) != null) {
			sbSql.append(" \tAND FSTATUS=").append(statusConvert(status));
		}

		return sbSql.toString();
	}

	/**
	 * 时间格式转换
	 */
	private String startDateConvert(String str) {
		// Returns a JDBC timestamp escape: an argument D becomes {ts'D 00:00:00'}, with any quote
		// inside D doubled.
		return "{ts'" + str.replace("'", "''") + " 00:00:00'}";
	}

	private String endDateConvert(String str) {
		// Ending at 23:59:59 keeps rows from late in the end day inside the range.
		return "{ts'" + str.replace("'", "''") + " 23:59:59'}";
	}

	/**
	 * 票据类型转换 公式中的参数通过枚举值枚举名称匹配进行转换 增值税、发票、客户收款单、供应商付款单、员工收款单、员工付款单、来料加工
	 */
	private String typeConvert(String invoiceType) {
		// The formula argument is the enum's name, used as the key into the enum map; the enum's
		// value is what the SQL receives.
		PayInvoiceTypeEnum typeEnum = (PayInvoiceTypeEnum) PayInvoiceTypeEnum
				.getEnumMap().get(invoiceType);
		return "-1".equals(typeEnum.getValue()) ? null : typeEnum.getValue();
	}

	/**
	 * 单据状态转换 开票中、已开票、已作废
	 */
	private String statusConvert(String status) {
		InvoiceBillStatus statusEnum = (InvoiceBillStatus) InvoiceBillStatus
				.getEnumMap().get(status);
		// A name missing from the map gives null, which makes getSql drop the status condition.
		return statusEnum == null ? null : statusEnum.getValue();
	}

	/**
	 * 收入状态转换 开票中、已初审、已复审、已审核、已反审核
	 */
	private String inputStatusConvert(String status) {
		IncomeStatusEnum statusEnum = (IncomeStatusEnum) IncomeStatusEnum
				.getEnumMap().get(status);
		return statusEnum == null ? null : statusEnum.getValue();
	}

	/**
	 * 收入认证状态转换 未认证、已认证 IncomeAuthenticateStatusEnum
	 */
	private String authenticConvert(String authenticStatus) {
		IncomeAuthenticateStatusEnum authentic = (IncomeAuthenticateStatusEnum) IncomeAuthenticateStatusEnum
				.getEnumMap().get(authenticStatus);
		// Null for an unknown name, so getSql then leaves out the authentication filter.
		return authentic == null ? null : authentic.getValue();
	}

}

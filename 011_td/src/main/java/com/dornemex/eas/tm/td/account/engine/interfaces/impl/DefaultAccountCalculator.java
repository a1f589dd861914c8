/*
 * Runs an account calculation in two phases. calculateStep times takeBillData. afterCalculate then
 * reads the inherited detailTempTable twice: once for the detail rows and once for an optional
 * grouped summary. It stores both row sets, plus the account configuration, on the inherited
 * calculatorResult. createSQLBuilder supplies a DefaultAccountSQLBuilder for each take-data
 * condition.
 */
package com.dornemex.eas.tm.td.account.engine.interfaces.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.account.engine.interfaces.ISQLBuilder;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.util.AccountEngineUtil;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.List;

import org.apache.log4j.Logger;

public class DefaultAccountCalculator extends AbstractAccountCalculator {
	private static Logger logger = Logger
	        .getLogger("com.dornemex.eas.tm.td.account.engine.interfaces.impl.DefaultAccountCalculator");

	public DefaultAccountCalculator(Context ctx,
	        AccountCalculatorParams params) throws BOSException,
	        EASBizException {
		super(ctx, params);
	}

	protected void calculateStep() throws BOSException, EASBizException {
		// The timer is reset first so that msValue in the log covers only takeBillData.
		timer.reset();
		takeBillData();
		logger.info("单据取数完成， 花费：" + timer.msValue());
	}

	protected void afterCalculate() throws BOSException, EASBizException {

		// The detail query returns every dimension column of detailTempTable, ordered by
		// getOrderSQL with its flag false.
		IRowSet rs = query();

		// The sum row set may be null, so readers of getSumRs must allow for that.
		IRowSet sumRs = querySum();

		calculatorResult.setRs(rs);
		calculatorResult.setSumRs(sumRs);
		calculatorResult.setAccountConfigInfo(accountConfigInfo);
	}

	protected IRowSet query() throws EASBizException, BOSException {
		StringBuffer sql = new StringBuffer();
		sql.append("Select ");
		sql.append(AccountEngineUtil.getDimFieldStr(accountConfigInfo));

		sql.append(" ").append("From ");
		sql.append(detailTempTable);
		sql.append(AccountEngineUtil.getOrderSQL(accountConfigInfo, false));

		return DbUtil.executeQuery(ctx, sql.toString());
	}

	protected IRowSet querySum() throws EASBizException, BOSException {
		// Both lists come from the untyped params map under fixed keys, and they drive the select
		// list, group by and aggregates together.
		List groupFields = (List) params.get("groupFields");
		List sumFields = (List) params.get("sumFields");

		// No summary query is run unless both lists are present and non-empty; missing or empty
		// lists give a null sumRs instead of an error.
		if (groupFields == null || sumFields == null) {
			return null;
		}
		if ((groupFields.isEmpty()) || (sumFields.isEmpty())) {
			return null;
		}

		// For example, groupFields [a] and sumFields [b] produce "Select <a mapped through
		// fieldMap>,<sum expression for b> From <table> group by <a> <order>". The order clause
		// comes from getOrderSQL with its flag true.
		StringBuffer sql = new StringBuffer();
		sql.append("Select ");
		sql.append(AccountEngineUtil.getFieldFromList(groupFields, fieldMap));
		sql.append(",");
		sql.append(AccountEngineUtil.getFieldFromSumList(sumFields));

		sql.append(" ").append("From ");
		sql.append(detailTempTable);
		sql.append(" group by ");
		sql.append(AccountEngineUtil.getFieldGroupList(groupFields, fieldMap));
		sql.append(AccountEngineUtil.getOrderSQL(accountConfigInfo, true));

		return DbUtil.executeQuery(ctx, sql.toString());
	}

	/**
	 * A fresh builder is created for each condition; it shares the calculator's context, config
	 * and params.
	 */
	protected ISQLBuilder createSQLBuilder(TakeDataContditionInfo conditionInfo) {
		return new DefaultAccountSQLBuilder(ctx, accountConfigInfo,
		        conditionInfo, params);
	}
}

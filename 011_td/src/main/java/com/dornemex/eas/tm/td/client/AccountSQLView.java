/*
 * Displays the SQL text computed for one account. beforeLoad reads the record and the account id
 * from the UI context before the superclass load runs. afterLoad then puts the SQL into txtSQL.
 * getAccountSQL builds AccountCalculatorParams from the record and asks the remote TD facade for
 * the SQL.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorResult;

import org.apache.log4j.Logger;

public class AccountSQLView extends AbstractAccountSQLView {
	private static final Logger logger = CoreUIObject.getLogger(AccountSQLView.class);
	private TaxDraftRecordInfo recordInfo = null;
	private String accountId = null;

	public AccountSQLView() throws Exception {
		super();
	}

	public void onLoad() throws Exception {
		beforeLoad();
		super.onLoad();
		afterLoad();
	}

	private void beforeLoad() {
		recordInfo = (TaxDraftRecordInfo)getUIContext().get("recordInfo");
		accountId = (String)getUIContext().get("accountId");
	}

	private void afterLoad() {
		txtSQL.setText(getAccountSQL());
	}

	/**
	 * Returns an empty string when no record was passed in. On a remote failure it hands the
	 * exception to handUIException and also returns an empty string.
	 */
	private String getAccountSQL() {
		String accountSQL = "";
		if(recordInfo == null) {
			return accountSQL;
		}
		AccountCalculatorResult calculatorResult = null;
		AccountCalculatorParams params = new AccountCalculatorParams();
		params.setAccountID(accountId);
		// The record's company org unit must be set; the date, year and period values are copied
		// without any checks.
		params.setCompanyID(recordInfo.getCompanyOrgUnit().getId().toString());
		params.setStartDate(recordInfo.getStartDate());
		params.setEndDate(recordInfo.getEndDate());
		if(recordInfo.getRptPeriod() != null) {
			params.setPeriodID(recordInfo.getRptPeriod().getId().toString());
		}
		params.setYear(recordInfo.getYear());
		params.setPeriod(recordInfo.getPeriod());
		// Period-from, period-to and org tree have no dedicated setters and go into the parameters
		// through put with string keys. These keys, like the period and group ids, are added only
		// when the record has those values.
		if(recordInfo.getRptPeriodFrom() != null) {
			params.put("periodFromID", recordInfo.getRptPeriodFrom().getId().toString());
		}
		if(recordInfo.getRptPeriodTo() != null) {
			params.put("periodToID", recordInfo.getRptPeriodTo().getId().toString());
		}
		if(recordInfo.getOrgTree() != null) {
			params.put("orgTreeID", recordInfo.getOrgTree().getId().toString());
		}
		if(recordInfo.getBuildingTaxesGroup() != null) {
			params.setGroupID(recordInfo.getBuildingTaxesGroup().getId().toString());
		}
		try {
			accountSQL = ((TDFacadeFactory.getRemoteInstance())).getAccountSQL(params);
		} catch (Exception e) {
			handUIException(e);
		}
		return accountSQL;
	}
}

/*
 * Mutable holder shared by every step of the account-configuration wizard, with no checks on its
 * fields.
 */
package com.dornemex.eas.tm.td.basedata.client.wizard;

import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;

public class AccountConfigWizardModel {
	/**
	 * Class name of the UI that AccountConfigWizardPanel1 creates in add-new mode.
	 */
	private String	uiClassName	= null;
	private FullOrgUnitInfo orgUnit = null;
	private CompanyOrgUnitInfo company = null;
	/**
	 * Set by AccountConfigWizardPanel1.verify; the later panels read its id, so it must be set
	 * before step two is built.
	 */
	private AccountConfigInfo account = null;
	public String getUiClassName() {
		return uiClassName;
	}

	public void setUiClassName(String uiClassName) {
		this.uiClassName = uiClassName;
	}

	public FullOrgUnitInfo getOrgUnit() {
		return orgUnit;
	}

	public void setOrgUnit(FullOrgUnitInfo orgUnit) {
		this.orgUnit = orgUnit;
	}

	public CompanyOrgUnitInfo getCompany() {
		return company;
	}

	public void setCompany(CompanyOrgUnitInfo company) {
		this.company = company;
	}

	public AccountConfigInfo getAccount() {
		return account;
	}

	public void setAccount(AccountConfigInfo account) {
		this.account = account;
	}
}

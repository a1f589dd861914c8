/*
 * Edit screen for a ct tax-declaration draft record, filling the hooks of its abstract base with
 * fixed values. The account type and tax item type are fetched from remote factories by fixed keys
 * on first request and cached in two fields. The record type, owner menu and report screen class
 * are constants, and permission items are built from the ct and taxdeclare codes. On store, the
 * chosen period's year and number are copied onto the edited record.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.OwnerMenuEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;

import org.apache.log4j.Logger;

public class CtTaxDeclareTaxDraftEditUI extends AbstractCtTaxDeclareTaxDraftEditUI {
	private static final Logger logger = CoreUIObject.getLogger(CtTaxDeclareTaxDraftEditUI.class);

	private TaxItemTypeInfo taxType = null;
	private AccountTypeInfo accountType = null;

	public CtTaxDeclareTaxDraftEditUI() throws Exception {
		super();
	}

	/**
	 * Listeners are detached while the base class fills the controls, so change handlers do not
	 * react to the loaded values, and they are reattached before initControl runs.
	 */
	public void loadFields() {
		removeListener();
		super.loadFields();
		addListener();
		initControl();
	}

	public void storeFields() {
		super.storeFields();

		// Year and period are overwritten only when a period is chosen; with none, they keep
		// whatever the base storeFields set. The period number is narrowed to short by the cast.
		if (prmtPeriod.getValue() != null) {
			com.dornemex.eas.basedata.assistant.PeriodInfo period = (com.dornemex.eas.basedata.assistant.PeriodInfo) prmtPeriod
					.getValue();
			editData.setYear(period.getPeriodYear());
			editData.setPeriod((short) period.getPeriodNumber());
		}
	}

	@Override
	protected String getTaxDraftRptUI() {
		return CtTaxDeclareTaxDraftRptUI.class.getName();
	}

	public SelectorItemCollection getSelectors() {
		return TDSelectorFactory.getTaxDraftRecordSelectors();
	}

	@Override
	protected AccountTypeInfo getAccountTypeInfo() throws Exception {
		// The value is cached after the first successful lookup. A failed lookup returns null and
		// leaves the field null, so the next call tries the remote service again.
		if (accountType == null) {
			try {
				accountType = AccountTypeFactory.getRemoteInstance()
						.getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKo9mKD1"));
			} catch (Exception ex) {
				return null;
			}
		}
		return accountType;
	}

	@Override
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ct", "taxdeclare");
	}

	@Override
	protected TaxItemTypeInfo getTaxTypeInfo() throws Exception {
		// Uses the same lazy cache as the account type: on failure it returns null and caches
		// nothing, so a later call retries.
		if (taxType == null) {
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance()
						.getTaxItemTypeInfo(new ObjectUuidPK("Xip0em3dA6rgU0ETqMAGKduK96Y="));
			} catch (Exception ex) {
				return null;
			}
		}
		return taxType;
	}
	@Override
	protected RecordTypeEnum getRecordType() {
		return RecordTypeEnum.TaxDeclare;
	}

	protected OwnerMenuEnum getOwnerMenu() {
		return OwnerMenuEnum.CtTaxDeclareTaxDraft;
	}
}

/*
 * Header edit form for quarterly eit tax declare records. It mirrors the draft-item edit form but
 * tags records with QuarterlyTaxDeclare and owner menu QuarterlyEitTaxDeclareTaxDraft, and it uses
 * the "mouthtaxdeclare" permission item. Fields load with listeners detached, then listeners are
 * reattached and controls initialised. Storing copies the selected period's year and number into
 * editData. The fixed account and tax item types are fetched lazily and cached.
 */
package com.dornemex.eas.tm.td.taxes.eit.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.td.OwnerMenuEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;

import org.apache.log4j.Logger;

public class QuarterlyEitTaxDeclareTaxDraftEditUI extends
		AbstractQuarterlyEitTaxDeclareTaxDraftEditUI {
	private static final Logger logger = CoreUIObject
			.getLogger(QuarterlyEitTaxDeclareTaxDraftEditUI.class);
	private TaxItemTypeInfo taxType = null;
	private AccountTypeInfo accountType = null;

	public QuarterlyEitTaxDeclareTaxDraftEditUI() throws Exception {
		super();
	}

	@Override
	public void loadFields() {
		// Listeners are off during the inherited load so that filling the controls does not run
		// them. They are restored before initControl.
		removeListener();
		super.loadFields();
		addListener();
		this.initControl();
	}

	protected String getTaxDraftRptUI() {
		// The report form paired with this header form, the same one the list opens for rows.
		return com.dornemex.eas.tm.td.taxes.eit.client.QuarterlyEitTaxDeclareTaxDraftRptUI.class
				.getName();
	}

	@Override
	public SelectorItemCollection getSelectors() {
		// Same selectors as QuarterlyEitTaxDeclareTaxDraftListUI, so both read the same record
		// fields.
		return TDSelectorFactory.getTaxDraftRecordSelectors();
	}

	protected AccountTypeInfo getAccountTypeInfo() throws Exception {
		// Filled once on success. On an exception it returns null without caching, even though the
		// method declares throws Exception.
		if (accountType == null) {
			try {
				accountType = AccountTypeFactory.getRemoteInstance()
						.getAccountTypeInfo(
								new ObjectUuidPK("lVIAAAB1FKs9mKD1"));
			} catch (Exception e) {
				return null;
			}
		}
		return accountType;
	}

	protected String getPermissionItem(String actionType) {
		// Shared with the matching list and report forms, so one permission item covers all three.
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "eit",
				"mouthtaxdeclare");
	}

	public void storeFields() {
		super.storeFields();
		// Skipped when no period is picked, and editData then keeps its year and period. Example:
		// period number 4 in year Y stores year Y and period (short) 4.
		if (this.prmtPeriod.getValue() != null) {
			PeriodInfo period = (PeriodInfo) this.prmtPeriod.getValue();
			editData.setYear(period.getPeriodYear());
			editData.setPeriod((short) period.getPeriodNumber());
		}
	}

	protected TaxItemTypeInfo getTaxTypeInfo() throws Exception {
		// Lazily fetched. A failure returns null and leaves the field null, so the next call
		// retries.
		if (taxType == null) {
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance()
						.getTaxItemTypeInfo(
								new ObjectUuidPK("Xip1b7mfPS7gU0ETqMBAL9uK96Y="));
			} catch (Exception e) {
				return null;
			}
		}
		return taxType;
	}

	/**
	 * Together with getOwnerMenu, this keeps these records apart from the draft-item ones
	 * (QuarterlyDraftItem).
	 */
	protected RecordTypeEnum getRecordType() {
		return RecordTypeEnum.QuarterlyTaxDeclare;
	}

	protected OwnerMenuEnum getOwnerMenu() {
		return OwnerMenuEnum.QuarterlyEitTaxDeclareTaxDraft;
	}

}

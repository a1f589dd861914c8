/*
 * Header edit form for quarterly eit draft-item tax draft records. It reloads fields with
 * listeners detached, then reattaches them and initialises the controls. On store it copies the
 * chosen period's year and number into the record. Records are tagged with record type
 * QuarterlyDraftItem and owner menu QuarterlyEitDraftItemTaxDraft, and the report form is
 * QuarterlyEitDraftItemTaxDraftRptUI. The fixed tax item type and account type are each fetched
 * once and cached.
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

public class QuarterlyEitDraftItemTaxDraftEditUI extends AbstractQuarterlyEitDraftItemTaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(QuarterlyEitDraftItemTaxDraftEditUI.class);
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;

    public QuarterlyEitDraftItemTaxDraftEditUI() throws Exception
    {
        super();
    }

    @Override
    public void loadFields() {
    	// Listeners are detached while the inherited load fills the controls and are reattached
    	// before initControl, so the load itself does not run them.
    	removeListener();
		super.loadFields();
		addListener();
		this.initControl();
    }
    protected String getTaxDraftRptUI() {
    	return com.dornemex.eas.tm.td.taxes.eit.client.QuarterlyEitDraftItemTaxDraftRptUI.class.getName();
    }
    @Override
    public SelectorItemCollection getSelectors() {
    	// Uses the same selector set as QuarterlyEitDraftItemTaxDraftListUI, so list and form load
    	// the same record fields.
    	return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    protected AccountTypeInfo getAccountTypeInfo() throws Exception{
		// Cached after the first successful fetch. Despite the throws clause, a lookup exception
		// is swallowed, null is returned and nothing is cached.
		if (accountType == null) {
			try {
				accountType = AccountTypeFactory.getRemoteInstance()
						.getAccountTypeInfo(
										new ObjectUuidPK(
												"lVIAAAB1FKs9mKD1"));
			} catch (Exception e) {
				return null;
			}
		}
		return accountType;
    }
    protected String getPermissionItem(String actionType) {
    	// Uses the "mouthdeclaredraft" item under "eit", the same one as the matching list and
    	// report forms.
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "eit", "mouthdeclaredraft");
    }
    public void storeFields() {
    	super.storeFields();
    	// With no period chosen, the year and period on editData keep their earlier values.
    	// Example: a period with year Y and number 3 stores year Y and period (short) 3.
    	if (this.prmtPeriod.getValue() != null) {
    		PeriodInfo period = (PeriodInfo)this.prmtPeriod.getValue();
    		editData.setYear(period.getPeriodYear());
    		editData.setPeriod((short)period.getPeriodNumber());
    	}
    }
    protected TaxItemTypeInfo getTaxTypeInfo() throws Exception{
		// Same lazy, retry-on-failure cache as getAccountTypeInfo, here for the tax item type.
		if (taxType == null) {
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance()
						.getTaxItemTypeInfo(
										new ObjectUuidPK(
												"Xip1b7mfPS7gU0ETqMBAL9uK96Y="));
			} catch (Exception e) {
				return null;
			}
		}
		return taxType;
    }
	/**
	 * Together with getOwnerMenu, this separates these records from the tax declare form's, which
	 * returns QuarterlyTaxDeclare and QuarterlyEitTaxDeclareTaxDraft.
	 */
	protected RecordTypeEnum getRecordType() {
		return RecordTypeEnum.QuarterlyDraftItem;
	}
	protected OwnerMenuEnum getOwnerMenu() {
		return OwnerMenuEnum.QuarterlyEitDraftItemTaxDraft;
	}
}

/*
 * Header edit screen for tax declaration tax draft records. On load, listeners are detached while
 * the base class fills the controls, then reattached before the controls are initialised. On
 * store, the chosen period's year and number are copied onto the edited record. The tax item type
 * and account type are fetched lazily by fixed keys and cached; a failed fetch returns null.
 */
package com.dornemex.eas.tm.td.taxes.ot.client;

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

public class OtTaxDeclareTaxDraftEditUI extends AbstractOtTaxDeclareTaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(OtTaxDeclareTaxDraftEditUI.class);
    private TaxItemTypeInfo taxType=null;
    private AccountTypeInfo accountType=null;
    
    /**
     * output class constructor
     */
    public OtTaxDeclareTaxDraftEditUI() throws Exception
    {
        super();
    }
    
    public void loadFields() {
    	// Detaching first stops change handlers from firing while the controls are filled from
    	// editData. initControl runs last, with the listeners back in place.
    	removeListener();
    	super.loadFields();
    	addListener();
    	initControl();
    }
	
	public void storeFields() {
		super.storeFields();
    	// With no period chosen, year and period keep whatever the base store left.
    	if (this.prmtPeriod.getValue() != null) {
    		PeriodInfo period = (PeriodInfo) this.prmtPeriod.getValue();
    		this.editData.setYear(period.getPeriodYear());
			// The period number is narrowed to short; for example, period number 3 is stored as 3.
			this.editData.setPeriod((short) period.getPeriodNumber());
    	}
	}
	
	protected String getTaxDraftRptUI() {
		return OtTaxDeclareTaxDraftRptUI.class.getName();
	}
	
	public SelectorItemCollection getSelectors() {
    	return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    
    /**
     * Cached after the first successful fetch. On failure it returns null and leaves the field
     * null, so the next call retries.
     */
    protected AccountTypeInfo getAccountTypeInfo() throws Exception {
    	if(accountType==null){
    		try {
    			accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("f+XgrM5ZRGiwQ+P5ab4WLj2YoPU="));
    		} catch(Exception e) {
    			return null;
    		}
    	}
		return accountType;
	}
    
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ot", "taxdeclare");
	}

	/**
	 * Same lazy, retry-on-failure lookup as the account type, using the tax item type key shared
	 * with the other screens.
	 */
	protected TaxItemTypeInfo getTaxTypeInfo() throws Exception {
		if(taxType==null){
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6pAnPgU0ETqMCc49uK96Y="));
			} catch (Exception e){
				return null;
			}
		}
		return taxType;
	}
	
	protected RecordTypeEnum getRecordType() {
		return RecordTypeEnum.TaxDeclare;
	}

	/**
	 * The owner menu and record type tie this screen to tax declaration records; the matching list
	 * names this class as its header edit screen.
	 */
	protected OwnerMenuEnum getOwnerMenu() {
		return OwnerMenuEnum.OtTaxDeclareTaxDraft;
	}
}

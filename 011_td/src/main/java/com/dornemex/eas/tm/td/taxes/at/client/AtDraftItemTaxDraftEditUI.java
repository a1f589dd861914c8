/*
 * Edit form for a tax draft record of draft-item type under at. loadFields detaches listeners
 * while the inherited load fills the controls, then reattaches them and runs initControl.
 * storeFields copies the year and period number of the chosen period into editData. It names
 * AtDraftItemTaxDraftRptUI as its report UI, takes record selectors from TDSelectorFactory, and
 * caches an account type and a tax item type, each fetched once by a fixed primary key.
 */
package com.dornemex.eas.tm.td.taxes.at.client;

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

/**
 * output class name
 */
public class AtDraftItemTaxDraftEditUI extends AbstractAtDraftItemTaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AtDraftItemTaxDraftEditUI.class);
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;
    /**
     * output class constructor
     */
    public AtDraftItemTaxDraftEditUI() throws Exception
    {
        super();
    }

    /**
     * output loadFields method
     */
    public void loadFields()
    {
    	// Listeners are removed first so values set during the inherited load do not trigger them;
    	// initControl runs last, when loaded values are in place and listeners are active again.
    	removeListener();
        super.loadFields();
        addListener();
        initControl();
    }

    /**
     * output storeFields method
     */
    public void storeFields()
    {
        super.storeFields();
        // With no period chosen, the year and period on editData stay as they were. A chosen
        // period with number 7 stores 7; the number is narrowed to short, so values outside
        // -32768..32767 would wrap.
        if(prmtPeriod.getValue() != null){
	        PeriodInfo period = (PeriodInfo)prmtPeriod.getValue();
	        editData.setYear(period.getPeriodYear());
	        editData.setPeriod((short)period.getPeriodNumber());
        }
    }

    
	protected String getTaxDraftRptUI() {
		return AtDraftItemTaxDraftRptUI.class.getName();
	}

	public SelectorItemCollection getSelectors() {
		return TDSelectorFactory.getTaxDraftRecordSelectors();
	}

	/**
	 * Unlike the tax type lookup, a failure here propagates to the caller and leaves accountType
	 * null, so the next call fetches again.
	 */
	protected AccountTypeInfo getAccountTypeInfo() throws Exception {
		if(accountType == null){
			accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("y0IwQQL/QU+khfcOuJESPj2YoPU="));
		}
		return accountType;
	}


	/**
	 * The key comes from the tax draft permission family with the "taxdraftitem" qualifier, not
	 * from the draft item family used by the item forms.
	 */
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "at", "taxdraftitem");
	}

	/**
	 * Any exception from the remote call is caught and turned into a null result with nothing
	 * cached, so callers see null rather than an exception, and later calls retry.
	 */
	protected TaxItemTypeInfo getTaxTypeInfo() throws Exception {
		if(taxType == null){
    		try {
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6nAnPgU0ETqMCc49uK96Y="));
			} catch (Exception e) {
			
				return null;
			}
    	}
		return taxType;
	}


	/**
	 * The record type DraftItem and the owner menu AtDraftItemTaxDraft below are fixed for every
	 * instance of this form.
	 */
	protected RecordTypeEnum getRecordType() {
		return RecordTypeEnum.DraftItem;
	}

	protected OwnerMenuEnum getOwnerMenu() {
		return OwnerMenuEnum.AtDraftItemTaxDraft;
	}
}

/*
 * Edit form for the header of an st account tax draft record. It loads and saves the header and
 * gives the superclass the values it asks for: the report form class, the record selectors, the
 * permission item key, the record type Account and the owner menu entry. The tax item type and the
 * account type are each fetched from the server by a fixed primary key on first request and then
 * kept in a field.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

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

public class StAccountTaxDraftEditUI extends AbstractStAccountTaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(StAccountTaxDraftEditUI.class);
    
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;
    
    public StAccountTaxDraftEditUI() throws Exception
    {
        super();
    }

    public void loadFields() {
    	// Listeners are detached while the superclass fills the controls, so changes made during
    	// loading do not reach them. They are attached again before initControl runs on the loaded
    	// values.
    	removeListener();
    	super.loadFields();
    	addListener();
    	initControl();
	}
    
    /*
     * 将所选期间的年度和期间号写回单据
     */
	public void storeFields() {
		super.storeFields();
		// This runs after the superclass store, so these values replace whatever it wrote. With no
		// period chosen, year and period keep their earlier values. Example: a period numbered 12
		// is stored as the short 12.
		if(this.prmtPeriod.getValue() != null){
			PeriodInfo period  = ( PeriodInfo)this.prmtPeriod.getValue();
			this.editData.setYear(period.getPeriodYear());
			this.editData.setPeriod((short)period.getPeriodNumber());
		}
	}
	
	protected String getTaxDraftRptUI() {
		return StAccountTaxDraftRptUI.class.getName();
	};
	
	public SelectorItemCollection getSelectors()
    {
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    
	protected AccountTypeInfo getAccountTypeInfo() throws Exception {
		// A failed lookup returns null and leaves the field null, so the next call asks the server
		// again.
		if(accountType == null ){
			try {
				accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("s4EWmCbvRA667dckoB/BWj2YoPU="));
			} catch (Exception e) {
				return null;
			}
		}
		return accountType;
	}
	
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType,"st","taxaccount");
	}
	protected TaxItemTypeInfo getTaxTypeInfo() throws Exception {
		if(taxType == null){
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6mAnPgU0ETqMCc49uK96Y="));
			} catch (Exception e) {
				return null;
			}
		}
		return taxType;
	}
	
	protected RecordTypeEnum getRecordType() {
		return RecordTypeEnum.Account;
	};
	protected OwnerMenuEnum getOwnerMenu() {
		return OwnerMenuEnum.StAccountTaxDraft;
	};	
	
}

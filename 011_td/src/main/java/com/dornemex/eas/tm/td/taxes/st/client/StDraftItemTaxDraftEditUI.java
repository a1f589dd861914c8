/*
 * Edit form for the header of an st draft item tax draft record. It loads and saves the header and
 * gives the superclass the report form class, the record selectors, a permission key built with
 * taxdraftitem, the record type DraftItem and the owner menu entry. The tax item type and the
 * account type are each fetched by a fixed primary key on first request and kept in fields.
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

public class StDraftItemTaxDraftEditUI extends AbstractStDraftItemTaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(StDraftItemTaxDraftEditUI.class);
    
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;
    
    public StDraftItemTaxDraftEditUI() throws Exception
    {
        super();
    }

    public void loadFields() {
    	// Listeners are removed while the superclass fills the controls, so loading does not
    	// trigger them. They are added back before initControl works on the loaded values.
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
		// This runs after the superclass store, so it overrides the year and period written there.
		// Without a chosen period, those fields are left unchanged. Example: period number 7 is
		// stored as the short 7.
		if(this.prmtPeriod.getValue() != null){
			PeriodInfo period  = ( PeriodInfo)this.prmtPeriod.getValue();
			this.editData.setYear(period.getPeriodYear());
			this.editData.setPeriod((short)period.getPeriodNumber());
		}
	}
	
	protected String getTaxDraftRptUI() {
		return StDraftItemTaxDraftRptUI.class.getName();
	};
	public SelectorItemCollection getSelectors()
    {
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
	
	protected AccountTypeInfo getAccountTypeInfo() throws Exception {
		// On an exception null is returned and the field stays null, so the server is asked again
		// on the next call.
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
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType,"st","taxdraftitem");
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
		return RecordTypeEnum.DraftItem;
	};
	protected OwnerMenuEnum getOwnerMenu() {
		return OwnerMenuEnum.StDraftItemTaxDraft;
	};
    

}

/*
 * Overrides the hooks of an inherited tax draft edit screen for annual declaration records:
 * selectors, permission item, record type, owner menu and report screen class. The tax item type
 * and account type are fetched remotely by fixed keys and kept once a fetch succeeds. loadFields
 * wraps the inherited load with listener removal and re-adding, and storeFields copies the chosen
 * period onto editData after the inherited store.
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

public class AnnualEitTaxDeclareTaxDraftEditUI extends AbstractAnnualEitTaxDeclareTaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AnnualEitTaxDeclareTaxDraftEditUI.class);
    /**
     * Cache for getTaxTypeInfo that stays null until a remote fetch succeeds, so a failed fetch is
     * tried again on the next call.
     */
    private TaxItemTypeInfo taxType = null;


    private AccountTypeInfo accountType = null;

    public AnnualEitTaxDeclareTaxDraftEditUI() throws Exception
    {
        super();
    }

    public void loadFields() {
	// Listeners come off before the inherited load fills the controls and go back on after it, so
	// change handlers do not react to the values being loaded.
	removeListener();
        super.loadFields();
	addListener();
	initControl();
    }

    public void storeFields()
    {
        super.storeFields();
	// With no period chosen, editData's year and period keep whatever the inherited store left.
	if(this.prmtPeriod.getValue() != null){
	    PeriodInfo period = (PeriodInfo) this.prmtPeriod.getValue();
	    editData.setYear(period.getPeriodYear());
	    editData.setPeriod((short) period.getPeriodNumber());
	}
    }


    protected String getTaxDraftRptUI(){
	return AnnualEitTaxDeclareTaxDraftRptUI.class.getName();
    }

    public SelectorItemCollection getSelectors()
    {
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    protected AccountTypeInfo getAccountTypeInfo() throws Exception{
	if(accountType == null){
	    try{
		accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKs9mKD1"));
	    }catch (Exception e){
		return null;
	    }
	}
	return accountType;
    }
    protected String  getPermissionItem(String actionType){
	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "eit", "sumtaxdeclare");
    }

    protected TaxItemTypeInfo getTaxTypeInfo() throws Exception{
 	if (taxType == null){
 	    try{
 		taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("Xip1b7mfPS7gU0ETqMBAL9uK96Y="));
 	    } catch (Exception e){
 		return null;
 	    }
 	}
     	return taxType;
     }

     protected RecordTypeEnum getRecordType(){
 	return RecordTypeEnum.AnnualTaxDeclare;
     }


     protected OwnerMenuEnum getOwnerMenu(){
	return OwnerMenuEnum.AnnualEitTaxDeclareTaxFDraft;
    }

}

/*
 * Overrides the hooks of an inherited tax draft edit screen for account-type records: selectors, a
 * permission item under the taxaccount category, record type, owner menu and report screen class.
 * The tax item and account types are fetched remotely by fixed keys and kept once a fetch
 * succeeds. loadFields wraps the inherited load with listener removal and re-adding, and
 * storeFields copies the chosen period onto editData after the inherited store.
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

public class EitAccountTaxDraftEditUI extends AbstractEitAccountTaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(EitAccountTaxDraftEditUI.class);
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;

    public EitAccountTaxDraftEditUI() throws Exception
    {
        super();
    }

    public void loadFields() {
	// Detaching listeners for the inherited load keeps change handlers from firing on loaded
	// values; initControl runs after they are back on.
	removeListener();
        super.loadFields();
	addListener();
	initControl();
    }

    public void storeFields()
    {
        super.storeFields();
	// Skipped when no period is chosen, leaving editData's year and period as the inherited store
	// set them.
	if(this.prmtPeriod.getValue() != null){
	    PeriodInfo period = (PeriodInfo) this.prmtPeriod.getValue();
	    editData.setYear(period.getPeriodYear());
	    editData.setPeriod((short) period.getPeriodNumber());
	}
    }

    protected String getTaxDraftRptUI(){
    	return EitAccountTaxDraftRptUI.class.getName();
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
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "eit", "taxaccount");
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
		return RecordTypeEnum.Account;
	}

    protected OwnerMenuEnum getOwnerMenu(){
	return OwnerMenuEnum.EitAccountTaxDraft;
    }
}

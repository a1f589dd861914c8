/*
 * Header edit screen for VAT tax-declaration records. loadFields fills the controls with listeners
 * detached, then reattaches them and initialises the controls. storeFields copies the chosen
 * period's year and period number onto editData. The tax item type is loaded once and cached, and
 * the account type is always null. Report UI, selectors, record type and owner menu are handed to
 * the parent framework.
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.td.OwnerMenuEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;

import org.apache.log4j.Logger;

public class TaxDeclareVatTaxDraftEditUI extends AbstractTaxDeclareVatTaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxDeclareVatTaxDraftEditUI.class);
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;
	private static final String TAXITEMTYPEID = "Xip0em3cA6rgU0ETqMAGKduK96Y=";
    
    public TaxDeclareVatTaxDraftEditUI() throws Exception
    {
        super();
    }
    @Override
    public void loadFields(){
    	// Detaching listeners keeps the values written by super.loadFields from triggering change
    	// handlers. They are restored before initControl.
    	this.removeListener();
		super.loadFields();
		this.addListener();
		this.initControl();
    }
    
    public void storeFields() {
		super.storeFields();
		 // Only a chosen period updates year and period. For example, a period numbered 3 sets
		 // period to (short) 3 along with its year.
		 if(prmtPeriod.getValue()!=null){
	        	PeriodInfo period = (PeriodInfo) prmtPeriod.getValue();
	        	int year = period.getPeriodYear();
	        	short periodNum = (short)period.getPeriodNumber();
	        	editData.setYear(year);
	        	editData.setPeriod(periodNum);
	        }
	}

	@Override
	protected String getTaxDraftRptUI() {
		return TaxDeclareVatTaxDraftRptUI.class.getName();
	}
	
	@Override
	public SelectorItemCollection getSelectors() {
		return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
	
	@Override
	protected String getPermissionItem(String actionType) {
		// Kind "taxdeclare" is shared with the declaration list and report screens.
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "vat", "taxdeclare");
    }
	
	@Override
	protected AccountTypeInfo getAccountTypeInfo() throws Exception {
		// No account type applies to declarations.
		return null;
	}
	@Override
	protected TaxItemTypeInfo getTaxTypeInfo() throws Exception {
		// Lazy, cache-once load of the tax item type. On an exception it returns null and does not
		// cache, so the next call retries.
		if(taxType==null){
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK(TAXITEMTYPEID));
			} catch (Exception e) {
				return null;
			}
		}
		return taxType;
	}
	
	@Override
	protected RecordTypeEnum getRecordType() {
		return RecordTypeEnum.TaxDeclare;
	}
	@Override
	protected OwnerMenuEnum getOwnerMenu() {
		return OwnerMenuEnum.TaxDeclareVatTaxDraft;
	}

}

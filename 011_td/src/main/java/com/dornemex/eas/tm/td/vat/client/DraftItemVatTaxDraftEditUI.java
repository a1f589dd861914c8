/*
 * Header edit screen for VAT draft-item records. loadFields fills the controls with listeners
 * detached, then reattaches them and initialises the controls. storeFields copies the chosen
 * period's year and number onto editData. The tax item type is fetched once and cached, and no
 * account type is supplied. It also names the report UI, selectors, record type and owner menu for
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

/**
 * 增值税底稿填写底稿
 */
public class DraftItemVatTaxDraftEditUI extends AbstractDraftItemVatTaxDraftEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(DraftItemVatTaxDraftEditUI.class);
    private TaxItemTypeInfo taxType = null;
    private AccountTypeInfo accountType = null;
	private static final String TAXITEMTYPEID = "Xip0em3cA6rgU0ETqMAGKduK96Y=";
    
    public DraftItemVatTaxDraftEditUI() throws Exception
    {
        super();
    }
    
    @Override
    public void loadFields(){
    	// Listeners are detached so that filling the controls in super.loadFields does not fire
    	// their change handlers. They are reattached before initControl runs.
    	this.removeListener();
		super.loadFields();
		this.addListener();
		this.initControl();
    }
    
    public void storeFields() {
		super.storeFields();
		 // Year and period are written only when a period is chosen; otherwise editData keeps what
		 // super.storeFields left. The period number is narrowed to short, so period 12 is stored
		 // as 12.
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
		return DraftItemVatTaxDraftRptUI.class.getName();
	}
	
	@Override
	public SelectorItemCollection getSelectors() {
		return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
	
	@Override
	protected String getPermissionItem(String actionType) {
		// Kind "taxdraftitem" matches the draft-item list and report screens.
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "vat", "taxdraftitem");
    }

	@Override
	protected AccountTypeInfo getAccountTypeInfo() throws Exception {
		// This record kind has no account type, so null is returned.
		return null;
	}

	@Override
	protected TaxItemTypeInfo getTaxTypeInfo() throws Exception {
		// Loads the tax item type on first call and caches it. A failed lookup returns null and
		// leaves the cache empty for a retry.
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
		return RecordTypeEnum.DraftItem;
	}

	@Override
	protected OwnerMenuEnum getOwnerMenu() {
		return OwnerMenuEnum.DraftItemVatTaxDraft;
	}
}

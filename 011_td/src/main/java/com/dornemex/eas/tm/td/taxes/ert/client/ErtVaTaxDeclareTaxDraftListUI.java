/*
 * List screen for VAT tax declaration drafts. It opens the VAT draft report and header edit
 * screens and builds permission items with the "vat"/"taxdeclare" keys. It caches a tax item type
 * fetched once by a fixed key. The inherited default query filter is narrowed by ANDing in the
 * building-taxes-group-not-null condition. Selectors and the record type match the ert tax
 * declaration list.
 */
package com.dornemex.eas.tm.td.taxes.ert.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.tm.td.vat.client.TaxDeclareVatTaxDraftEditUI;
import com.dornemex.eas.tm.td.vat.client.TaxDeclareVatTaxDraftRptUI;

import org.apache.log4j.Logger;

public class ErtVaTaxDeclareTaxDraftListUI extends AbstractErtVaTaxDeclareTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(ErtVaTaxDeclareTaxDraftListUI.class);
    /**
     * Cache for getTaxItemTypeInfo. It stays null after a failed lookup, so the fetch is retried.
     */
    private TaxItemTypeInfo taxType=null;
    
    public ErtVaTaxDeclareTaxDraftListUI() throws Exception
    {
        super();      
    }
    public void storeFields(){
    	super.storeFields();
    	}
    
    protected String getEditUIName() {
		return TaxDeclareVatTaxDraftRptUI.class.getName();
	}
    
    protected String getEditHeadUIName() {
		return TaxDeclareVatTaxDraftEditUI.class.getName();
	}

	@Override
	protected String getPermissionItem(String actionType) {
		return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "vat", "taxdeclare");
	}
	@Override
	protected TaxItemTypeInfo getTaxItemTypeInfo() {
		// The remote call happens only while the cache is empty. Any exception returns null
		// without caching.
		if(taxType == null)
			try {
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("Xip0em3cA6rgU0ETqMAGKduK96Y="));
			} catch (Exception e) {
				return null;
			}
		return taxType;
	}
	protected RecordTypeEnum getRecordTypeEnum() {
		return RecordTypeEnum.TaxDeclare;
	}
	public SelectorItemCollection getSelectors()
    {       
    	return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
	 @SuppressWarnings("deprecation")
		protected FilterInfo getDefaultFilterForQuery(){
			// When the inherited default filter is null, null is returned and no
			// building-taxes-group condition is added.
			FilterInfo filter = super.getDefaultFilterForQuery();
			if(filter == null){
				return null;
			}else{
				try {
					// Combined with AND, so rows must match both the inherited filter and the
					// not-null condition.
					filter.mergeFilter(this.getBuildingTaxesGroupNotNullFilter(), "AND");
				} catch (BOSException e) {
					// On a merge failure the exception goes to the UI handler, and the filter is
					// still returned as it was before the merge.
					this.handUIException(e);
				}
			}
			return filter;
		}
}

/*
 * List UI for tax-declare draft records in the ert package. It opens StTaxDeclareTaxDraftRptUI for
 * records and StTaxDeclareTaxDraftEditUI for the header, and uses "st" taxdeclare permissions and
 * the shared tax draft record selectors. The query filter is narrowed to records that have a
 * building-taxes group.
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
import com.dornemex.eas.tm.td.taxes.st.client.StTaxDeclareTaxDraftEditUI;
import com.dornemex.eas.tm.td.taxes.st.client.StTaxDeclareTaxDraftRptUI;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;

import org.apache.log4j.Logger;

public class ErtStampTaxDeclareTaxDraftListUI extends AbstractErtStampTaxDeclareTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(ErtStampTaxDeclareTaxDraftListUI.class);
    private TaxItemTypeInfo taxType = null;
    public ErtStampTaxDeclareTaxDraftListUI() throws Exception
    {
        super();
    }

    public void storeFields()
    {
        super.storeFields();
    }

    /**
     * 纳税申报底稿编辑态
     */
	protected String getEditUIName() 
	{
		return StTaxDeclareTaxDraftRptUI.class.getName();
	}
	  /**
     * 纳税申报底稿编辑态
     */
	protected String getEditHeadUIName() 
	{
		return StTaxDeclareTaxDraftEditUI.class.getName();
	}
	
	protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "st", "taxdeclare");
    }

    public SelectorItemCollection getSelectors() 
    {
        return TDSelectorFactory.getTaxDraftRecordSelectors();
    }
    
    /**
     * Loads the tax item type by a fixed key once and caches it; on any exception it returns null
     * and leaves the cache empty, so a later call retries.
     */
    protected TaxItemTypeInfo getTaxItemTypeInfo()
    {
        if(taxType == null)
        {
            try {
                taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(
                        new ObjectUuidPK("ZCyrvv6mAnPgU0ETqMCc49uK96Y="));
            } catch (Exception e) 
            {
                return null;
            }
        }
        return taxType;
    }
    
	protected RecordTypeEnum getRecordTypeEnum() {
		return RecordTypeEnum.TaxDeclare;
	}

	 /**
	  * Adds the building-taxes-group-not-null condition with AND to the parent's default filter. A
	  * null parent filter stays null, and if the merge throws, the error is shown and the filter
	  * is returned unmerged.
	  */
	 protected FilterInfo getDefaultFilterForQuery() 
	    {
	        FilterInfo filter = super.getDefaultFilterForQuery();
	        if(filter == null)
	            return null;
	        try {
	            filter.mergeFilter(getBuildingTaxesGroupNotNullFilter(), "AND");
	        } catch (BOSException e) {
	            this.handUIException(e);
	        }
	        return filter;
	    }
}

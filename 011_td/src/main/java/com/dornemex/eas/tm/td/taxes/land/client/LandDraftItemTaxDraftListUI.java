/*
 * List screen for land draft-item tax drafts. getEditUIName names the draft-item report screen and
 * getEditHeadUIName names the draft-item edit screen. Permissions use "land" with "taxdraftitem",
 * as in both of those screens, and the record type is DraftItem. The tax item type is fetched once
 * by a fixed key and cached per instance.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class LandDraftItemTaxDraftListUI extends AbstractLandDraftItemTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(LandDraftItemTaxDraftListUI.class);
      
    private TaxItemTypeInfo taxType = null;

    public LandDraftItemTaxDraftListUI() throws Exception
    {
        super();
    }
    
    public void storeFields()
    {
        super.storeFields();
    }
    
    /**
     * This names the report screen, while getEditHeadUIName below names the edit screen.
     */
    protected String getEditUIName()
    {
        return LandDraftItemTaxDraftRptUI.class.getName();
    }
    
    protected String getEditHeadUIName()
    {
        return LandDraftItemTaxDraftEditUI.class.getName();
    }
    
    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, 
                              "land", 
                              "taxdraftitem");
    }
    
    protected TaxItemTypeInfo getTaxItemTypeInfo()
    {
        if (taxType == null)
        {
            try
            {
                // If the fetch throws, null is returned and taxType stays null, so the lookup
                // repeats on the next call.
                taxType 
                    = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("d8umkg7qNn3gU0ETqMCsX9uK96Y="));
            }
            catch (Exception e)
            {
                return null;
            }
        }
        
        return this.taxType;
    }
    
    protected RecordTypeEnum getRecordTypeEnum()
    {
        return RecordTypeEnum.DraftItem;
    }
}

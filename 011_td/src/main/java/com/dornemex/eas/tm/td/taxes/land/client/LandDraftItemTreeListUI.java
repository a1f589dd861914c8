/*
 * List screen for land draft items without the org tree. Records open in the plain draft item edit
 * screen. Permissions use the draft-item item for "land" with the tree flag false, matching that
 * edit screen. The tax item type is fetched once by a fixed key and cached on the instance.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class LandDraftItemTreeListUI extends AbstractLandDraftItemTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(LandDraftItemTreeListUI.class);
    
    private TaxItemTypeInfo taxType = null;
    
    public LandDraftItemTreeListUI() throws Exception
    {
        super();
    }
    
    public void storeFields()
    {
        super.storeFields();
    }
    
    protected String getEditUIName()
    {
        return LandDraftItemEditUI.class.getName();
    }
    
    protected String getPermissionItem(String actionType)
    {
        // The false flag selects the non-tree permission item, while the org-tree list and edit
        // screens pass true.
        return TDPermissionUtil.getDraftItemPermissionItem(actionType, 
        							  "land", 
        							  false);
    }
    
    protected TaxItemTypeInfo getTaxItemTypeInfo()
    {
        if (taxType == null)
        {
            try
            {
                // On failure null is returned and nothing is cached, so the next call fetches
                // again.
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
}

/*
 * Org-tree list screen for land draft items. Records open in the org-tree edit screen. Permissions
 * use the draft-item item for "land" with the tree flag true, matching that edit screen. The tax
 * item type is fetched once by a fixed key and kept on the instance.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class LandDraftItemOrgTreeListUI extends AbstractLandDraftItemOrgTreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(LandDraftItemOrgTreeListUI.class);

    private TaxItemTypeInfo taxType = null;

    public LandDraftItemOrgTreeListUI() throws Exception
    {
        super();
    }
    
    public void storeFields()
    {
        super.storeFields();
    }
    
    /**
     * This opens the org-tree edit screen, whose permission item uses the same tree flag as this
     * list.
     */
    protected String getEditUIName()
    {
        return LandDraftItemOrgTreeEditUI.class.getName();
    }
    
    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getDraftItemPermissionItem(actionType, 
        							  "land",
        							  true);
    }
    
    protected TaxItemTypeInfo getTaxItemTypeInfo()
    {
        if (taxType == null)
        {
            try
            {
                // On failure null is returned and the field is left null, so a later call retries
                // the fetch.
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

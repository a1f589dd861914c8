/*
 * Org-tree edit screen for a land draft item. After the base load it calls loadRelationInfo and
 * routes failures to handleException. It fetches the tax item type once by a fixed key. It differs
 * from the plain draft item edit screen only in asking for the permission item with the tree flag
 * true.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class LandDraftItemOrgTreeEditUI extends AbstractLandDraftItemOrgTreeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(LandDraftItemOrgTreeEditUI.class);
    
    private TaxItemTypeInfo taxType = null;

    public LandDraftItemOrgTreeEditUI() throws Exception
    {
        super();
    }
    
    public void storeFields()
    {
        super.storeFields();
    }
    
    public void loadFields()
    {
        super.loadFields();
        
        try
        {
            loadRelationInfo();
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }
    
    protected String getPermissionItem(String actionType)
    {
        // The true flag selects the tree variant of the permission item; the org-tree list screen
        // passes the same value.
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
                // A failed fetch returns null without caching anything, so the next call repeats
                // the remote lookup.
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

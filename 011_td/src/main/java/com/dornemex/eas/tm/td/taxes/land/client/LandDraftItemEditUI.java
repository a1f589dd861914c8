/*
 * Edit screen for a land draft item without the org tree. After the base load it calls
 * loadRelationInfo and passes any failure to handleException, so the exception does not leave
 * loadFields. Permission items come from the draft-item helper with the tree flag false. The tax
 * item type is fetched once by a fixed key.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class LandDraftItemEditUI extends AbstractLandDraftItemEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(LandDraftItemEditUI.class);

    private TaxItemTypeInfo taxType = null;

    public LandDraftItemEditUI() throws Exception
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
            // This runs only after super.loadFields, so it sees the fields the base class has just
            // filled.
            loadRelationInfo();
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }
    
    protected String getPermissionItem(String actionType)
    {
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
                // On failure null is returned and taxType stays null, so the next call repeats the
                // fetch.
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

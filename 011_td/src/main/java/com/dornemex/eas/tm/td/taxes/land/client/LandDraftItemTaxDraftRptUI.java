/*
 * Report screen for land draft-item tax drafts. Its only addition to the base class is the
 * permission item, built from "land" and "taxdraftitem" as in the matching edit and list screens,
 * so the three share one permission check.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class LandDraftItemTaxDraftRptUI extends AbstractLandDraftItemTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(LandDraftItemTaxDraftRptUI.class);
    
    public LandDraftItemTaxDraftRptUI() throws Exception
    {
        super();
    }
    
    public void storeFields()
    {
        super.storeFields();
    }
    
    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, 
                              "land", 
                              "taxdraftitem");
    }

}

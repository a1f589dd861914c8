/*
 * Report screen for land account tax drafts. Beyond the base class it only supplies the permission
 * item, built from "land" and "taxaccount" as in the matching edit and list screens, so all three
 * are checked against the same item.
 */
package com.dornemex.eas.tm.td.taxes.land.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class LandAccountTaxDraftRptUI extends AbstractLandAccountTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(LandAccountTaxDraftRptUI.class);
    
    public LandAccountTaxDraftRptUI() throws Exception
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
                              "taxaccount");
    }

}

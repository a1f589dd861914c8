/*
 * Detail screen opened from the ert tax declaration list. It only overrides the permission item,
 * which uses the same "ert"/"taxdeclare" keys as the list.
 */
package com.dornemex.eas.tm.td.taxes.ert.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class ErtTaxDeclareTaxDraftRptUI extends AbstractErtTaxDeclareTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(ErtTaxDeclareTaxDraftRptUI.class);
    
    public ErtTaxDeclareTaxDraftRptUI() throws Exception
    {
        super();
    }
    @Override
    protected String getPermissionItem(String actionType){
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ert", "taxdeclare");
    }
   
}

/*
 * Report form for draft-item tax draft records. Its only addition to the base is the permission
 * item, built from the action type with "ct" and "taxdraftitem" as in the matching list and edit
 * forms.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class CtDraftItemTaxDraftRptUI extends AbstractCtDraftItemTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(CtDraftItemTaxDraftRptUI.class);
    
    public CtDraftItemTaxDraftRptUI() throws Exception
    {
        super();
    }

    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ct", "taxdraftitem");
    }
}

/*
 * Report form for st draft item tax drafts. It only overrides the permission item key, using the
 * same st and taxdraftitem arguments as the matching list and edit forms.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class StDraftItemTaxDraftRptUI extends AbstractStDraftItemTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(StDraftItemTaxDraftRptUI.class);
    
    public StDraftItemTaxDraftRptUI() throws Exception
    {
        super();
    }
    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType,"st","taxdraftitem");
    }

}

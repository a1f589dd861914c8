/*
 * Report form for st account tax drafts. It only overrides the permission item key, built from the
 * action type with the same st and taxaccount arguments used by the matching list and edit forms.
 */
package com.dornemex.eas.tm.td.taxes.st.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class StAccountTaxDraftRptUI extends AbstractStAccountTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(StAccountTaxDraftRptUI.class);
    
    public StAccountTaxDraftRptUI() throws Exception
    {
        super();
    }
    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType,"st","taxaccount");
    }

}

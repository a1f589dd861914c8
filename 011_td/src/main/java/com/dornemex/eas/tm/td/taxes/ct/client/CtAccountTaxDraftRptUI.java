/*
 * Report form for account tax draft records. It adds only the permission item, built from the
 * action type with the same "ct" and "taxaccount" arguments as the matching list and edit forms.
 */
package com.dornemex.eas.tm.td.taxes.ct.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;

import org.apache.log4j.Logger;

public class CtAccountTaxDraftRptUI extends AbstractCtAccountTaxDraftRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(CtAccountTaxDraftRptUI.class);
    
    public CtAccountTaxDraftRptUI() throws Exception
    {
        super();
    }

    protected String getPermissionItem(String actionType)
    {
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "ct", "taxaccount");
    }
}

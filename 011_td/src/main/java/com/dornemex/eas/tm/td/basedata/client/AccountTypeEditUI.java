/*
 * Edit form for account type records, built on the generated base form: it gives the base a blank
 * AccountTypeInfo for new entries and the remote AccountTypeFactory instance as its business
 * service, and reworks the toolbar once the base has set it up.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;

import org.apache.log4j.Logger;

public class AccountTypeEditUI extends AbstractAccountTypeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AccountTypeEditUI.class);
    
    public AccountTypeEditUI() throws Exception
    {
        super();
    }

    /**
     * The base setup runs first so these settings take effect over it: both cancel buttons end up
     * enabled and Save is hidden.
     */
    protected void initWorkButton() {
        super.initWorkButton();
        btnCancel.setEnabled(true);
        btnCancelCancel.setEnabled(true);
        btnCancel.setEnabled(true);
        btnSave.setVisible(false);
    }

    protected IObjectValue createNewData()
    {
        return new com.dornemex.eas.tm.td.basedata.AccountTypeInfo();
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return com.dornemex.eas.tm.td.basedata.AccountTypeFactory.getRemoteInstance();
    }




}

/*
 * List view for account type records: it opens AccountTypeEditUI, named by its class name, to edit
 * a row, uses the same remote AccountTypeFactory service as the edit form, and identifies rows by
 * their id field.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;

import org.apache.log4j.Logger;

public class AccountTypeListUI extends AbstractAccountTypeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AccountTypeListUI.class);
    public AccountTypeListUI() throws Exception
    {
        super();
    }

    protected String getEditUIName()
    {
        return com.dornemex.eas.tm.td.basedata.client.AccountTypeEditUI.class.getName();
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return com.dornemex.eas.tm.td.basedata.AccountTypeFactory.getRemoteInstance();
    }


	protected String getKeyFieldName() {
		return "id";
	}

}

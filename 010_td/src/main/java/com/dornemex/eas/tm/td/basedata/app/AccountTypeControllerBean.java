/*
 * Server-side controller for accounting types that adds only a logger field to its parent.
 */
package com.dornemex.eas.tm.td.basedata.app;

import org.apache.log4j.Logger;

/**
 *描述：核算类型
 */
public class AccountTypeControllerBean extends AbstractAccountTypeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.AccountTypeControllerBean");

}

/*
 * Server bean for BankAccountC entries that adds only a logger to the base.
 */
package com.dornemex.eas.tm.td.cloud.app;

import org.apache.log4j.Logger;

public class BankAccountCEntryControllerBean extends AbstractBankAccountCEntryControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.BankAccountCEntryControllerBean");
}

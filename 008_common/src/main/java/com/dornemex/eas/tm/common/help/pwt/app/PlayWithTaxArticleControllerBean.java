/*
 * Concrete article controller that adds nothing to its abstract parent except a log4j logger.
 */
package com.dornemex.eas.tm.common.help.pwt.app;

import org.apache.log4j.Logger;

public class PlayWithTaxArticleControllerBean extends AbstractPlayWithTaxArticleControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.common.help.pwt.app.PlayWithTaxArticleControllerBean");
}

package com.dornemex.eas.tm.im.common.comm.app;

import org.apache.log4j.Logger;

/**
 * Every operation comes unchanged from AbstractTaxMsgSettingControllerBean.
 */
public class TaxMsgSettingControllerBean extends AbstractTaxMsgSettingControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.common.comm.app.TaxMsgSettingControllerBean");
    
}

package com.dornemex.eas.tm.im.basedata.app;

/**
 * Adds nothing beyond the abstract controller.
 */
public class BDSyncRuleControllerBean extends AbstractBDSyncRuleControllerBean
{
}

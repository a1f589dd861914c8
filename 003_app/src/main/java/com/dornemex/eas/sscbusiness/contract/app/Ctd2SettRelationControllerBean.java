/*
 * Server bean that adds only a logger, so all relation CRUD comes from the parent bean.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import org.apache.log4j.Logger;

public class Ctd2SettRelationControllerBean extends AbstractCtd2SettRelationControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.sscbusiness.contract.app.Ctd2SettRelationControllerBean");
}

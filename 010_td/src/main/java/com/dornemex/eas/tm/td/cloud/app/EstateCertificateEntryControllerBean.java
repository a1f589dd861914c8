/*
 * Server bean for estate certificate entries that adds only a logger to its parent and overrides
 * no operation.
 */
package com.dornemex.eas.tm.td.cloud.app;

import org.apache.log4j.Logger;

public class EstateCertificateEntryControllerBean extends AbstractEstateCertificateEntryControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.EstateCertificateEntryControllerBean");
}

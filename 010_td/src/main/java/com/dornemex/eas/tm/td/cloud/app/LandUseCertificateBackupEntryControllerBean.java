/*
 * Server-side controller bean for certificate backup entries that adds only a logger to its
 * abstract parent.
 */
package com.dornemex.eas.tm.td.cloud.app;

import org.apache.log4j.Logger;

public class LandUseCertificateBackupEntryControllerBean extends AbstractLandUseCertificateBackupEntryControllerBean
{

    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.LandUseCertificateBackupEntryControllerBean");

}

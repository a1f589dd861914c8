/*
 * Edit-UI handler for the estate certificate bill that declares no members, so all its behaviour
 * comes from CoreBillEditUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractEstateCertificateEditUIHandler extends CoreBillEditUIHandler
{
}

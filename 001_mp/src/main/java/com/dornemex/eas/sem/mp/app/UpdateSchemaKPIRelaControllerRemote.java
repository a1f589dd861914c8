/*
 * EJB remote view of the schema–KPI relation controller, adding no methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface UpdateSchemaKPIRelaControllerRemote extends EJBObject, UpdateSchemaKPIRelaController
{
}

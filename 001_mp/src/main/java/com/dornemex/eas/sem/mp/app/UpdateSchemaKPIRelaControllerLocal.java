/*
 * EJB local view of the schema–KPI relation controller, adding no methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface UpdateSchemaKPIRelaControllerLocal extends EJBLocalObject, UpdateSchemaKPIRelaController
{
}

/*
 * EJB local view of the update schema controller, adding no methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface UpdateSchemaControllerLocal extends EJBLocalObject, UpdateSchemaController
{
}

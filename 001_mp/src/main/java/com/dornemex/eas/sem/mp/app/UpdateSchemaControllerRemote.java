/*
 * EJB remote view of the update schema controller, adding no methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface UpdateSchemaControllerRemote extends EJBObject, UpdateSchemaController
{
}

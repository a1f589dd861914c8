/*
 * Remote EJB interface exposing DisplaySchemaRPTController's methods to remote callers.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface DisplaySchemaRPTControllerRemote extends EJBObject, DisplaySchemaRPTController
{
}

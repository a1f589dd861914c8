/*
 * Remote EJB interface exposing DisplaySchemaKPIController's methods to remote callers.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface DisplaySchemaKPIControllerRemote extends EJBObject, DisplaySchemaKPIController
{
}

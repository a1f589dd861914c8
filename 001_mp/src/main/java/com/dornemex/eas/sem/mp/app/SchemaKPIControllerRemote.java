/*
 * Remote EJB view of SchemaKPIController, adding no members of its own.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface SchemaKPIControllerRemote extends EJBObject, SchemaKPIController
{
}

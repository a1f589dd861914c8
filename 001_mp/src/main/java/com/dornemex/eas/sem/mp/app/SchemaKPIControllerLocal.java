/*
 * Local EJB view of SchemaKPIController, adding no members of its own.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface SchemaKPIControllerLocal extends EJBLocalObject, SchemaKPIController
{
}

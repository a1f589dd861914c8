/*
 * Local EJB interface exposing DisplaySchemaKPIController's methods to in-process callers.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface DisplaySchemaKPIControllerLocal extends EJBLocalObject, DisplaySchemaKPIController
{
}

/*
 * Local EJB interface exposing DisplaySchemaRPTController's methods to in-process callers.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface DisplaySchemaRPTControllerLocal extends EJBLocalObject, DisplaySchemaRPTController
{
}

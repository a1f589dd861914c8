/*
 * Local EJB interface exposing DisplaySchemaController's methods to in-process callers.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface DisplaySchemaControllerLocal extends EJBLocalObject, DisplaySchemaController
{
}

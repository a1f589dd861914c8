/*
 * Remote EJB interface exposing DisplaySchemaController's methods to remote callers.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface DisplaySchemaControllerRemote extends EJBObject, DisplaySchemaController
{
}

/*
 * Remote EJB view exposing the CSF display-schema lookups over RMI.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface DisplaySchemaCSFControllerRemote extends EJBObject, DisplaySchemaCSFController
{
}

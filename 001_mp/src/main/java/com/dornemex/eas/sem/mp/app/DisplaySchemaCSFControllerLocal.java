/*
 * Local EJB view exposing the CSF display-schema lookups to in-process callers.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface DisplaySchemaCSFControllerLocal extends EJBLocalObject, DisplaySchemaCSFController
{
}

/*
 * Local EJB view exposing the BSC display-schema lookups to in-process callers.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface DisplaySchemaBSCControllerLocal extends EJBLocalObject, DisplaySchemaBSCController
{
}

/*
 * Remote EJB view exposing the BSC display-schema lookups over RMI.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface DisplaySchemaBSCControllerRemote extends EJBObject, DisplaySchemaBSCController
{
}

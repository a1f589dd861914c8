/*
 * Local EJB home; its create call returns a new local BSC display-schema controller.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface DisplaySchemaBSCControllerLocalHome extends EJBLocalHome
{
    DisplaySchemaBSCControllerLocal create() throws CreateException;

}

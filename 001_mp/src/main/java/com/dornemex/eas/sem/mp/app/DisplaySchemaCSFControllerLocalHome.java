/*
 * Local EJB home; its create call returns a new local CSF display-schema controller.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface DisplaySchemaCSFControllerLocalHome extends EJBLocalHome
{
    DisplaySchemaCSFControllerLocal create() throws CreateException;

}

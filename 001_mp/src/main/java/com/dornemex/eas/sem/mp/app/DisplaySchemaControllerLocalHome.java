/*
 * Local home whose create() returns the local display schema controller.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface DisplaySchemaControllerLocalHome extends EJBLocalHome
{
    public DisplaySchemaControllerLocal create() throws CreateException;
}

/*
 * Local home whose create() returns the local display schema report controller.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface DisplaySchemaRPTControllerLocalHome extends EJBLocalHome
{
    public DisplaySchemaRPTControllerLocal create() throws CreateException;
}

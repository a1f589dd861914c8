/*
 * Local home whose create() returns the local display schema KPI controller.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface DisplaySchemaKPIControllerLocalHome extends EJBLocalHome
{
    public DisplaySchemaKPIControllerLocal create() throws CreateException;
}

/*
 * Local EJB home whose create method returns the local SchemaKPIController view.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface SchemaKPIControllerLocalHome extends EJBLocalHome
{
    public SchemaKPIControllerLocal create() throws CreateException;
}

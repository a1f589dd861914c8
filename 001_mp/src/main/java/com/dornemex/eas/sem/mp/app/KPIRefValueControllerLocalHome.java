/*
 * Local home whose create() returns the local KPIRefValue controller or throws CreateException.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface KPIRefValueControllerLocalHome extends EJBLocalHome
{
    public KPIRefValueControllerLocal create() throws CreateException;
}

/*
 * Local EJB home whose create returns a KPIControllerLocal or throws CreateException.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface KPIControllerLocalHome extends EJBLocalHome
{
    public KPIControllerLocal create() throws CreateException;
}

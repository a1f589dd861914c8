/*
 * Local EJB home whose create() returns local KPI warning scheme controller instances.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface KPIWarnShcemaControllerLocalHome extends EJBLocalHome {
    public KPIWarnShcemaControllerLocal create() throws CreateException;
}

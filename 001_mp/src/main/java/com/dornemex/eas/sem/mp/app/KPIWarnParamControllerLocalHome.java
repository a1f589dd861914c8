/*
 * Local home that creates the local warn parameter service object.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface KPIWarnParamControllerLocalHome extends EJBLocalHome
{
    KPIWarnParamControllerLocal create() throws CreateException;
}

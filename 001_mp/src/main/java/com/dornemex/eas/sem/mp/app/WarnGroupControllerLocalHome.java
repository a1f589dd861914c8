/*
 * Local EJB home whose create returns a local warning group controller.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface WarnGroupControllerLocalHome extends EJBLocalHome
{
    public WarnGroupControllerLocal create()throws CreateException;
}

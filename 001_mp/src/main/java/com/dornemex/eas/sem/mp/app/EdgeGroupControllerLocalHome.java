/*
 * Local home whose create() returns the local edge group controller.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface EdgeGroupControllerLocalHome extends EJBLocalHome
{
    public EdgeGroupControllerLocal create() throws CreateException;
}

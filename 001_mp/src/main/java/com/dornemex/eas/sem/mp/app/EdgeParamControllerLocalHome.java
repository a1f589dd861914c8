/*
 * Local EJB home; create returns a local edge parameter controller or throws CreateException.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface EdgeParamControllerLocalHome extends EJBLocalHome
{
    public EdgeParamControllerLocal create() throws CreateException;
}

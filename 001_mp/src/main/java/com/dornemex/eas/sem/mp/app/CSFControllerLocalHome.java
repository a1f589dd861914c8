/*
 * Local home whose create returns CSFControllerLocal and signals failure only through
 * CreateException.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface CSFControllerLocalHome extends EJBLocalHome
{
    CSFControllerLocal create()
        throws CreateException;
}

/*
 * Local EJB home whose create method returns a BSCControllerLocal or throws CreateException.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public abstract interface BSCControllerLocalHome extends EJBLocalHome
  {
    BSCControllerLocal create() throws CreateException;
  }

/*
 * Local home whose create() yields the local KPI controller view, throwing CreateException on
 * failure.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public abstract interface KPIFacadeControllerLocalHome extends EJBLocalHome
{
  public abstract KPIFacadeControllerLocal create()
    throws CreateException;
}

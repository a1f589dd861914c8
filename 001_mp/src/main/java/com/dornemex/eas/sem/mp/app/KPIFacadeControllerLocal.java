/*
 * Local EJB view that merges EJBLocalObject with the KPI controller contract.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public abstract interface KPIFacadeControllerLocal extends EJBLocalObject, KPIFacadeController
{
}

/*
 * Local EJB view of the KPI controller, joining its business methods with EJBLocalObject.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface KPIControllerLocal extends KPIController, EJBLocalObject
{
}

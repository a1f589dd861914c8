/*
 * Remote EJB view of the KPI controller, joining its business methods with EJBObject.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface KPIControllerRemote extends KPIController, EJBObject
{
}

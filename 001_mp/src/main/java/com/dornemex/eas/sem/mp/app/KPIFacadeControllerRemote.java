/*
 * Remote EJB view that combines EJBObject with the shared KPI controller contract.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public abstract interface KPIFacadeControllerRemote extends EJBObject, KPIFacadeController
{
}

/*
 * Local EJB view combining the local object contract with every KPIRefValueController operation.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface KPIRefValueControllerLocal extends EJBLocalObject, KPIRefValueController
{
}

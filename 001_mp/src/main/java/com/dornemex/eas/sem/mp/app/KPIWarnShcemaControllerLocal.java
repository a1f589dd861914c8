/*
 * Local EJB interface joining EJBLocalObject to the KPI warning scheme controller contract.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface KPIWarnShcemaControllerLocal extends EJBLocalObject, KPIWarnShcemaController {
}

/*
 * Remote EJB interface joining EJBObject to the KPI warning scheme controller contract.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface KPIWarnShcemaControllerRemote extends EJBObject, KPIWarnShcemaController {
}

/*
 * Local EJB home whose create returns a local schema–KPI relation controller.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface UpdateSchemaKPIRelaControllerLocalHome extends EJBLocalHome
{
    public UpdateSchemaKPIRelaControllerLocal create()throws CreateException;
}

/*
 * Local EJB home whose create returns a local update schema controller.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface UpdateSchemaControllerLocalHome extends EJBLocalHome
{
    public UpdateSchemaControllerLocal create()throws CreateException;
}

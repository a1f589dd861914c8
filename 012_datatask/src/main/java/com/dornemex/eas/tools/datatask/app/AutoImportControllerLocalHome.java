/*
 * Local EJB home whose create method returns the local auto-import controller.
 */
package com.dornemex.eas.tools.datatask.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface AutoImportControllerLocalHome extends EJBLocalHome
{
    public AutoImportControllerLocal create() throws CreateException;
}

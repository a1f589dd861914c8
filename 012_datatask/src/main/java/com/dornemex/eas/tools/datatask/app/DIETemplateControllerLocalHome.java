/*
 * Local home used to create DIETemplateControllerLocal instances; creation can fail with
 * CreateException.
 */
package com.dornemex.eas.tools.datatask.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface DIETemplateControllerLocalHome extends EJBLocalHome
{
    public DIETemplateControllerLocal create() throws CreateException;
}

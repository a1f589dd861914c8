/*
 * Local EJB view of DIETemplateController, adding no operations of its own.
 */
package com.dornemex.eas.tools.datatask.app;

import javax.ejb.EJBLocalObject;

public interface DIETemplateControllerLocal extends EJBLocalObject, DIETemplateController
{
    
}

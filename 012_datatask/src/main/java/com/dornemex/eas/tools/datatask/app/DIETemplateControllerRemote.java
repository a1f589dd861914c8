/*
 * Remote EJB view of DIETemplateController with no operations of its own.
 */
package com.dornemex.eas.tools.datatask.app;

import javax.ejb.EJBObject;

public interface DIETemplateControllerRemote extends EJBObject, DIETemplateController
{
    
}

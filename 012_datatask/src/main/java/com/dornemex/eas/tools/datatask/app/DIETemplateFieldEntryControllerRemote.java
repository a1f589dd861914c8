/*
 * Remote EJB view exposing the field entry controller operations over RMI.
 */
package com.dornemex.eas.tools.datatask.app;

import javax.ejb.EJBObject;

public abstract interface DIETemplateFieldEntryControllerRemote extends EJBObject, DIETemplateFieldEntryController {
}

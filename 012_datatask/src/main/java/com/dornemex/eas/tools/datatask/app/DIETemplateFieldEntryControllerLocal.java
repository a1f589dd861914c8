/*
 * Local EJB view exposing the field entry controller operations in-process.
 */
package com.dornemex.eas.tools.datatask.app;

import javax.ejb.EJBLocalObject;

public abstract interface DIETemplateFieldEntryControllerLocal extends EJBLocalObject, DIETemplateFieldEntryController {
}

/*
 * Local EJB home whose create() returns the local field entry controller view, failing with
 * CreateException.
 */
package com.dornemex.eas.tools.datatask.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public abstract interface DIETemplateFieldEntryControllerLocalHome
  extends EJBLocalHome
{
  public abstract DIETemplateFieldEntryControllerLocal create()
    throws CreateException;
}

/*
 * Local EJB view combining EJBLocalObject with the shared auto-import business methods.
 */
package com.dornemex.eas.tools.datatask.app;

import javax.ejb.EJBLocalObject;

public interface AutoImportControllerLocal extends EJBLocalObject, AutoImportController
{
}

/*
 * Remote EJB view exposing the shared auto-import business methods over RMI.
 */
package com.dornemex.eas.tools.datatask.app;

import javax.ejb.EJBObject;

public interface AutoImportControllerRemote extends EJBObject, AutoImportController
{
}

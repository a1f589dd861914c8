/*
 * Remote EJB view joining the configuration controller methods with EJBObject.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public abstract interface BussAnalysisConfigControllerRemote extends BussAnalysisConfigController, EJBObject
{
}

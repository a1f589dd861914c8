/*
 * Local EJB view of the configuration controller, for same-server callers.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public abstract interface BussAnalysisConfigControllerLocal extends BussAnalysisConfigController, EJBLocalObject
{
}

/*
 * Local EJB view of the analysis facade, for same-server callers.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public abstract interface BussAnalysisFacadeControllerLocal extends BussAnalysisFacadeController, EJBLocalObject
{
}

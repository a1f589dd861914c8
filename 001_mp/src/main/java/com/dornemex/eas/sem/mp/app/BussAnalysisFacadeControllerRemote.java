/*
 * Remote EJB view joining the analysis facade methods with EJBObject.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public abstract interface BussAnalysisFacadeControllerRemote extends BussAnalysisFacadeController, EJBObject
{
}

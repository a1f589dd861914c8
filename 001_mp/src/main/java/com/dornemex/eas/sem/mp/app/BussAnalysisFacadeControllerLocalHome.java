/*
 * Local home whose create() returns the local analysis facade view.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface BussAnalysisFacadeControllerLocalHome extends EJBLocalHome
{
	public BussAnalysisFacadeControllerLocal create() throws CreateException ;
}

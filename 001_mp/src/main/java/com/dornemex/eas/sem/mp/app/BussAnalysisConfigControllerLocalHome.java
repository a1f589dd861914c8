/*
 * Local home whose create() returns the local configuration controller view.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface BussAnalysisConfigControllerLocalHome extends EJBLocalHome
{
	public BussAnalysisConfigControllerLocal create() throws CreateException ;
}

/*
 * Local home whose create() returns the local view of the RefGroup controller.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface RefGroupControllerLocalHome extends EJBLocalHome 
{
	public RefGroupControllerLocal create () throws CreateException;	
}

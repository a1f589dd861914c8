/*
 * Local EJB home, whose create method returns the local view of the topics controller.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface BussAnalysisTopicsControllerLocalHome extends EJBLocalHome
{

    public BussAnalysisTopicsControllerLocal create() throws CreateException;

}

/*
 * Local EJB view of the topics controller, pairing EJBLocalObject with the business methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface BussAnalysisTopicsControllerLocal extends EJBLocalObject, BussAnalysisTopicsController
{

}

/*
 * Remote EJB view of the topics controller, pairing EJBObject with the business methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface BussAnalysisTopicsControllerRemote extends EJBObject, BussAnalysisTopicsController
{

}

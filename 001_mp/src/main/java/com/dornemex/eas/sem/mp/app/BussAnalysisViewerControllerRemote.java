/*
 * Remote EJB view that combines EJBObject with the BussAnalysisViewerController business methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface BussAnalysisViewerControllerRemote extends EJBObject, BussAnalysisViewerController
{
}

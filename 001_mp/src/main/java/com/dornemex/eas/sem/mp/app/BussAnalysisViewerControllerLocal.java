/*
 * Local EJB view that joins EJBLocalObject with the BussAnalysisViewerController business methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface BussAnalysisViewerControllerLocal extends EJBLocalObject, BussAnalysisViewerController
{
}

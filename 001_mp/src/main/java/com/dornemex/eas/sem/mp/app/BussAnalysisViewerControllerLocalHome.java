/*
 * Local home whose create returns the BussAnalysisViewerControllerLocal view. Failures surface
 * only as CreateException.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface BussAnalysisViewerControllerLocalHome extends EJBLocalHome
{
    BussAnalysisViewerControllerLocal create()
        throws CreateException;
}

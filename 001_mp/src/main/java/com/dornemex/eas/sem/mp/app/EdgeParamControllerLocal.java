/*
 * Local EJB view that combines EJBLocalObject with the edge parameter read methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface EdgeParamControllerLocal extends EJBLocalObject, EdgeParamController
{
}

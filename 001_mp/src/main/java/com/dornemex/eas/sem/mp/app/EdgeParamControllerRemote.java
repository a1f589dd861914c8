/*
 * Remote EJB view that combines EJBObject with the edge parameter read methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface EdgeParamControllerRemote extends EJBObject, EdgeParamController
{
}

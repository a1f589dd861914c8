/*
 * Remote EJB view that combines EJBObject with the CSFController business methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface CSFControllerRemote extends EJBObject, CSFController
{
}

/*
 * Remote EJB view that joins EJBObject's contract with BSCController's business methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public abstract interface BSCControllerRemote extends EJBObject, BSCController
{
}

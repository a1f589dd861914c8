/*
 * Local EJB view that joins the local-object contract with BSCController's methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public abstract interface BSCControllerLocal extends EJBLocalObject, BSCController
{
}

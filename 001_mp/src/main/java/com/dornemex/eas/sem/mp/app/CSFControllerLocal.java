/*
 * Local EJB view that joins EJBLocalObject with the CSFController business methods.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBLocalObject;

public interface CSFControllerLocal extends EJBLocalObject, CSFController
{
}

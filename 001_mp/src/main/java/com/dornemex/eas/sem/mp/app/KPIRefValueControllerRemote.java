/*
 * Remote EJB view exposing every KPIRefValueController operation through the remote object
 * contract.
 */
package com.dornemex.eas.sem.mp.app;

import javax.ejb.EJBObject;

public interface KPIRefValueControllerRemote extends EJBObject, KPIRefValueController
{
}

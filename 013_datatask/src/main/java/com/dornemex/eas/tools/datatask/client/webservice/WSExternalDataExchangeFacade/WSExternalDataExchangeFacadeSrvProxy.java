/*
 * Remote interface for a data exchange service with test, importData, exportData and importBizData
 * calls. importData takes a name, string arrays keys and values, and a flag. exportData takes
 * name, condition and option strings. Both import calls return String[][]. Every call may throw
 * RemoteException or WSInvokeException.
 */
package com.dornemex.eas.tools.datatask.client.webservice.WSExternalDataExchangeFacade;

import com.dornemex.eas.tools.datatask.client.webservice.WSInvokeException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public abstract interface WSExternalDataExchangeFacadeSrvProxy
  extends Remote
{
  public abstract String test(String input)
    throws RemoteException, WSInvokeException;
  
  public abstract String[][] importData(String name, String[] keys, String[] values, boolean flag)
    throws RemoteException, WSInvokeException;
  
  public abstract String exportData(String name, String condition, String option)
    throws RemoteException, WSInvokeException;
  
  public abstract String[][] importBizData(String name, String data, boolean flag)
    throws RemoteException, WSInvokeException;
}

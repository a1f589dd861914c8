/*
 * JAX-RPC service interface for the data exchange facade. It reports the endpoint address and
 * returns a WSExternalDataExchangeFacadeSrvProxy, either with no argument or bound to a
 * caller-given URL.
 */
package com.dornemex.eas.tools.datatask.client.webservice.WSExternalDataExchangeFacade;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public abstract interface WSExternalDataExchangeFacadeSrvProxyService
  extends Service
{
  public abstract String getWSExternalDataExchangeFacadeAddress();
  
  public abstract WSExternalDataExchangeFacadeSrvProxy getWSExternalDataExchangeFacade()
    throws ServiceException;
  
  public abstract WSExternalDataExchangeFacadeSrvProxy getWSExternalDataExchangeFacade(URL portAddress)
    throws ServiceException;
}

/*
 * Service interface that reports the EASLogin address and hands out EASLoginProxy ports, either
 * with no argument or for a given URL.
 */
package com.dornemex.eas.tools.datatask.client.webservice.EASLogin;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public abstract interface EASLoginProxyService
  extends Service
{
  public abstract String getEASLoginAddress();
  
  public abstract EASLoginProxy getEASLogin()
    throws ServiceException;
  
  public abstract EASLoginProxy getEASLogin(URL portAddress)
    throws ServiceException;
}

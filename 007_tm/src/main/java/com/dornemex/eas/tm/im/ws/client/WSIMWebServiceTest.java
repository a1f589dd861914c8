/*
 * Manual check that reads connection settings from the WSIMclientconfig resource bundle, logs in
 * through the login service, then sends one importBill call to the facade. Both endpoints are
 * built by appending fixed service paths to baseURL.
 */
package com.dornemex.eas.tm.im.ws.client;

import java.util.ResourceBundle;

public class WSIMWebServiceTest {
	public static void main(String[] args)
	{
		try
		{
			ResourceBundle resource = ResourceBundle.getBundle("com.dornemex.eas.tm.im.ws.client.WSIMclientconfig");
			
			String baseURL = resource.getString("baseURL");
			String userName = resource.getString("userName");
			String password = resource.getString("password");
			String slnName = resource.getString("slnName");
			String dcName = resource.getString("dcName");
			String language = resource.getString("language");
			// dbType must hold an integer string, or parseInt throws NumberFormatException, which
			// the catch below prints.
			int dbType = Integer.parseInt(resource.getString("dbType"));
			String authPattern = resource.getString("authPattern");
			
			EASLoginProxyServiceLocator proxy = new EASLoginProxyServiceLocator();
		    proxy.setEASLoginEndpointAddress(baseURL + "/ormrpc/services/EASLogin");
		    proxy.getEASLogin().login(userName, password, slnName, dcName, language, dbType, authPattern);
		    
		    String dataJSON = "[{\"id\":\"iwoAAABeWFisNo0t\"}]";
		    WSIMWebServiceFacadeSrvProxyServiceLocator scmserver = new WSIMWebServiceFacadeSrvProxyServiceLocator();
		    scmserver.setWSIMWebServiceFacadeEndpointAddress(baseURL + "/ormrpc/services/WSIMWebServiceFacade");
		    scmserver.getWSIMWebServiceFacade().importBill("003", dataJSON, 1);
		}
		catch (Exception e)
		{
			// Any failure, including a missing bundle key, ends the run with only a printed stack
			// trace.
			e.printStackTrace();
		}
	}
	
}

// Stand-in for the platform's com.dornemex.eas.csinterface.webservice.app.handler.user.IERPUserHandler.
package com.dornemex.eas.csinterface.webservice.app.handler.user;

public class IERPUserHandler
{
}

// Stand-in for the platform's com.dornemex.eas.csinterface.webservice.app.handler.user.AbstractUserHandler.
package com.dornemex.eas.csinterface.webservice.app.handler.user;

public class AbstractUserHandler
{
}

// Stand-in for the platform's com.dornemex.eas.framework.app.ListUIHandler.
package com.dornemex.eas.framework.app;

public class ListUIHandler extends CoreUIHandler
{

}

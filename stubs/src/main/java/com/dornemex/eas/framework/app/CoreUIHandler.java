// Stand-in for the platform's com.dornemex.eas.framework.app.CoreUIHandler.
package com.dornemex.eas.framework.app;

public class CoreUIHandler extends CoreUIObjectHandler
{

}

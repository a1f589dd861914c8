// Stand-in for the platform's com.dornemex.eas.framework.bireport.app.BireportBaseMainUIHandler.
package com.dornemex.eas.framework.bireport.app;

/** Server side of the main screen of a BI report; init and actions as for any screen. */
public class BireportBaseMainUIHandler extends com.dornemex.eas.framework.app.CoreUIHandler
{
}

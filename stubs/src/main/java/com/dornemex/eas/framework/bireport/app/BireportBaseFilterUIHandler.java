// Stand-in for the platform's com.dornemex.eas.framework.bireport.app.BireportBaseFilterUIHandler.
package com.dornemex.eas.framework.bireport.app;

/** Server side of the filter dialog of a BI report; init and actions as for any screen. */
public class BireportBaseFilterUIHandler extends com.dornemex.eas.framework.app.CoreUIHandler
{
}

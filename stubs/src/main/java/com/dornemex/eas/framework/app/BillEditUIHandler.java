// Stand-in for the platform's com.dornemex.eas.framework.app.BillEditUIHandler.
package com.dornemex.eas.framework.app;

public class BillEditUIHandler extends EditUIHandler
{

}

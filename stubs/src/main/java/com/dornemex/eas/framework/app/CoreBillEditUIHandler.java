// Stand-in for the platform's com.dornemex.eas.framework.app.CoreBillEditUIHandler.
package com.dornemex.eas.framework.app;

public class CoreBillEditUIHandler extends BillEditUIHandler
{

}

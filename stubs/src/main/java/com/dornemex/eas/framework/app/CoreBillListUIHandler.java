// Stand-in for the platform's com.dornemex.eas.framework.app.CoreBillListUIHandler.
package com.dornemex.eas.framework.app;

public class CoreBillListUIHandler extends BillListUIHandler
{

}

// Stand-in for the platform's com.dornemex.eas.framework.app.BillListUIHandler.
package com.dornemex.eas.framework.app;

public class BillListUIHandler extends ListUIHandler
{

}

// Stand-in for the platform's com.dornemex.eas.framework.app.CommonQueryListUIHandler.
package com.dornemex.eas.framework.app;

public class CommonQueryListUIHandler extends ListUIHandler
{

}

// Stand-in for the platform's com.dornemex.eas.framework.app.TreeListUIHandler.
package com.dornemex.eas.framework.app;

public class TreeListUIHandler extends ListUIHandler
{

}

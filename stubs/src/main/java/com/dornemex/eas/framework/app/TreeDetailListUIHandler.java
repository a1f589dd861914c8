// Stand-in for the platform's com.dornemex.eas.framework.app.TreeDetailListUIHandler.
package com.dornemex.eas.framework.app;

public class TreeDetailListUIHandler extends TreeListUIHandler
{

}

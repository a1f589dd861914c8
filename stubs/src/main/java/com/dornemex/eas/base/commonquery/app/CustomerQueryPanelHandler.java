// Stand-in for the platform's com.dornemex.eas.base.commonquery.app.CustomerQueryPanelHandler.
package com.dornemex.eas.base.commonquery.app;

public class CustomerQueryPanelHandler extends com.dornemex.eas.framework.app.CoreUIHandler
{
}

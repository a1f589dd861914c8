// Stand-in for the platform's com.dornemex.eas.scm.common.app.SCMBillFilterUIHandler.
package com.dornemex.eas.scm.common.app;

public class SCMBillFilterUIHandler extends com.dornemex.eas.base.commonquery.app.CustomerQueryPanelHandler
{
}

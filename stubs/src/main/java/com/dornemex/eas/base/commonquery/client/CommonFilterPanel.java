// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.CommonFilterPanel.
package com.dornemex.eas.base.commonquery.client;

public class CommonFilterPanel
{
}

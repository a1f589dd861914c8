// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.CommonQueryPanel.
package com.dornemex.eas.base.commonquery.client;

public class CommonQueryPanel
{
}

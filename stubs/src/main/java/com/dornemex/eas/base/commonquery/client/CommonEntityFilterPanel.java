// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.CommonEntityFilterPanel.
package com.dornemex.eas.base.commonquery.client;

public class CommonEntityFilterPanel
{
}

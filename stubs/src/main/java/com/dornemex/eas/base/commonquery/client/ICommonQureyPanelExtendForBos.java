// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.ICommonQureyPanelExtendForBos.
package com.dornemex.eas.base.commonquery.client;

public class ICommonQureyPanelExtendForBos
{
}

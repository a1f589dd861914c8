// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.CommonQueryUI.
package com.dornemex.eas.base.commonquery.client;

public class CommonQueryUI
{
}

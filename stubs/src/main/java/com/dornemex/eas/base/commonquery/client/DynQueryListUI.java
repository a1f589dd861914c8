// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.DynQueryListUI.
package com.dornemex.eas.base.commonquery.client;

public class DynQueryListUI
{
}

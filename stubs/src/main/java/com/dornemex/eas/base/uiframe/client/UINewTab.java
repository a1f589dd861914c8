// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.UINewTab.
package com.dornemex.eas.base.uiframe.client;

public class UINewTab
{
}

// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.UINewFrame.
package com.dornemex.eas.base.uiframe.client;

public class UINewFrame
{
}

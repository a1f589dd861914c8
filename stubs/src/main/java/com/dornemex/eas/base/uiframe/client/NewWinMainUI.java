// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.NewWinMainUI.
package com.dornemex.eas.base.uiframe.client;

public class NewWinMainUI
{
}

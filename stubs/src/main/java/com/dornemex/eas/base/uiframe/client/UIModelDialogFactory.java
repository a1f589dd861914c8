// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.UIModelDialogFactory.
package com.dornemex.eas.base.uiframe.client;

public class UIModelDialogFactory
{
}

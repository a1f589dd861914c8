// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.UIModelDialog.
package com.dornemex.eas.base.uiframe.client;

public class UIModelDialog
{
}

// Stand-in for the platform's com.dornemex.eas.base.reportmeta.ctrlsqldesign.client.TableUI.
package com.dornemex.eas.base.reportmeta.ctrlsqldesign.client;

public class TableUI
{
}

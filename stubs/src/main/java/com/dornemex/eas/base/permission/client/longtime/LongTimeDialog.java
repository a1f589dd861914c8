// Stand-in for the platform's com.dornemex.eas.base.permission.client.longtime.LongTimeDialog.
package com.dornemex.eas.base.permission.client.longtime;

public class LongTimeDialog
{
}

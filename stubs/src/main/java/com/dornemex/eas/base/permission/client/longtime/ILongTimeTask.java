// Stand-in for the platform's com.dornemex.eas.base.permission.client.longtime.ILongTimeTask.
package com.dornemex.eas.base.permission.client.longtime;

public class ILongTimeTask
{
}

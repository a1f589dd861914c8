// Stand-in for the platform's com.dornemex.eas.base.core.fi.gl.client.ClientHelper.
package com.dornemex.eas.base.core.fi.gl.client;

public class ClientHelper
{
}

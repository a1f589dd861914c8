// Stand-in for the platform's com.dornemex.eas.framework.client.IIDList.
package com.dornemex.eas.framework.client;

public class IIDList
{
}

// Stand-in for the platform's com.dornemex.eas.base.uict.client.util.UictUtils.
package com.dornemex.eas.base.uict.client.util;

public class UictUtils
{
}

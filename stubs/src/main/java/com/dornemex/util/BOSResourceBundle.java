// Stand-in for the platform's com.dornemex.util.BOSResourceBundle.
package com.dornemex.util;

public class BOSResourceBundle
{
}

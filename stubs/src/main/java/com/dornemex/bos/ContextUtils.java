// Stand-in for the platform's com.dornemex.bos.ContextUtils.
package com.dornemex.bos;

public class ContextUtils
{
}

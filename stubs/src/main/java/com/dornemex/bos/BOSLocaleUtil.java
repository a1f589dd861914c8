// Stand-in for the platform's com.dornemex.bos.BOSLocaleUtil.
package com.dornemex.bos;

public class BOSLocaleUtil
{
}

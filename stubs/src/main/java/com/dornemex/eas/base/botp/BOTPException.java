// Stand-in for the platform's com.dornemex.eas.base.botp.BOTPException.
package com.dornemex.eas.base.botp;

public class BOTPException
{
}

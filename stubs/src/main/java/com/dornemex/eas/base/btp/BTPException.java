// Stand-in for the platform's com.dornemex.eas.base.btp.BTPException.
package com.dornemex.eas.base.btp;

public class BTPException
{
}

// Stand-in for the platform's com.dornemex.eas.base.btp.BTPManagerFactory.
package com.dornemex.eas.base.btp;

public class BTPManagerFactory
{
}

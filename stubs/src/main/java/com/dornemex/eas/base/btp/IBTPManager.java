// Stand-in for the platform's com.dornemex.eas.base.btp.IBTPManager.
package com.dornemex.eas.base.btp;

public class IBTPManager
{
}

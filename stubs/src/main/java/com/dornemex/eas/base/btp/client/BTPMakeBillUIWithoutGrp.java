// Stand-in for the platform's com.dornemex.eas.base.btp.client.BTPMakeBillUIWithoutGrp.
package com.dornemex.eas.base.btp.client;

public class BTPMakeBillUIWithoutGrp
{
}

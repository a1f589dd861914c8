// Stand-in for the platform's com.dornemex.eas.base.btp.client.BTPBillListImpl.
package com.dornemex.eas.base.btp.client;

public class BTPBillListImpl
{
}

// Stand-in for the platform's com.dornemex.eas.fi.ap.OtherBillFactory.
package com.dornemex.eas.fi.ap;

public class OtherBillFactory
{
}

// Stand-in for the platform's com.dornemex.eas.fi.ar.OtherBillFactory.
package com.dornemex.eas.fi.ar;

public class OtherBillFactory
{
}

// Stand-in for the platform's com.dornemex.eas.fi.ar.OtherBillentryFactory.
package com.dornemex.eas.fi.ar;

public class OtherBillentryFactory
{
}

// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.TaxPayerType.
package com.dornemex.eas.basedata.master.cssp;

public class TaxPayerType
{
}

// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerTaxInfo.
package com.dornemex.eas.basedata.master.cssp;

public class CustomerTaxInfo
{
}

// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerTaxFactory.
package com.dornemex.eas.basedata.master.cssp;

public class CustomerTaxFactory
{
}

// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerCompanyInfoFactory.
package com.dornemex.eas.basedata.master.cssp;

public class CustomerCompanyInfoFactory
{
}

// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerCompanyInfoCollection.
package com.dornemex.eas.basedata.master.cssp;

public class CustomerCompanyInfoCollection
{
}

// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerCompanyInfoInfo.
package com.dornemex.eas.basedata.master.cssp;

public class CustomerCompanyInfoInfo extends com.dornemex.eas.framework.DataBaseInfo
{
}

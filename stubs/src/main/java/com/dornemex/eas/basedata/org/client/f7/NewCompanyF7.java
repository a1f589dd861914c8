// Stand-in for the platform's com.dornemex.eas.basedata.org.client.f7.NewCompanyF7.
package com.dornemex.eas.basedata.org.client.f7;

public class NewCompanyF7
{
}

// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgTreeFactory.
package com.dornemex.eas.basedata.org;

public class OrgTreeFactory
{
}

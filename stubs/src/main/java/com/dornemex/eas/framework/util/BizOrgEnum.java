// Stand-in for the platform's com.dornemex.eas.framework.util.BizOrgEnum.
package com.dornemex.eas.framework.util;

public class BizOrgEnum
{
}

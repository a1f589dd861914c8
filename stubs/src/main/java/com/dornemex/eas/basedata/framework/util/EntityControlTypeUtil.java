// Stand-in for the platform's com.dornemex.eas.basedata.framework.util.EntityControlTypeUtil.
package com.dornemex.eas.basedata.framework.util;

public class EntityControlTypeUtil
{
}

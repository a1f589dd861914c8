// Stand-in for the platform's com.dornemex.eas.basedata.framework.DataBaseDInfo.
package com.dornemex.eas.basedata.framework;

public class DataBaseDInfo extends com.dornemex.eas.framework.DataBaseInfo
{
}

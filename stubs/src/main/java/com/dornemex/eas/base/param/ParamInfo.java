// Stand-in for the platform's com.dornemex.eas.base.param.ParamInfo.
package com.dornemex.eas.base.param;

public class ParamInfo extends com.dornemex.eas.framework.DataBaseInfo
{
}

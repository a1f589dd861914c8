// Stand-in for the platform's com.dornemex.eas.base.param.ParamItemInfo.
package com.dornemex.eas.base.param;

public class ParamItemInfo
{
}

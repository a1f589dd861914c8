// Stand-in for the platform's com.dornemex.eas.base.param.IParamControl.
package com.dornemex.eas.base.param;

public class IParamControl
{
}

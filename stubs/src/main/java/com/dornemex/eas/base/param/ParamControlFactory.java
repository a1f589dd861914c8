// Stand-in for the platform's com.dornemex.eas.base.param.ParamControlFactory.
package com.dornemex.eas.base.param;

public class ParamControlFactory
{
}

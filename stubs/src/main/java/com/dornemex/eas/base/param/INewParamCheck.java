// Stand-in for the platform's com.dornemex.eas.base.param.INewParamCheck.
package com.dornemex.eas.base.param;

public interface INewParamCheck
{
}

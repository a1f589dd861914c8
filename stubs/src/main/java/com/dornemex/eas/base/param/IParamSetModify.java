// Stand-in for the platform's com.dornemex.eas.base.param.IParamSetModify.
package com.dornemex.eas.base.param;

public interface IParamSetModify
{
}

// Stand-in for the platform's com.dornemex.eas.base.param.INewParamAfterDeal.
package com.dornemex.eas.base.param;

public interface INewParamAfterDeal
{
}

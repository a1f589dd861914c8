// Stand-in for the platform's com.dornemex.eas.base.param.ParamItemCollection.
package com.dornemex.eas.base.param;

public class ParamItemCollection
{
}

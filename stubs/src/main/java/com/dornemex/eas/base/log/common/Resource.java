// Stand-in for the platform's com.dornemex.eas.base.log.common.Resource.
package com.dornemex.eas.base.log.common;

public class Resource
{
}

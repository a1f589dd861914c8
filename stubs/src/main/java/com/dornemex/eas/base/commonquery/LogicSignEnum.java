// Stand-in for the platform's com.dornemex.eas.base.commonquery.LogicSignEnum.
package com.dornemex.eas.base.commonquery;

public class LogicSignEnum
{
}

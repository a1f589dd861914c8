// Stand-in for the platform's com.dornemex.eas.base.commonquery.RightBracketSignEnum.
package com.dornemex.eas.base.commonquery;

public class RightBracketSignEnum
{
}

// Stand-in for the platform's com.dornemex.eas.base.commonquery.LeftBracketSignEnum.
package com.dornemex.eas.base.commonquery;

public class LeftBracketSignEnum
{
}

// Stand-in for the platform's com.dornemex.eas.base.commonquery.CompareSignIntEnum.
package com.dornemex.eas.base.commonquery;

public class CompareSignIntEnum
{
}

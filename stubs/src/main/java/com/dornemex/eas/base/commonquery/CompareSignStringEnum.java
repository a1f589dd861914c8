// Stand-in for the platform's com.dornemex.eas.base.commonquery.CompareSignStringEnum.
package com.dornemex.eas.base.commonquery;

public class CompareSignStringEnum
{
}

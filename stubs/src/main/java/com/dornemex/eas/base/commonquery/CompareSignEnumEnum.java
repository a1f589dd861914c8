// Stand-in for the platform's com.dornemex.eas.base.commonquery.CompareSignEnumEnum.
package com.dornemex.eas.base.commonquery;

public class CompareSignEnumEnum
{
}

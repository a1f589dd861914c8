// Stand-in for the platform's com.dornemex.eas.base.commonquery.CompareSignBooleanEnum.
package com.dornemex.eas.base.commonquery;

public class CompareSignBooleanEnum
{
}

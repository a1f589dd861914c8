// Stand-in for the platform's com.dornemex.eas.base.commonquery.SorterSignEnum.
package com.dornemex.eas.base.commonquery;

public class SorterSignEnum
{
}

// Stand-in for the platform's com.dornemex.eas.scm.common.filter.RangeFilterElement.
package com.dornemex.eas.scm.common.filter;

public class RangeFilterElement
{
}

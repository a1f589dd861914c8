// Stand-in for the platform's com.dornemex.eas.scm.common.filter.SingleFilterElement.
package com.dornemex.eas.scm.common.filter;

public class SingleFilterElement
{
}

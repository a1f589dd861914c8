// Stand-in for the platform's com.dornemex.eas.scm.common.filter.CompositeFilterElement.
package com.dornemex.eas.scm.common.filter;

public class CompositeFilterElement
{
}

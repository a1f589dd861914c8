// Stand-in for the platform's com.dornemex.eas.scm.common.filter.ColConnFilterElement.
package com.dornemex.eas.scm.common.filter;

public class ColConnFilterElement
{
}

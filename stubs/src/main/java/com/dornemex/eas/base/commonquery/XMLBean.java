// Stand-in for the platform's com.dornemex.eas.base.commonquery.XMLBean.
package com.dornemex.eas.base.commonquery;

public class XMLBean
{
}

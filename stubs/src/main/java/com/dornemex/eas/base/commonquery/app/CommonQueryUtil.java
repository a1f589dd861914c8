// Stand-in for the platform's com.dornemex.eas.base.commonquery.app.CommonQueryUtil.
package com.dornemex.eas.base.commonquery.app;

public class CommonQueryUtil
{
}

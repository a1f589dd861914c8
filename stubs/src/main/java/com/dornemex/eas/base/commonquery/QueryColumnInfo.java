// Stand-in for the platform's com.dornemex.eas.base.commonquery.QueryColumnInfo.
package com.dornemex.eas.base.commonquery;

public class QueryColumnInfo
{
}

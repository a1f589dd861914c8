// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.Util.
package com.dornemex.eas.base.commonquery.client;

public class Util
{
    public static com.dornemex.bos.metadata.query.QueryInfo getQueryInfo(String queryName) { return new com.dornemex.bos.metadata.query.QueryInfo(queryName); }
}

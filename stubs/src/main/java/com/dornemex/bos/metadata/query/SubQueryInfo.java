// Stand-in for the platform's com.dornemex.bos.metadata.query.SubQueryInfo.
package com.dornemex.bos.metadata.query;

public class SubQueryInfo extends SubObjectInfo
{
    private QueryInfo queryRef;
    public SubQueryInfo() { }
    public SubQueryInfo(QueryInfo queryRef) { this.queryRef = queryRef; }
    public QueryInfo getQueryRef() { return queryRef; }
}

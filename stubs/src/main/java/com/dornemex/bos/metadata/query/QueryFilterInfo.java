// Stand-in for the platform's com.dornemex.bos.metadata.query.QueryFilterInfo.
package com.dornemex.bos.metadata.query;

public class QueryFilterInfo
{
}

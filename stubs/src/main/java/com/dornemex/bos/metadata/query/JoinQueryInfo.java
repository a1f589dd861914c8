// Stand-in for the platform's com.dornemex.bos.metadata.query.JoinQueryInfo.
package com.dornemex.bos.metadata.query;

public class JoinQueryInfo extends QueryInfo
{
}

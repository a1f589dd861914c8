// Stand-in for the platform's com.dornemex.bos.metadata.query.SubObjectInfo.
package com.dornemex.bos.metadata.query;

public class SubObjectInfo
{
}

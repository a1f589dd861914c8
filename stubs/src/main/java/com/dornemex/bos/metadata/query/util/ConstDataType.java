// Stand-in for the platform's com.dornemex.bos.metadata.query.util.ConstDataType.
package com.dornemex.bos.metadata.query.util;

public class ConstDataType
{
}

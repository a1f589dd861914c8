// Stand-in for the platform's com.dornemex.bos.metadata.bizunit.BizUnitInfo.
package com.dornemex.bos.metadata.bizunit;

public class BizUnitInfo
{
}

// Stand-in for the platform's com.dornemex.bos.metadata.resource.BizEnumValueCollection.
package com.dornemex.bos.metadata.resource;

public class BizEnumValueCollection
{
}

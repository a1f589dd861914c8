// Stand-in for the platform's com.dornemex.bos.metadata.MDContextFactory.
package com.dornemex.bos.metadata;

public class MDContextFactory
{
}

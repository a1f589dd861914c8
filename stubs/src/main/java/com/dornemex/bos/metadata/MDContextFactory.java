// Stand-in for the platform's com.dornemex.bos.metadata.MDContextFactory.
package com.dornemex.bos.metadata;

public class MDContextFactory
{
    private static final MDContext INSTANCE = new MDContext();
    public static MDContext getRemoteInstance() { return INSTANCE; }
}

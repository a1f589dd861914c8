// Stand-in for the platform's com.dornemex.bos.metadata.bot.BOTMappingFactory.
package com.dornemex.bos.metadata.bot;

public class BOTMappingFactory
{
    /** The conversion rules: the stand-in defines none, so every search finds none. */
    public static IBOTMapping getRemoteInstance() throws com.dornemex.bos.BOSException
    {
        return (srcType, destType, sys, ctx, ids, entryNames, entriesKey, selectors) -> new BOTMappingCollection();
    }
}

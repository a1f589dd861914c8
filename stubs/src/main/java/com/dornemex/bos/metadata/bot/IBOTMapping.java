// Stand-in for the platform's com.dornemex.bos.metadata.bot.IBOTMapping.
package com.dornemex.bos.metadata.bot;

public interface IBOTMapping
{
    /** The rules converting the source bills (ids, entries) of srcType into destType for the system, as filtered by the rules' conditions. */
    BOTMappingCollection getMappingCollectionForSelectUseRuleFilter(String srcType, String destType, DefineSysEnum sys, java.util.Map ctx,
            String[] ids, String[] entryNames, java.util.List entriesKey, com.dornemex.bos.metadata.entity.SelectorItemCollection selectors) throws com.dornemex.bos.BOSException;
}

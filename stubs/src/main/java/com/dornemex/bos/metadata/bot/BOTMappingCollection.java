// Stand-in for the platform's com.dornemex.bos.metadata.bot.BOTMappingCollection.
package com.dornemex.bos.metadata.bot;

public class BOTMappingCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public BOTMappingCollection() { super(BOTMappingInfo.class); }
    public boolean add(BOTMappingInfo item) { return addObject(item); }
    public BOTMappingInfo get(int index) { return (BOTMappingInfo) getObject(index); }
}

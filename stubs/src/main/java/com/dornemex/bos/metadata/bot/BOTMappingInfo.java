// Stand-in for the platform's com.dornemex.bos.metadata.bot.BOTMappingInfo.
package com.dornemex.bos.metadata.bot;

public class BOTMappingInfo extends com.dornemex.eas.framework.CoreBaseInfo
{
/** A conversion rule between a source and a destination bill type. */
    public String getName() { return getString("name"); }
    public void setName(String name) { setString("name", name); }
    public String getSrcEntityName() { return getString("srcEntityName"); }
    public void setSrcEntityName(String s) { setString("srcEntityName", s); }
    public String getDestEntityName() { return getString("destEntityName"); }
    public void setDestEntityName(String s) { setString("destEntityName", s); }
    public String toString() { return getName() == null ? super.toString() : getName(); }
}

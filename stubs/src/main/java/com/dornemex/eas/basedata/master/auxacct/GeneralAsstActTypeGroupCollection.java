// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.GeneralAsstActTypeGroupCollection.
package com.dornemex.eas.basedata.master.auxacct;

public class GeneralAsstActTypeGroupCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public GeneralAsstActTypeGroupCollection() { super(); }
    public GeneralAsstActTypeGroupInfo get(int index) { return (GeneralAsstActTypeGroupInfo) getObject(index); }
    public boolean add(GeneralAsstActTypeGroupInfo item) { return addObject(item); }
}

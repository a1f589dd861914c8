// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.GeneralAsstActTypeCollection.
package com.dornemex.eas.basedata.master.auxacct;

public class GeneralAsstActTypeCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public GeneralAsstActTypeCollection() { super(); }
    public GeneralAsstActTypeInfo get(int index) { return (GeneralAsstActTypeInfo) getObject(index); }
    public boolean add(GeneralAsstActTypeInfo item) { return addObject(item); }
}

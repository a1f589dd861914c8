// Stand-in for the platform's com.dornemex.eas.basedata.person.PersonCollection.
package com.dornemex.eas.basedata.person;

public class PersonCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public PersonCollection() { super(PersonInfo.class); }
    public boolean add(PersonInfo item) { return addObject(item); }
    public PersonInfo get(int index) { return (PersonInfo) getObject(index); }
}

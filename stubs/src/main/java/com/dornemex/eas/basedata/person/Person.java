// Stand-in for the platform's com.dornemex.eas.basedata.person.Person.
package com.dornemex.eas.basedata.person;

/** Persons, stored through the generic controller (PersonControllerBean). */
public class Person extends com.dornemex.eas.framework.DataBase implements IPerson
{
    public Person() { super(); registerInterface(IPerson.class, this); }
    public Person(com.dornemex.bos.Context ctx) { super(ctx); registerInterface(IPerson.class, this); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("80A17A28"); }
    public PersonCollection getPersonCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException
    {
        return copy(getCollection(view));
    }
    public PersonCollection getPersonCollection(String oql) throws com.dornemex.bos.BOSException
    {
        return copy(getCollection(oql));
    }
    private static PersonCollection copy(com.dornemex.eas.framework.CoreBaseCollection c)
    {
        PersonCollection r = new PersonCollection();
        for (int i = 0; i < c.size(); i++) r.add((PersonInfo) c.getObject(i));
        return r;
    }
    public com.dornemex.eas.basedata.org.AdminOrgUnitInfo getPrimaryAdminOrgUnit(com.dornemex.bos.util.BOSUuid personId) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        PersonInfo p = (PersonInfo) getValue(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(personId));
        return p == null ? null : p.getPrimaryAdminOrgUnit();
    }
}

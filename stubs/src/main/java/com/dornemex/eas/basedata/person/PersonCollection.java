// Stand-in for the platform's com.dornemex.eas.basedata.person.PersonCollection.
package com.dornemex.eas.basedata.person;

public class PersonCollection
{
}

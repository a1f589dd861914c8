// Stand-in for the platform's com.dornemex.eas.basedata.person.PersonFactory.
package com.dornemex.eas.basedata.person;

public class PersonFactory
{
}

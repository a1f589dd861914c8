// Stand-in for the platform's com.dornemex.eas.basedata.person.IPerson.
package com.dornemex.eas.basedata.person;

public class IPerson
{
}

// Stand-in for the platform's com.dornemex.eas.basedata.person.client.PersonPromptBox.
package com.dornemex.eas.basedata.person.client;

public class PersonPromptBox
{
}

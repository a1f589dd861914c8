// Stand-in for the platform's com.dornemex.bos.dao.ormapping.ObjectReferedException.
package com.dornemex.bos.dao.ormapping;

public class ObjectReferedException
{
}

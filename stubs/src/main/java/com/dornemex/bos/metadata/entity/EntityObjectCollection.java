// Stand-in for the platform's com.dornemex.bos.metadata.entity.EntityObjectCollection.
package com.dornemex.bos.metadata.entity;

public class EntityObjectCollection
{
}

// Stand-in for the platform's com.dornemex.bos.metadata.MetaDataPKFactory.
package com.dornemex.bos.metadata;

public class MetaDataPKFactory
{
}

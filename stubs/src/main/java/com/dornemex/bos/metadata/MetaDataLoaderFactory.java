// Stand-in for the platform's com.dornemex.bos.metadata.MetaDataLoaderFactory.
package com.dornemex.bos.metadata;

public class MetaDataLoaderFactory
{
    private static final com.dornemex.bos.metadata.util.MetaDataLoader LOADER = new com.dornemex.bos.metadata.util.MetaDataLoader();
    public static IMetaDataLoader getMetaDataLoader(com.dornemex.bos.Context ctx) { return LOADER; }
    public static IMetaDataLoader getLocalMetaDataLoader(com.dornemex.bos.Context ctx) { return LOADER; }
    public static IMetaDataLoader getRemoteMetaDataLoader() { return LOADER; }
}

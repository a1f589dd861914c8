// Stand-in for the platform's metadata solution controller (the business object behind ISolutionCtrl, type 5A1E7100):
// keeps the solution's name and version in solution.properties under the context's METADATAPATH.
package com.dornemex.bos.metadata.management;

import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.util.BOSObjectType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class SolutionCtrl extends AbstractBizCtrl implements ISolutionCtrl
{
    public static final String TYPE = "5A1E7100";

    public SolutionCtrl(Context ctx) { super(ctx); }

    public BOSObjectType getType() { return new BOSObjectType(TYPE); }

    private File file()
    {
        Object dir = getContext() == null ? null : getContext().get("METADATAPATH");
        return new File(dir == null ? "." : dir.toString(), "solution.properties");
    }

    public SolutionInfo getValue() throws Exception
    {
        Properties p = new Properties();
        if (file().isFile())
            try (InputStream in = new FileInputStream(file())) { p.load(in); }
        SolutionInfo info = new SolutionInfo();
        info.setName(p.getProperty("name", "eas"));
        info.setVersion(p.getProperty("version", ""));
        return info;
    }

    public void update(IMetaDataPK pk, SolutionInfo info) throws Exception
    {
        Properties p = new Properties();
        p.setProperty("name", info.getName());
        p.setProperty("version", info.getVersion());
        try (OutputStream out = new FileOutputStream(file())) { p.store(out, "metadata solution"); }
    }
}

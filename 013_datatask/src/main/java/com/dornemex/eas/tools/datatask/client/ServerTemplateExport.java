/*
 * Fetches a template file from the server into a local cache under the client home's template
 * folder, then copies it to a chosen path. export keeps the cache in step with the server by
 * comparing file info without data first, and pulls the content only when the cache is absent or
 * differs. save2Local writes the bytes, swapping the target's suffix for the template's when they
 * differ and clearing isSame so the final message says so. The server is reached through
 * IDatataskRunServer.getServerFile, with isVirtual passed along on each call.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.eas.tools.datatask.DatataskRunServerFactory;
import com.dornemex.eas.tools.datatask.FileInfo;
import com.dornemex.eas.tools.datatask.IDatataskRunServer;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.prefs.Preferences;

import org.apache.log4j.Logger;

public class ServerTemplateExport extends AbstractTemplateExport{

    private static Logger logger = Logger.getLogger("com.dornemex.eas.tools.datatask.client.ServerTemplateExport");
    
    /**
     * 实际模版文件名称
     */
    protected String actualFilePath = null;
    
    /**
     * 是否是虚拟路径，传给服务器用于定位模版文件
     */
    protected boolean isVirtual = false;
    
    /**
     * 生成路径的后缀和默认的后缀是否相同，如果不同，那么最后的文件路径也要替换成相同的后缀，可以让宿主过程也
     * 知道这个选择这的上传的文件的后缀是什么
     */
    protected boolean isSame = true;
    
    public ServerTemplateExport(String filePath){
        // The public constructor always passes isVirtual as false.
        this(filePath,false);
    }
    
    private ServerTemplateExport(String filePath,boolean isVirtual){
        this.actualFilePath = filePath;
        this.isVirtual = isVirtual;
    }
    
    /**
     * 返回实际文件路径，目前直接返回传入的名称
     * @param filePathVirtualName
     * @return
     */
    private String getActualFilePath(String filePathVirtualName){
        return filePathVirtualName;
    }
    
    /**
     * 根据远端路径下载文件，如果远端没有该文件，就抛出异常给用户
     * @param localfilePath 导出的路径
     * @param isShowMsg 是否提示
     * @return 如果导出正确，返回导出的路径，否则下载文件错误返回null
     * @throws Exception
     */
    public String export(String localfilePath,boolean isShowMsg) throws Exception{
        //本地最后的路径
        String localClientPath = null;
        // If neither the preference nor the easclient.root property gives a home, this is null and
        // the cache path begins with the text null.
        String easClientHome = getEasClientHome();
        localClientPath = easClientHome + File.separator + "template" + File.separator + this.actualFilePath;
        // A null target returns null before any file is read or fetched.
        if(localfilePath == null){
            return null;
        }
        // Reads the cached file's size only; its content is loaded later, and only on the branch
        // that needs it.
        FileInfo f = getLocalClientFileInfo(localClientPath,false);
        if(f.isExist()){
            FileInfo sf = getServerFileInfo(this.actualFilePath,false);
            if(sf.isExist() == false){
                if(isShowMsg){
                    this.showMsg(EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource","nofilepath",new Object[]{this.actualFilePath}));
                    return null;
                }else{
                    throw new FileNotFoundException(EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource","nofilepath",new Object[]{this.actualFilePath}));
                }
            }
            // When the cache differs from the server entry, the full server file replaces the
            // cache and becomes the source for the copy below. Otherwise the cache content is read
            // and given the server's file name, which save2Local needs to take the template suffix
            // from, since getLocalClientFileInfo sets no name.
            if(f.isEqualsExContent(sf) == false){
                FileInfo asf = getServerFileInfo(this.actualFilePath,true);
                this.save2Local(asf,localClientPath);
                //将服务器的文件内容替换并保存
                f = asf;
            }else{
                f = getLocalClientFileInfo(localClientPath,true);
                f.setFileName(sf.getFileName());
            }
        }else{
            // 这里表明本地不包含该模版文件
            //直接read整个文件
            FileInfo asf = getServerFileInfo(this.actualFilePath,true);
            f = asf;
            // A missing server file is reported as in the cached branch: a message and null when
            // isShowMsg is true, else FileNotFoundException.
            if(asf.isExist() == false){
                if(isShowMsg){
                    this.showMsg(EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource","nofilepath",new Object[]{this.actualFilePath}));
                    return null;
                }else{
                    throw new FileNotFoundException(EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource","nofilepath",new Object[]{this.actualFilePath}));
                }
            }
            this.save2Local(asf,localClientPath);
        }
        String filePath = "";
        // When the target is the cache path itself, the file is not written a second time.
        if(localClientPath.equals(localfilePath) == false){
            filePath = this.save2Local(f, localfilePath);
        }else{
            filePath = localfilePath;
        }
        
        // isSame is set false by any suffix swap in save2Local on this instance, including the
        // cache write, and is never set back to true.
        if(isShowMsg){
            if(this.isSame){
                this.showMsg(EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource","templatefilepath",new Object[]{filePath}));
            }else{
                this.showMsg(EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource","templatefilepathChangeSuffix",new Object[]{filePath}));
            }
        }
        return filePath;
    }
    
    /* (non-Javadoc)
     * @see com.dornemex.eas.tools.datatask.client.AbstractTemplateExport#export()
     */
    public String export() throws Exception {
        // getFilePath comes from AbstractTemplateExport; this form shows a message and returns
        // null for a missing server file instead of throwing FileNotFoundException.
        String toFilePath =  this.getFilePath();
        return this.export(toFilePath,true);
    }
    
    /**
     * 根据路径获得模版文件信息,如果没有文件，返回的信息标记为不存在
     * @param filePath 模版文件路径
     * @param isReadData 是否读出文件内容
     * @return
     */
    protected FileInfo getLocalClientFileInfo(String filePath,boolean isReadData){
        final FileInfo fi = new FileInfo();
        File f = new File(filePath);
        // 检查模版文件
        if(f.exists() == false){
            fi.setExist(false);
            return fi;
        }
        
        fi.setExist(true);
        byte [] fileData = null;
        FileInputStream fis = null;
        try{
            // Size comes from available() and the data from one read() call into an array of that
            // size; any error is logged and the info is returned with exist already true.
            fis = new FileInputStream(f);
            if(isReadData){
                fileData = new byte[fis.available()];
                fis.read(fileData);
                fi.setSize(fileData.length);
                fi.setData(fileData);
            }else{
                fi.setSize(fis.available());
            }
        }catch(Exception err){
            logger.error(err);
        }finally{
            if(fis != null){
                try{
                    fis.close();
                    fis = null;
                }catch(IOException err){
                    logger.error(err);
                }
            }
        }
        return fi;
    }
    
    /**
     * 根据宿主那边给定的路径，获得服务器上的文件路径
     * @param filePath 文件路径
     * @return
     */
    protected FileInfo getServerFileInfo(String filePath,boolean isReadData){
        FileInfo f = new FileInfo();
        try {
            // Any failure, including getting the remote instance, is logged and the blank FileInfo
            // built above is returned.
            IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();
            f = drs.getServerFile(filePath,isReadData,this.isVirtual);
        } catch (Exception e) {
            logger.error(e);
        }
        return f;
    }
    
    /**
     * 将fi中保存的文件内容写入到文件localFilePath中
     * 注意，如果宿主导出的文件路径有和模版文件路径的后缀不同，需要替换一下文件路径，
     * @param fi 模版文件信息
     * @param localFilePath
     * @return 
     * @throws Exception
     */
    protected String save2Local(FileInfo fi,String localFilePath) throws Exception{
        // The suffix is taken from the last dot of the file name, dot included; a target name
        // without one gets the template's suffix appended. Example:
        // template "a.xls" with target "out.txt" gives "out.xls".
        String temFileName = fi.getFileName();
        // The template name must contain a dot, or lastIndexOf returns -1 and substring throws.
        String temSuffix = temFileName.substring(temFileName.lastIndexOf("."),temFileName.length());
        int locDot = localFilePath.lastIndexOf(".");
        // A dot at or before the last path separator belongs to a directory name, so the target
        // counts as having no suffix. For /tmp/a.b/out the dot is at 6 and the slash at 8, so an
        // .xls template gives /tmp/a.b/out.xls.
        if(locDot <= Math.max(localFilePath.lastIndexOf('/'), localFilePath.lastIndexOf(File.separatorChar))){
            locDot = localFilePath.length();
        }
        String locSuffix = localFilePath.substring(locDot,localFilePath.length());
        // Suffixes are compared ignoring case, so out.XLS keeps its name for an a.xls template.
        if(temSuffix.equalsIgnoreCase(locSuffix) == false){
            localFilePath = localFilePath.substring(0,locDot) + temSuffix;
            this.isSame = false;
        }
        // createPath runs mkdirs on the file path itself, leaving an empty directory where the
        // file goes. writeFile then sees that it exists, deletes it and creates the file, so these
        // two calls must stay in this order.
        this.createPath(localFilePath);
        this.writeFile(fi.getData(),localFilePath);
        return localFilePath;
    }
    
    /**
     * @param serverFile 服务器端文件信息
     * @param clientInfo 客户端文件信息
     * @return 如果相同，返回true,否则返回false
     */
    protected boolean isEqualsFile(FileInfo serverFile,FileInfo clientInfo){
        return serverFile.isEqualsExContent(clientInfo);
    }
    
    /**
     * 显示消息
     * @param msg 消息内容
     */
    protected void showMsg(String msg){
        // A null message shows nothing.
        if (msg != null)
            MsgBox.showInfo(this.getParentComp() ,msg);
    }
    
    private void writeFile(byte[] fileBytes,String filePath) throws Exception{
        File file = new File(filePath);
        FileOutputStream fs = null;
        try {
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
            else if (!file.exists()) {
                file.createNewFile();
            }
            fs = new FileOutputStream(file);                
            fs.write(fileBytes);
        } catch (Exception e) {
            // Write failures are logged and rethrown to export's caller; a failure while closing
            // is ignored.
            logger.error(e);
            throw e;
        } finally {
            if (fs != null) {
                try {
                    fs.close();
                } catch (Exception e) {
                }
                fs = null;
            }
        }
    }
    
    private void createPath(String filePath) {
        File f =  new File(filePath);
        if(f.exists() == false){
            f.mkdirs();
        }
    }
    
    private String getEasClientHome(){
        // The preference key is checked first; the easclient.root system property is used only
        // when it is absent or blank.
        Preferences pref = Preferences.systemRoot().node("kingdee/eas");
        String easClientHome = pref.get("easclienthome",null);
        if(easClientHome == null || easClientHome.trim().length() == 0){
            easClientHome = System.getProperty("easclient.root");
            // Everything from /client/deploy/client on is cut: /opt/x/client/deploy/client/lib
            // gives /opt/x.
            if( easClientHome != null && easClientHome.indexOf("/client/deploy/client") != -1){
                easClientHome = easClientHome.substring(0,easClientHome.indexOf("/client/deploy/client"));
            }
        }
        return easClientHome;
    }
    
    private String getEasServerHome(){
        return System.getProperty("INSTANCE_HOME");
    }
}

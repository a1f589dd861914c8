/*
 * A form that creates a shared resource on a web service and uploads its files there. onLoad wires
 * two file-chooser buttons, reads the license serial as the customer number, and fills the fields
 * from a Resource passed in the UI context under "share", or from a new blank one. On submit the
 * field values are copied into res, createJson registers it with a GET to WEBURL plus "/create",
 * and the returned id is used to upload every in-memory ResFile and then the picture and document
 * paths through sendFile. Submission stops at the first upload that fails; the success message
 * appears and the window closes only after all of them succeed. getJSON does the HTTP read and
 * JSON parsing for the create and save requests.
 */
package com.dornemex.eas.tm.td.resshare.client;

import com.dornemex.bos.ctrl.swing.KDFileChooser;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.maintain.res.share.ResFile;
import com.dornemex.bos.maintain.res.share.Resource;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.license.ILicenseSrvAgent;
import com.dornemex.eas.base.license.LicenseBaseInfo;
import com.dornemex.eas.base.license.LicenseException;
import com.dornemex.eas.base.license.client.LicenseSrvAgentFactory;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.utils.IOUtils;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.ByteArrayPartSource;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.log4j.Logger;
import org.json.JSONObject;

public class ResShareNewUI extends AbstractResShareNewUI
{

    private static final long serialVersionUID = 1L;
    private static final Logger logger = CoreUIObject.getLogger(ResShareNewUI.class);
    /**
     * Resource being edited. onLoad takes it from the context or makes a blank one, and
     * actionSubmit fills it from the fields. After create, its id is replaced by the server's id,
     * which every later upload uses.
     */
    private Resource res;
    /**
     * Sent as the type query parameter to /create. It is replaced by the context entry "type" when
     * present, and that entry must be a String or the cast in onLoad throws.
     */
    private String type = "1";
    /**
     * Read once at class load from the system property eas.resshare.url, with a fixed default when
     * the property is absent. The paths /create, /save and /upload are appended to it.
     */
    private static final String WEBURL = System.getProperty("eas.resshare.url", "http://localhost:6890/user/res");
    /**
     * License serial read in onLoad and appended unencoded as the cno parameter of the create and
     * save URLs.
     */
    private String customerNum;

    public ResShareNewUI() throws Exception
    {
        super();
    }

    @Override
    public void onLoad() throws Exception
    {
        // The superclass load runs first, so the buttons and text fields used below are ready.
        super.onLoad();

        // The listener is wrapped in beforeActionPerformed and afterActionPerformed, and any
        // exception goes to handUIException so the form stays open. The picture button writes into
        // tf_pic, which actionSubmit later uploads as part "filejpg".
        btn_pic.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                beforeActionPerformed(e);
                try
                {
                    file_actionPerformed(tf_pic);
                }
                catch (Exception exc)
                {
                    handUIException(exc);
                }
                finally
                {
                    afterActionPerformed(e);
                }

            }
        });
        btn_pic.setLimitedSize(false);
        btn_pic.setSize(26, 21);
        btn_doc.setLimitedSize(false);
        btn_doc.setSize(26, 21);
        // Same pattern as the picture button, but it targets tf_doc, which is uploaded as part
        // "filedoc".
        btn_doc.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                beforeActionPerformed(e);
                try
                {
                    file_actionPerformed(tf_doc);
                }
                catch (Exception exc)
                {
                    handUIException(exc);
                }
                finally
                {
                    afterActionPerformed(e);
                }

            }
        });
        // Fetched during load so it is ready before any submit. If the license lookup fails, the
        // fallback string from getCustomerNumber is used.
        customerNum = getCustomerNumber();

        Map context = this.getUIContext();
        if (context.containsKey("type"))
            type = (String) context.get("type");
        // When "share" is present but null or not a Resource, res stays null and no field is
        // filled; actionSubmit then creates a blank Resource. When the key is absent, a blank
        // Resource is made here.
        if (context.containsKey("share"))
        {
            Object share = context.get("share");
            if (share != null && share instanceof Resource)
                this.res = (Resource) share;
        }
        else
        {
            this.res = new Resource("");
        }

        if (this.res != null)
        {
            tf_profile.setText(this.res.profile);
            tf_name.setText(this.res.name);
            tf_uname.setText(this.res.uname);
            tf_easver.setText(this.res.easver);
            tf_tags.setText(this.res.tags);
            // Each file name is appended with a trailing comma to the field's current text, so
            // files a.txt and b.jar give "a.txt,b.jar,". Every entry in res.files must be a
            // ResFile or the cast throws.
            for (int i = 0; i < this.res.files.size(); i++)
                tf_file.setText(tf_file.getText() + ((ResFile) res.files.get(i)).fileName + ",");
        }
    }

    /**
     * Opens the chooser as a save dialog and writes the chosen absolute path into tf only when the
     * user approves; cancelling leaves the field unchanged. actionSubmit reads the path and
     * uploads the file from disk.
     */
    private void file_actionPerformed(KDTextField tf)
    {
        KDFileChooser fc = new KDFileChooser();
        fc.setDialogTitle("请选择文件");
        int result = fc.showSaveDialog(this);
        if (result == KDFileChooser.APPROVE_OPTION)
        {
            tf.setText(fc.getSelectedFile().getAbsolutePath());
        }
    }

    @Override
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
    {
        // The name is the only required field, and an empty name returns before any network call.
        if (tf_name.getText().length() == 0)
        {
            MsgBox.showWarning("请输入名称");
            return;
        }
        // res is null here only when onLoad received a "share" entry that was null or not a
        // Resource.
        if (res == null)
        {
            res = new Resource("");
        }
        res.name = tf_name.getText();
        res.profile = tf_profile.getText();
        res.uname = tf_uname.getText();
        res.tags = tf_tags.getText();
        res.tel = tf_tel.getText();
        res.easver = tf_easver.getText();

        // null means either an encoding step threw, in which case createJson has already shown a
        // warning, or getJSON failed, in which case the failure was only logged. Either way
        // nothing is uploaded.
        JSONObject json = createJson(res);

        if (json == null)
        {
            return;
        }
        // optString yields an empty string when the key is missing, so a response without "error"
        // counts as success.
        String err = json.optString("error");
        if (err.length() > 0)
        {
            MsgBox.showWarning(err);
            return;
        }
        // The server's id becomes the key for every upload below; if the response has no "id" it
        // is the empty string.
        res.id = json.optString("id");
        // In-memory files are sent first, each as part "file1" with version "0". The first failed
        // upload returns with the window still open, and files already sent stay on the server.
        for (int m = 0; m < res.files.size(); m++)
        {
            ResFile file = (ResFile) res.files.get(m);
            if (!sendFile(res.id, "0", "file1", file.fileName, file.fileContent))
                return;
        }
        // res.doc is reused as a holder, first for the picture path and then for the document
        // path, so after a full submit it holds the document path. An empty field skips its
        // upload.
        res.doc = tf_pic.getText();
        if (res.doc.length() > 0 && !sendFile(res.id, "0", "filejpg", res.doc, null))
            return;

        res.doc = tf_doc.getText();
        if (res.doc.length() > 0 && !sendFile(res.id, "0", "filedoc", res.doc, null))
            return;

        // Reached only when create and every upload succeeded.
        MsgBox.showInfo("上传成功");
        destroyWindow();
    }

    @Override
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        // Closes without sending anything, even if the user has edited the fields.
        destroyWindow();
    }

    /**
     * Empty; the fields are filled in onLoad from the UI context instead.
     */
    protected void loadData() throws Exception
    {

    }

    /**
     * Builds the create URL with every text field URL-encoded as UTF-8, while type and cno are
     * inserted as they are. A null field makes URLEncoder.encode throw, which is caught here and
     * shown as a warning with the exception message before returning null. res.id is whatever the
     * incoming Resource carried.
     */
    private JSONObject createJson(Resource res)
    {
        try
        {
            String uri = WEBURL + "/create?type=" + type + "&name=" + URLEncoder.encode(res.name, "UTF-8") + "&profile=" + URLEncoder.encode(res.profile, "UTF-8") + "&id="
                    + URLEncoder.encode(res.id, "UTF-8") + "&uname=" + URLEncoder.encode(res.uname, "UTF-8") + "&easver=" + URLEncoder.encode(res.easver, "UTF-8") + "&tel="
                    + URLEncoder.encode(res.tel, "UTF-8") + "&tags=" + URLEncoder.encode(res.tags, "UTF-8") + "&cno=" + customerNum;
            return getJSON(uri);
        }
        catch (Exception e)
        {
            MsgBox.showWarning("创建共享失败:" + e.getMessage());
        }
        return null;
    }

    /**
     * Same pattern as createJson for the /save path: id and version are inserted raw and desc is
     * encoded as well. If UTF-8 encoding is unavailable, it returns null without a message.
     */
    private JSONObject saveJson(Resource res)
    {
        try
        {
            String uri = WEBURL + "/save?id=" + res.id + "&name=" + URLEncoder.encode(res.name, "UTF-8") + "&profile=" + URLEncoder.encode(res.profile, "UTF-8") + "&tags="
                    + URLEncoder.encode(res.tags, "UTF-8") + "&desc=" + URLEncoder.encode(res.desc, "UTF-8") + "&version=" + res.version + "&cno=" + customerNum;
            return getJSON(uri);

        }
        catch (UnsupportedEncodingException e)
        {
        }
        return null;
    }

    /**
     * Issues a plain GET, reads the whole body as UTF-8 and parses it as one JSON object. Any
     * failure is logged and returns null, including connection errors, an error status that makes
     * getInputStream throw, and a body that is not a JSON object. The reader is closed in finally
     * on every path.
     */
    private JSONObject getJSON(String uri)
    {
        JSONObject json = null;
        BufferedReader reader = null;
        try
        {
            URL getUrl = new URL(uri);
            HttpURLConnection con = (HttpURLConnection) getUrl.openConnection();
            con.connect();
            reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
            String line = "";
            String jsonStr = "";
            // Lines are joined without separators. JSON treats line breaks between tokens as
            // whitespace, so a valid multi-line body still parses.
            while ((line = reader.readLine()) != null)
                jsonStr += line;
            json = new JSONObject(jsonStr);

            con.disconnect();
        }
        catch (Exception e)
        {
            logger.error("Exception:" + e);
        }
        finally
        {
            IOUtils.close(reader);
        }
        return json;
    }

    /**
     * Sends a multipart POST to /upload. When buffer is null, file is a path read from disk and
     * its base name is sent URL-encoded, so C:\docs\plan a.doc is sent as plan+a.doc. Otherwise
     * buffer is sent as the content and file itself, URL-encoded, is the name. Returns true only
     * for status 200 with a body of exactly "ok"; every other outcome shows an error dialog and
     * returns false.
     */
    private static boolean sendFile(String id, String ver, String part, String file, byte[] buffer)
    {
        HttpClient http = new HttpClient();
        PostMethod filePost = null;

        int status = 0;
        try
        {
            filePost = new PostMethod(WEBURL + "/upload");
            StringPart idPart = new StringPart("id", id);
            StringPart verPart = new StringPart("version", ver);
            String filename = "";
            FilePart filePart;
            if (buffer == null)
            {
                File f = new File(file);
                filename = URLEncoder.encode(f.getName(), "utf-8");
                filePart = new FilePart(part, filename, f);
            }
            else
            {
                filename = URLEncoder.encode(file, "utf-8");
                filePart = new FilePart(part, new ByteArrayPartSource(filename, buffer));
            }
            // Part order in the body is the file, then id, then version.
            Part[] parts = { filePart, idPart, verPart };
            filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));

            status = http.executeMethod(filePost);

            if (status == 200)
            {
                String response = new String(filePost.getResponseBodyAsString().getBytes("utf-8"));
                // The comparison is exact and case-sensitive, so a body such as "ok" followed by a
                // newline counts as a failure and is shown in the error dialog.
                if (response.equals("ok"))
                {
                    filePost.releaseConnection();
                    return true;
                }
                MsgBox.showError("上传资源文件出错:" + response);
            }
            else
            {
                MsgBox.showError("上传资源文件出错:status=" + status);
            }
        }
        catch (Throwable e)
        {
            logger.error("sendFile", e);
            MsgBox.showError("上传资源文件出错:", e.getMessage());
        }
        finally
        {
            // Runs on every path through the try, including after the early return true.
            filePost.releaseConnection();
        }
        logger.info("上传资源文件出错");
        return false;
    }

    /**
     * Asks the remote license agent for its base info and returns the serial number. A
     * LicenseException is logged and the placeholder string is returned instead, while other
     * exceptions propagate to onLoad.
     */
    private String getCustomerNumber()
    {
        String cNum = "unkonwn";
        try
        {
            ILicenseSrvAgent agent = LicenseSrvAgentFactory.getRemoteInstance();
            LicenseBaseInfo baseInfo = agent.getLicenseBaseInfo();
            cNum = baseInfo.getSerialNum();
        }
        catch (LicenseException e)
        {
            logger.error("getLicenseException:" + e);
        }
        return cNum;
    }

    /**
     * output storeFields method
     */
    @Override
    public void storeFields()
    {
        super.storeFields();
    }

    /**
     * output actionPageSetup_actionPerformed
     */
    @Override
    public void actionPageSetup_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionPageSetup_actionPerformed(e);
    }

    /**
     * output actionExitCurrent_actionPerformed
     */
    @Override
    public void actionExitCurrent_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionExitCurrent_actionPerformed(e);
    }

    /**
     * output actionHelp_actionPerformed
     */
    @Override
    public void actionHelp_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionHelp_actionPerformed(e);
    }

    /**
     * output actionAbout_actionPerformed
     */
    @Override
    public void actionAbout_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionAbout_actionPerformed(e);
    }

    /**
     * output actionOnLoad_actionPerformed
     */
    @Override
    public void actionOnLoad_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionOnLoad_actionPerformed(e);
    }

    /**
     * output actionSendMessage_actionPerformed
     */
    @Override
    public void actionSendMessage_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionSendMessage_actionPerformed(e);
    }

    /**
     * output actionCalculator_actionPerformed
     */
    @Override
    public void actionCalculator_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionCalculator_actionPerformed(e);
    }

    /**
     * output actionExport_actionPerformed
     */
    @Override
    public void actionExport_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionExport_actionPerformed(e);
    }

    /**
     * output actionExportSelected_actionPerformed
     */
    @Override
    public void actionExportSelected_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionExportSelected_actionPerformed(e);
    }

    /**
     * output actionRegProduct_actionPerformed
     */
    @Override
    public void actionRegProduct_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionRegProduct_actionPerformed(e);
    }

    /**
     * output actionPersonalSite_actionPerformed
     */
    @Override
    public void actionPersonalSite_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionPersonalSite_actionPerformed(e);
    }

    /**
     * output actionProcductVal_actionPerformed
     */
    @Override
    public void actionProcductVal_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionProcductVal_actionPerformed(e);
    }

    /**
     * output actionExportSave_actionPerformed
     */
    @Override
    public void actionExportSave_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionExportSave_actionPerformed(e);
    }

    /**
     * output actionExportSelectedSave_actionPerformed
     */
    @Override
    public void actionExportSelectedSave_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionExportSelectedSave_actionPerformed(e);
    }

    /**
     * output actionKnowStore_actionPerformed
     */
    @Override
    public void actionKnowStore_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionKnowStore_actionPerformed(e);
    }

    /**
     * output actionAnswer_actionPerformed
     */
    @Override
    public void actionAnswer_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionAnswer_actionPerformed(e);
    }

    /**
     * output actionRemoteAssist_actionPerformed
     */
    @Override
    public void actionRemoteAssist_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionRemoteAssist_actionPerformed(e);
    }

    /**
     * output actionPopupCopy_actionPerformed
     */
    @Override
    public void actionPopupCopy_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionPopupCopy_actionPerformed(e);
    }

    /**
     * output actionHTMLForMail_actionPerformed
     */
    @Override
    public void actionHTMLForMail_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionHTMLForMail_actionPerformed(e);
    }

    /**
     * output actionExcelForMail_actionPerformed
     */
    @Override
    public void actionExcelForMail_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionExcelForMail_actionPerformed(e);
    }

    /**
     * output actionHTMLForRpt_actionPerformed
     */
    @Override
    public void actionHTMLForRpt_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionHTMLForRpt_actionPerformed(e);
    }

    /**
     * output actionExcelForRpt_actionPerformed
     */
    @Override
    public void actionExcelForRpt_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionExcelForRpt_actionPerformed(e);
    }

    /**
     * output actionLinkForRpt_actionPerformed
     */
    @Override
    public void actionLinkForRpt_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionLinkForRpt_actionPerformed(e);
    }

    /**
     * output actionPopupPaste_actionPerformed
     */
    @Override
    public void actionPopupPaste_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionPopupPaste_actionPerformed(e);
    }

    /**
     * output actionToolBarCustom_actionPerformed
     */
    @Override
    public void actionToolBarCustom_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionToolBarCustom_actionPerformed(e);
    }

    /**
     * output actionCloudFeed_actionPerformed
     */
    @Override
    public void actionCloudFeed_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionCloudFeed_actionPerformed(e);
    }

    /**
     * output actionCloudShare_actionPerformed
     */
    @Override
    public void actionCloudShare_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionCloudShare_actionPerformed(e);
    }

    /**
     * output actionCloudScreen_actionPerformed
     */
    @Override
    public void actionCloudScreen_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionCloudScreen_actionPerformed(e);
    }

    /**
     * output actionSave_actionPerformed
     */
    @Override
    public void actionSave_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionSave_actionPerformed(e);
    }

    /**
     * output actionCancelCancel_actionPerformed
     */
    @Override
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionCancelCancel_actionPerformed(e);
    }

    /**
     * output actionFirst_actionPerformed
     */
    @Override
    public void actionFirst_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionFirst_actionPerformed(e);
    }

    /**
     * output actionPre_actionPerformed
     */
    @Override
    public void actionPre_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionPre_actionPerformed(e);
    }

    /**
     * output actionNext_actionPerformed
     */
    @Override
    public void actionNext_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionNext_actionPerformed(e);
    }

    /**
     * output actionLast_actionPerformed
     */
    @Override
    public void actionLast_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionLast_actionPerformed(e);
    }

    /**
     * output actionPrint_actionPerformed
     */
    @Override
    public void actionPrint_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionPrint_actionPerformed(e);
    }

    /**
     * output actionPrintPreview_actionPerformed
     */
    @Override
    public void actionPrintPreview_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionPrintPreview_actionPerformed(e);
    }

    /**
     * output actionCopy_actionPerformed
     */
    @Override
    public void actionCopy_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionCopy_actionPerformed(e);
    }

    /**
     * output actionAddNew_actionPerformed
     */
    @Override
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionAddNew_actionPerformed(e);
    }

    /**
     * output actionEdit_actionPerformed
     */
    @Override
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionEdit_actionPerformed(e);
    }

    /**
     * output actionRemove_actionPerformed
     */
    @Override
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionRemove_actionPerformed(e);
    }

    /**
     * output actionAttachment_actionPerformed
     */
    @Override
    public void actionAttachment_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionAttachment_actionPerformed(e);
    }

    /**
     * output actionSubmitOption_actionPerformed
     */
    @Override
    public void actionSubmitOption_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionSubmitOption_actionPerformed(e);
    }

    /**
     * output actionReset_actionPerformed
     */
    @Override
    public void actionReset_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionReset_actionPerformed(e);
    }

    /**
     * output actionMsgFormat_actionPerformed
     */
    @Override
    public void actionMsgFormat_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionMsgFormat_actionPerformed(e);
    }

    /**
     * No data object is created here; the resource comes from the UI context or from onLoad and
     * actionSubmit.
     */
    protected IObjectValue createNewData()
    {
        return null;
    }

    /**
     * Returns null; this form talks to the web service over HTTP rather than through a business
     * interface.
     */
    protected ICoreBase getBizInterface() throws Exception
    {
        return null;
    }

}

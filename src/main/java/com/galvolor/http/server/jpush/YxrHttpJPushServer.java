/*
 * Sends one push notification by POSTing a URL-encoded form to the JPush v2 endpoint and returns
 * the response body wrapped in a YxrPermanentString. sendJPushMessage builds fixed addressing
 * fields, a JSON message with the title, the content and the formUuid and formPara extras, and an
 * MD5 verification code over the send number, the receiver and the master secret. The static send
 * number is shared by all instances and advances after every call. The app key and the secret are
 * static fields that are read at each send. Failures during the HTTP exchange are returned as the
 * exception message rather than thrown.
 */
package com.galvolor.http.server.jpush;

import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.util.YxrEncodeUtil;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class YxrHttpJPushServer {

    // JPush 相关
    public final static String JPUSH_APP_TAG = "YXR_PLATE_JPUSH";

    final static String JPUSH_URLS = "http://api.jpush.cn:8800/v2/push";

    /** JPUSH 相关服务和信息 */
    public static String JPUSH_APP_KEYID = "YOUR_JPUSH_APP_KEY";

    public static String JPUSH_MASTER_SECRET = "YOUR_JPUSH_MASTER_SECRET";

    /**
     * Sent as sendno and also mixed into the verification hash; because it is static, every
     * instance shares and advances this one counter.
     */
    static int JPUSH_SEND_NO = 6902;

    public YxrHttpJPushServer() {

        super();
    }

    /** JPUSH-Notification */
    public YxrPermanentString sendJPushMessage(YxrPermanentString title,
            YxrPermanentString content, YxrPermanentString formUuid, YxrPermanentString formPara) {

        YxrPermanentString result = new YxrPermanentString();

        StringBuffer paraSb = new StringBuffer();

        // The receiver type is 2 and the receiver value is the app tag; both also feed the
        // verification hash, so changing either one changes the signature too.
        int receiverType = 2;
        String receiverValue = JPUSH_APP_TAG;

        // fill parameter
        paraSb.append("sendno=" + JPUSH_SEND_NO);
        paraSb.append("&app_key=" + YxrHttpJPushServer.JPUSH_APP_KEYID);
        paraSb.append("&receiver_type=" + receiverType);
        paraSb.append("&receiver_value=" + receiverValue);
        paraSb.append("&msg_type=1"); // notification

        paraSb.append("&platform=android,ios,winphone");
        paraSb.append("&apns_production=1");

        // Title, content and extras are JSON-escaped before being spliced in; toString() on a null
        // formUuid or formPara throws before any request is made.
        String msgContent = "{\"n_builder_id\":\"0\",\"n_title\":\"" + YxrPermanentString.escapeJson(String.valueOf(title)) + "\",\"n_content\":\""
                + YxrPermanentString.escapeJson(String.valueOf(content)) + "\",\"n_extras\":{\"formUuid\":\"" + YxrPermanentString.escapeJson(formUuid.toString())
                + "\",\"formPara\":\"" + YxrPermanentString.escapeJson(formPara.toString()) + "\"}}";

        // The JSON holds quotes, braces and commas, so it is URL-encoded as UTF-8 before it is
        // joined into the form body.
        paraSb.append("&msg_content=" + formEncode(msgContent));

        // The fields are joined in this order: sendno, receiver type, receiver value, then secret;
        // on the first call the string starts 69022YXR_PLATE_JPUSH, followed by the secret.
        String validString = "" + JPUSH_SEND_NO + receiverType + receiverValue + JPUSH_MASTER_SECRET;
        String validCode = YxrEncodeUtil.encodeMd5(validString);

        paraSb.append("&verification_code=" + validCode);

        System.out.println(">>>>send jpush info: " + paraSb);

        try {

            URL httpUrls = new URL(YxrHttpJPushServer.JPUSH_URLS);
            HttpURLConnection httpConn = (HttpURLConnection) httpUrls.openConnection();

            httpConn.setDoInput(true);
            httpConn.setDoOutput(true);
            httpConn.setRequestMethod("POST");

            httpConn
                    .setRequestProperty(
                            "User-Agent",
                            "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; iCafeMedia; .NET CLR 2.0.50727; CIBA)");
            // Accept类型：*/*
            httpConn.setRequestProperty("Accept", "*/*");

            // 返回数据压缩类型：gzip, deflate
            httpConn.setRequestProperty("Accept-Charset", "gzip, deflate");

            // 连接
            httpConn.connect();

            // 发送参数
            httpConn.getOutputStream().write(paraSb.toString().getBytes("UTF-8"));

            InputStream stream = httpConn.getInputStream();
            byte[] htmlInfo = YxrInputStream.readInfoFromStream(stream);
            // The bytes are decoded with the platform default charset.
            result.elementValue = new String(htmlInfo);

            httpConn.disconnect();

        } catch (Exception err) {
            // getMessage may return null, so the result can hold null here instead of a response
            // body.
            result.elementValue = err.getMessage();
        }

        // increase send no value
        JPUSH_SEND_NO++;
        // The counter has already advanced whether the send succeeded or not, so the next call
        // sends a new sendno.
        return result;
    }

    /**
     * UTF-8 is a charset every Java platform must support, so this wrapper only spares callers the
     * checked exception.
     */
    private static String formEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

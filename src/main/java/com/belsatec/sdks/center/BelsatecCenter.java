/*
 * Runs account login, registration and quick registration against an HTTP service whose base URL
 * and signing key come from SdkConfig. Each call parses the caller's JSON, builds an ordered
 * parameter map, signs it with a value cut from an MD5 string, shows a wait dialog and starts an
 * HttpAsyncTask. The callbacks hide the dialog and report a ResultData code to BelsatecSDK.
 * initCenter must run before any request because the stored activity hosts the dialog. Logout
 * needs no request and reports success at once.
 */
package com.belsatec.sdks.center;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belsatec.sdks.def.BelsatecSdkDef.BelsatecCode;
import com.belsatec.sdks.i.HttpAsyncTaskCallBack;
import com.belsatec.sdks.impl.LoginResult;
import com.belsatec.sdks.impl.ResultData;
import com.belsatec.sdks.impl.BelsatecSDK;
import com.belsatec.sdks.impl.WaitDialog;
import com.belsatec.sdks.utils.HttpAsyncTask;
import com.belsatec.sdks.utils.SdkConfig;
import com.belsatec.sdks.utils.SdkTools;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BelsatecCenter {
    private static final String TAG = "BelsatecCenter";
    /**
     * Platform tag placed in every ResultData and LoginResult this class emits.
     */
    private static final String PLATFORM="Belsatec";
    /**
     * Created lazily by getInstance and shared, so the activity set by initCenter is the one every
     * later request uses.
     */
    private static BelsatecCenter instance;
    private Context mContext;
    private Activity mActivity;
    /**
     * These are SdkConfig keys, not values; the base URL and signing key are looked up at the
     * start of each request.
     */
    private static final String OSS_BASE_URL = "oss_base_url";
    private static final String OSS_LOGIN_KEY = "oss_login_key";
    private static final String QUICK_REGISTER = "/openid/rand_request";
    private static final String REGISTER = "/openid/regist";
    private static final String LOGIN = "/openid/login";

    private BelsatecCenter() {
    }
    //获取一个内部实例
    public static BelsatecCenter getInstance(){
        if (instance==null){
            instance=new BelsatecCenter();
        }
        return instance;
    }
    //初始化中心
    public void initCenter(Activity activity){
        // Both fields hold the same activity. Before this call they are null, and requests would
        // hand null to WaitDialog.
        mActivity=activity;
        mContext=activity;
    }
    //登录 自定义
    public void loginCustom(String extra) {

        String oss_base_url=SdkConfig.getString(OSS_BASE_URL);
        String oss_login_key=SdkConfig.getString(OSS_LOGIN_KEY);
        String userId, accountSystemId, password;
        int autoReg;
        try {
            // extra must be a JSON object with account_system_id, user_id and pwd. A missing field
            // or bad JSON throws JSONException, and the outer catch then reports CODE_LOGIN_FAIL
            // with the exception message before any dialog or request starts.
            JSONObject jsonObject = new JSONObject(extra);
            // LinkedHashMap keeps insertion order, so the digest input and the request string list
            // the fields in the order they are put.
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            accountSystemId = jsonObject.getString("account_system_id");
            userId = jsonObject.getString("user_id");
            password = jsonObject.getString("pwd");
            // auto_reg is optional and defaults to 0 when absent; a non-integer value throws
            // JSONException.
            autoReg = jsonObject.has("auto_reg")?jsonObject.getInt("auto_reg"):0;
            map.put("account_system_id", accountSystemId);
            map.put("user_id", userId);
            map.put("pwd", password);
            map.put("auto_reg", autoReg);
            map.put("timestamp", SdkTools.getLinuxTime());
            // The signing key joins the map only for the digest and is removed before the
            // parameters are serialized, so it is never part of the request.
            map.put("key",oss_login_key);
            String md5str=SdkTools.makeMd5Str(map);
            // The sign is characters 2 to 29 of the digest string, 28 characters; for a
            // 32-character hex digest that drops the first two and last two. A digest shorter than
            // 30 characters throws StringIndexOutOfBoundsException, which this catch does not
            // handle.
            String sign=md5str.substring(2,30);
            map.remove("key");
            map.put("sign",sign);
            StringBuilder sbuilder=new StringBuilder();
            sbuilder.append(oss_base_url).append(LOGIN);
            String url=sbuilder.toString();
            // The dialog is shown only after all parsing and signing succeeded, so the
            // early-failure path never leaves it open; both callbacks hide it.
            WaitDialog.getInstance().showWaitDialog(mActivity, SdkConfig.getString("belsatecLogin"));
            HttpAsyncTask task=new HttpAsyncTask(new HttpAsyncTaskCallBack() {
                @Override
                public void onTaskFailed(String faildMsg) {
                    WaitDialog.getInstance().hideWaitDialog(mActivity);
                    // A transport failure is reported as a timeout code, not as a login failure,
                    // and carries the task's message.
                    BelsatecSDK.getInstance().onResult(new ResultData(BelsatecCode.CODE_LOGIN_TIMEOUT, PLATFORM, faildMsg));
                }

                @Override
                public void onTaskFinished(String successData) {
                    WaitDialog.getInstance().hideWaitDialog(mActivity);
                    Log.d(TAG, successData);
                    try {
                        // Both return_code and return_msg must be present. If either is missing or
                        // the body is not JSON, the catch below reports CODE_LOGIN_FAIL, even for
                        // a reply that would otherwise succeed.
                        JSONObject jsonObject = new JSONObject(successData);
                        int returnCode = jsonObject.getInt("return_code");
                        String returnMsg = jsonObject.getString("return_msg");
                        switch (returnCode) {
                            // Only return_code 1 counts as success; any other value, such as 0 or
                            // 2, reports CODE_LOGIN_FAIL with the raw response body.
                            case 1:
                                String loginUserId = jsonObject.getString("user_id");
                                LoginResult result = new LoginResult();
                                result.setPlatform(PLATFORM);
                                // The session id given to the caller is the user_id returned by
                                // the server, not the one that was sent. A reply with code 1 but
                                // no user_id throws and ends in the fail path.
                                result.setSid(loginUserId);
                                result.setChannel(SdkConfig.getString("channel"));
                                // The whole raw response travels along as the expansion, so
                                // callers can read fields this code ignores.
                                result.setExpansion(successData);
                                ResultData  data1=new ResultData(BelsatecCode.CODE_LOGIN_SUCCESS, PLATFORM, result.toJsonString());
                                BelsatecSDK.getInstance().onResult(data1);
                                break;
                            default:
                                ResultData  data2=new ResultData(BelsatecCode.CODE_LOGIN_FAIL, PLATFORM, successData);
                                BelsatecSDK.getInstance().onResult(data2);
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        BelsatecSDK.getInstance().onResult(new ResultData(BelsatecCode.CODE_LOGIN_FAIL, PLATFORM, successData));
                    }
                }
            });
            // 参数放在请求体里，避免密码出现在地址中
            task.execute(url, SdkTools.makeGetString(map));
        } catch (JSONException e) {
            e.printStackTrace();
            BelsatecSDK.getInstance().onResult(new ResultData(BelsatecCode.CODE_LOGIN_FAIL, PLATFORM, e.getMessage()));
        }


    }
    //注销
    public void logout() {
        // There is no server call: logout always reports success immediately with an empty
        // message.
        ResultData data=new ResultData(BelsatecCode.CODE_LOGOUT_SUCCESS, PLATFORM, "");
        BelsatecSDK.getInstance().onResult(data);
    }
    //  快速注册自定义
    public void quickRegisterCustom(String extra){
        String oss_base_url=SdkConfig.getString(OSS_BASE_URL);
        String oss_login_key=SdkConfig.getString(OSS_LOGIN_KEY);
        String accountSystemId;
        try {
            // Only account_system_id is read from extra; any other fields are ignored.
            JSONObject jsonObject = new JSONObject(extra);
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            accountSystemId = jsonObject.getString("account_system_id");
            map.put("account_system_id", accountSystemId);
            map.put("timestamp", SdkTools.getLinuxTime());
            map.put("key",oss_login_key);
            String md5str=SdkTools.makeMd5Str(map);
            Log.d(TAG, "md5str:"+md5str);
            String sign=md5str.substring(2,30);
            map.remove("key");
            map.put("sign",sign);
            StringBuilder sbuilder=new StringBuilder();
            // Unlike login and register, the signed parameters are appended to the URL as a query
            // string, and the task is started with the URL alone.
            sbuilder.append(oss_base_url).append(QUICK_REGISTER).append("?").append(SdkTools.makeGetString(map));
            String url=sbuilder.toString();
            WaitDialog.getInstance().showWaitDialog(mActivity, SdkConfig.getString("belsatecQuickReg"));
            HttpAsyncTask task=new HttpAsyncTask(new HttpAsyncTaskCallBack() {
                @Override
                public void onTaskFailed(String faildMsg) {
                    WaitDialog.getInstance().hideWaitDialog(mActivity);
                    BelsatecSDK.getInstance().onResult(new ResultData(BelsatecCode.CODE_RAND_REG_TIMEOUT, PLATFORM, faildMsg));
                }

                @Override
                public void onTaskFinished(String successData) {
                    WaitDialog.getInstance().hideWaitDialog(mActivity);
                    Log.d(TAG, successData);
                    try {
                        JSONObject jsonObject = new JSONObject(successData);
                        int returnCode = jsonObject.getInt("return_code");
                        String returnMsg = jsonObject.getString("return_msg");
                        switch (returnCode) {
                            case 1:
                                ResultData data=new ResultData(BelsatecCode.CODE_RAND_REG_SUCCESS, PLATFORM, successData);
                                BelsatecSDK.getInstance().onResult(data);
                                break;
                            default:
                                // On failure this path reports return_msg, while login and
                                // register report the whole response body.
                                BelsatecSDK.getInstance().onResult(new ResultData(BelsatecCode.CODE_RAND_REG_FAIL, PLATFORM, returnMsg));
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        BelsatecSDK.getInstance().onResult(new ResultData(BelsatecCode.CODE_RAND_REG_FAIL, PLATFORM, successData));
                    }
                }
            });
            task.execute(url);
        } catch (Exception e) {
            // Any Exception lands here, so a short digest or another runtime error also ends as
            // CODE_RAND_REG_FAIL instead of propagating.
            e.printStackTrace();
            BelsatecSDK.getInstance().onResult(new ResultData(BelsatecCode.CODE_RAND_REG_FAIL, PLATFORM, e.getMessage()));
        }
    }
    //注册 自定义
    public void registerCustom(String extra){
        String oss_base_url=SdkConfig.getString(OSS_BASE_URL);
        String oss_login_key=SdkConfig.getString(OSS_LOGIN_KEY);
        String userId, accountSystemId, password;
        try {
            JSONObject jsonObject = new JSONObject(extra);
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            // Takes the same required fields as loginCustom, but no auto_reg is sent.
            accountSystemId = jsonObject.getString("account_system_id");
            userId = jsonObject.getString("user_id");
            password = jsonObject.getString("pwd");
            map.put("account_system_id", accountSystemId);
            map.put("user_id", userId);
            map.put("pwd", password);
            map.put("timestamp", SdkTools.getLinuxTime());
            map.put("key",oss_login_key);
            String md5str=SdkTools.makeMd5Str(map);
            String sign=md5str.substring(2,30);
            map.remove("key");
            map.put("sign",sign);
            StringBuilder sbuilder=new StringBuilder();
            sbuilder.append(oss_base_url).append(REGISTER);
            String url=sbuilder.toString();
            // 只记录不含参数的地址，避免密码写入日志
            Log.d(TAG, "getUrl:"+oss_base_url+REGISTER);
            WaitDialog.getInstance().showWaitDialog(mActivity, SdkConfig.getString("belsatecReg"));
            HttpAsyncTask task=new HttpAsyncTask(new HttpAsyncTaskCallBack() {
                @Override
                public void onTaskFailed(String faildMsg) {
                    WaitDialog.getInstance().hideWaitDialog(mActivity);
                    BelsatecSDK.getInstance().onResult(new ResultData(BelsatecCode.CODE_REGISTER_TIMEOUT, PLATFORM, faildMsg));
                }

                @Override
                public void onTaskFinished(String successData) {
                    WaitDialog.getInstance().hideWaitDialog(mActivity);
                    Log.d(TAG, successData);
                    try {
                        JSONObject jsonObject = new JSONObject(successData);
                        int returnCode = jsonObject.getInt("return_code");
                        String returnMsg = jsonObject.getString("return_msg");
                        // Code 1 passes the raw response on as CODE_REGISTER_SUCCESS, so the
                        // caller must parse it for account details.
                        switch (returnCode) {
                            case 1:
                                ResultData data=new ResultData(BelsatecCode.CODE_REGISTER_SUCCESS, PLATFORM, successData);
                                BelsatecSDK.getInstance().onResult(data);
                                break;
                            default:
                                BelsatecSDK.getInstance().onResult(new ResultData(BelsatecCode.CODE_REGISTER_FAIL, PLATFORM, successData));
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        BelsatecSDK.getInstance().onResult(new ResultData(BelsatecCode.CODE_REGISTER_FAIL, PLATFORM, successData));
                    }
                }
            });
            // 参数放在请求体里，避免密码出现在地址中
            task.execute(url, SdkTools.makeGetString(map));
        } catch (JSONException e) {
            // Reached for bad or incomplete input JSON. It reports CODE_REGISTER_FAIL with the
            // parser message, and no dialog has been shown yet.
            e.printStackTrace();
            BelsatecSDK.getInstance().onResult(new ResultData(BelsatecCode.CODE_REGISTER_FAIL, PLATFORM, e.getMessage()));
        }

    }
}

package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

/**
 * Stand-in for the WeChat OpenSDK's WXAPIFactory (sign-in service not rebuilt). The IWXAPI it makes
 * acts as the installed WeChat app: a SendAuth.Req is answered at once by starting the app's own
 * activity whose class name ends with ".wxapi.WXEntryActivity", with a fresh random authorization
 * code and the request's state as extras; handleIntent turns that intent into a SendAuth.Resp
 * (errCode 0) for the handler.
 */
public class WXAPIFactory {
    static final String EXTRA_COMMAND = "wxapi_standin_command";
    static final String EXTRA_CODE = "wxapi_standin_code";
    static final String EXTRA_STATE = "wxapi_standin_state";

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context);
    }

    private static class WXApi implements IWXAPI {
        private final Context context;

        WXApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof SendAuth.Req)) return false;
            ActivityInfo[] activities;
            try {
                activities = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            if (activities == null) return false;
            for (ActivityInfo activity : activities) {
                if (activity.name.endsWith(".wxapi.WXEntryActivity")) {
                    Intent intent = new Intent()
                            .setClassName(context, activity.name)
                            .putExtra(EXTRA_COMMAND, ConstantsAPI.COMMAND_SENDAUTH)
                            .putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""))
                            .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
                    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra(EXTRA_COMMAND, 0) != ConstantsAPI.COMMAND_SENDAUTH) return false;
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = intent.getStringExtra(EXTRA_CODE);
            resp.state = intent.getStringExtra(EXTRA_STATE);
            handler.onResp(resp);
            return true;
        }
    }
}

/*
 * The static methods read and write a channel's stream settings through RSRemoteSetting with fixed
 * codes. A read reply is parsed by Gson into StreamSetModel entries. The instance part passes a
 * stream-type change to the FisheyeControl given through setiInsterface, or shows a save-failed
 * toast when none is set.
 */
package com.dallatia.camviewplus.utils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.FisheyeControl;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.StreamSetModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public  class StreamTypeUtil {
    private FisheyeControl iInsterface;

    public static List<StreamSetModel> queryStream(RSDevice device,int chn){
        String stream= RSRemoteSetting.getParameter(device,chn,1000,null);

        // A reply of "err" yields null rather than an empty list, so callers must check for null.
        if(!"err".equals(stream)){
            Gson gson=new Gson();
            Type type=new TypeToken<List<StreamSetModel>>(){}.getType();
            return gson.fromJson(stream,type);
        }
        return null;
    }

    public static RSDefine.RSErrorCode setStream(RSDevice device,int chn,String json){
        return RSRemoteSetting.setParameter(device,chn,2000,json);
    }


    public void changeStreamType(RSDefine.StreamType type) throws JSONException {
        if (iInsterface != null) {
            iInsterface.changeStreamType(type);
        } else {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        }
    }

    public void setiInsterface(FisheyeControl iInsterface) {
        this.iInsterface = iInsterface;
    }
}

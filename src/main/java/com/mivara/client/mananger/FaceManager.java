/*
 * Builds the emoji face list from the face.json asset and serves it from one shared instance.
 * getFaceList loads on demand: load parses the JSON array and turns each entry into a Face holding
 * its code and two drawable resource ids, and the result stays in faceList for later calls.
 */
package com.mivara.client.mananger;

import com.mivara.client.DeyiApplication;
import com.mivara.client.model.Face;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ResourcesUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 表情
 */
public class FaceManager {

    private static FaceManager instance = new FaceManager();
    /**
     * Filled by load and returned as is by getFaceList, so every caller shares this one list.
     */
    private List<Face> faceList;

    private FaceManager() {
        faceList = new ArrayList<>();

    }

    public static FaceManager getInstance() {
        return instance;
    }

    private void load() {
        DeyiApplication application = DeyiApplication.getInstance();
        InputStream inputStream;
        try {
            inputStream = application.getAssets().open("face.json");
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            inputStream.close();
            String messageJson = new String(buffer);
            JSONArray jsonArray = new JSONArray(messageJson);
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                Face bean = new Face();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                bean.setCode(jsonObject.getString("code"));
                bean.setIco(ResourcesUtil.getResourceId(application, jsonObject.getString("ico"), "drawable"));
                // The second id comes from the same ico name with a "d" prefix added, so an ico
                // value of x looks up the drawables x and dx.
                bean.setDico(ResourcesUtil.getResourceId(application, "d" + jsonObject.getString("ico"), "drawable"));
                faceList.add(bean);
            }
        } catch (Exception e) {
        }
    }

    public List<Face> getFaceList() {
        // Loads only while CollectionUtils reports the list empty, so after entries have been
        // added the asset is not read again.
        if (CollectionUtils.isEmpty(faceList)) {
            load();
        }
        return faceList;
    }
}

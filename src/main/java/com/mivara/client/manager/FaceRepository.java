/*
 * Holds one eagerly created FaceRepository whose Face list is filled lazily from the face.json
 * asset. The first getFaces call on an empty list reads the asset as a JSON array and turns each
 * object into a Face: its code string plus two drawable resource ids. One id is looked up by the
 * ico name as given, the other by the same name with a leading "d". Later calls return the same
 * list object.
 */
package com.mivara.client.manager;

import android.app.Application;

import com.mivara.client.DeyiApplication;
import com.mivara.client.model.Face;
import com.mivara.client.utils.AssetUtils;
import com.mivara.client.utils.CollectionUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaceRepository {

	private static FaceRepository INSTANCE = new FaceRepository();
	private List<Face> faces = new ArrayList<>();

	private FaceRepository() {
	}

	public static FaceRepository getInstance() {
		return INSTANCE;
	}

	private void loadFaces() {
		Application context = DeyiApplication.getInstance();
		try {
			InputStream is = context.getAssets().open("face.json");
			// The buffer is sized by available() and filled by one read, so the whole asset is
			// taken as a single string.
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			String json = new String(buffer);
			JSONArray jsonArray = new JSONArray(json);
			int len = jsonArray.length();
			for (int i = 0; i < len; i++) {
				Face face = new Face();
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				face.setCode(jsonObject.getString("code"));
				face.setIco(AssetUtils.getResourceId(context, jsonObject.getString("ico"), "drawable"));
				face.setDico(AssetUtils.getResourceId(context, "d" + jsonObject.getString("ico"), "drawable"));
				faces.add(face);
			}
		} catch (Exception e) {
			// Any read or parse error is swallowed: faces keeps the entries added before the
			// failure, and a later getFaces retries only if none were added.
			e.printStackTrace();
		}

	}

	public List<Face> getFaces() {
		// An empty list, whether never loaded or loaded from an empty array, triggers a fresh load
		// on every call.
		if (CollectionUtils.isListEmpty(faces)) {
			loadFaces();
		}
		return faces;
	}

}

/*
 * Builds a form-data multipart body from image file paths plus optional ids for an upload request.
 */
package com.mivara.client.api;

import com.mivara.client.utils.ImageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartFactory {

    private static final MediaType IMAGE_MEDIA_TYPE = MediaType.parse("image/*");


    public static MultipartBody buildMultipart(List<String> imgPathList, String fid, String tid, String pid) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM sets the multipart/form-data content type used for field uploads.
        builder.setType(MultipartBody.FORM);
        Map<String, RequestBody> imageRequestBodyMap = new HashMap<>();
        if (imgPathList != null && !imgPathList.isEmpty()) {
            RequestBody requestImageBody;
            String imgPath;
            for (String img : imgPathList) {
                imgPath = img;
                // Each image is rescaled by ImageUtils before sending. Every image part goes under
                // the field files with the filename 1.png, whatever its real name.
                requestImageBody = RequestBody.create(IMAGE_MEDIA_TYPE, ImageUtils.scaleImgForUpload(imgPath));
                imageRequestBodyMap.put("files\";filename=\"1.png", requestImageBody);
                builder.addFormDataPart("files", "1.png", requestImageBody);
            }
        }

        if (fid != null) {
            builder.addFormDataPart("fid", fid);
        }
        if (tid != null) {
            builder.addFormDataPart("tid", tid);
        }
        if (pid != null) {
            // The pid argument goes out under the field name rpid; null ids are left out entirely.
            builder.addFormDataPart("rpid", pid);
        }
        // OkHttp will not build a multipart body with no parts, so at least one image or id
        // must be present.
        return builder.build();
    }
}
